/*
 * Runs a member profile screen's network work through one queue. Callers hand Action objects to
 * action(), and a single actor coroutine takes them in order, calls the matching API singleton and
 * posts each result or error text into LiveData. Only one action runs at a time, so a slow request
 * holds back every later one. Failures are caught per action, so the loop stays alive for the next
 * one. A follow or unfollow also sends a tracking event after the server call returns. Closing the
 * queue in onCleared ends the loop once the queued actions finish.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.AuthorArticleListApi
import ai.dranenor.app.retrofit.apirequest.MemberInfoApi
import ai.dranenor.app.retrofit.apirequest.MemberInfoCountApi
import ai.dranenor.app.retrofit.apirequest.SubscribedApi
import ai.dranenor.app.retrofit.apirequest.SubscribedAuthorApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.Snowplow
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.unit

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class MemberInfoModel : ViewModel() {

    /**
     * Set to true and then false around GetMemberData, and reset to false after CheckSubscribed;
     * the other actions never touch it.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Payloads are typed by what each API call returns; the article lists stay untyped.
     */
    private val mutableAuthorInfoData = MutableLiveData<MemberInfoApi.MemberInfoData>()
    private val mutableAuthorArticleList = MutableLiveData<Any>()
    private val mutableArticleList = MutableLiveData<Any>()
    private val mutableSubscribedStatus = MutableLiveData<SubscribedApi.SubscribedData>()
    private val mutableSetSubscribe = MutableLiveData<SubscribedApi.SubscribedData>()
    private val mutableSubscribedAuthorList = MutableLiveData<SubscribedAuthorApi.SubscribedAuthorData>()
    private val mutableMemberInfoCount = MutableLiveData<MemberInfoCountApi.MemberInfoCountData>()
    /**
     * One error channel shared by every action: most branches post the exception text, while
     * CheckSubscribed posts a fixed key instead.
     */
    private val mutableMessage = MutableLiveData<String?>()

    /**
     * These are read-only views of the mutable holders above, so only the actor loop writes the
     * values the UI observes.
     */
    val loading: LiveData<Boolean> = mutableLoading
    val memberInfoData: LiveData<MemberInfoApi.MemberInfoData> = mutableAuthorInfoData
    val getSubscribedData: LiveData<SubscribedApi.SubscribedData> = mutableSubscribedStatus
    /**
     * setSubscribedData is private, so subscribe results are not observable from outside this
     * class.
     */
    private val setSubscribedData: LiveData<SubscribedApi.SubscribedData> = mutableSetSubscribe
    val getSubscribedAuthorData: LiveData<SubscribedAuthorApi.SubscribedAuthorData> = mutableSubscribedAuthorList
    val articleList: LiveData<Any> = mutableArticleList
    val memberInfoCount: LiveData<MemberInfoCountApi.MemberInfoCountData> = mutableMemberInfoCount
    val message: LiveData<String?> = mutableMessage


    /**
     * The actor runs in GlobalScope on Dispatchers.Default with an unlimited buffer, so it is not
     * cancelled along with the ViewModel and sends never wait. Its for loop takes one action at a
     * time and suspends on each API call before it reads the next.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    private val actor =
        GlobalScope.actor<Action>(Dispatchers.Default, Channel.UNLIMITED) {
            for (action in channel) {
                when (action) {
                    is GetMemberData -> {
                        // postValue hands values to the main thread later; if true and false are
                        // both posted before it runs, observers may see only false.
                        mutableLoading.postValue(true)
                        try {
                            mutableAuthorInfoData.postValue(
                                getMemberInfo(
                                    action.aid,
                                    action.mid
                                )
                            )
                        } catch (e: Exception) {
                            // String interpolation turns a null message into the text "null",
                            // whereas the article list branch posts e.message as it is, possibly
                            // null.
                            mutableMessage.postValue("${e.message}")
                            showDebugLog("GetMemberData e : ${e.message}")
                        }
                        mutableLoading.postValue(false)
                    }
                    is CheckSubscribed -> {
                        try {
                            mutableSubscribedStatus.postValue(
                                getSubscribed(
                                    action.mid, action.type, action.targetId
                                )
                            )
                        } catch (e: Exception) {
                            mutableMessage.postValue("CheckSubscribedFailed")
                            showDebugLog("CheckSubscribed e : ${e.message}")
                        }
                        mutableLoading.postValue(false)
                    }
                    is SetSubscribed -> {
                        try {
                            mutableSetSubscribe.postValue(
                                setSubscribed(
                                    action.mid, action.type, action.targetId, action.subscribed
                                )
                            )

                            // This call comes after the post, so tracking happens only when
                            // setSubscribed returned without throwing; an error thrown by tracking
                            // is caught by the same handler and reported as a message.
                            sendLikeAction(action.subscribed, action.targetId, action.activity)

                        } catch (e: Exception) {
                            mutableMessage.postValue("${e.message}")
                            showDebugLog("SetSubscribed e : ${e.message}")
                        }
                    }
                    is GetAuthorArticleList -> {
                        try {
                            mutableArticleList.postValue(
                                getAuthorArticleList(
                                    action.aid, action.size, action.page
                                )
                            )
                        } catch (e: Exception) {
                            mutableMessage.postValue(e.message)
                            showDebugLog("GetAuthorArticleList e : ${e.message}")
                        }
                    }
                    is GetMemberAuthorFollewedList -> {
                        try {
                            mutableSubscribedAuthorList.postValue(
                                getSubscribedAuthorList(action.mid, action.self)
                            )
                        } catch (e: Exception) {
                            mutableMessage.postValue("${e.message}")
                            showDebugLog("GetMemberAuthorFollewedList e : ${e.message}")
                        }
                    }
                    is GetMemberInfoCount -> {
                        try {
                            // An author target takes precedence over a member target
                            if (action.targetAid.isNotEmpty()) {
                                mutableMemberInfoCount.postValue(
                                    getAuthorInfoCount(
                                        action.mid,
                                        action.token,
                                        action.targetAid
                                    )
                                )
                            } else {
                                // Reached when targetAid is empty. For example, targetAid "" with
                                // targetMid "m1" asks for the member counts of m1, while targetAid
                                // "a1" asks for author counts whatever targetMid holds.
                                mutableMemberInfoCount.postValue(
                                    getMemberInfoCount(
                                        action.mid,
                                        action.token,
                                        action.targetMid
                                    )
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            mutableMessage.postValue("${e.message}")
                            showDebugLog("GetMemberInfoCount e : ${e.message}")
                        }
                    }
                    else -> {}
                }
            }
        }

    /**
     * Builds the event properties for a follow or unfollow: type is "follow" when subscribed is
     * true and "unfollow" otherwise, and followObjId is the same targetId sent to the server. The
     * map then goes to initAndroidTracker on a Snowplow built from the activity, the literal
     * "likeArticle" and MainActivity.userMid.
     */
    private fun sendLikeAction(
        subscribed: Boolean,
        targetId: String,
        activity: Activity) {

        val map = HashMap<String, String>()
        map["type"] = if(subscribed) "follow" else "unfollow"
        map["followObjId"] = targetId
        map["IDFA"] = MainActivity.idfa
        map["seqNo"] = ""

        val snowplow = Snowplow(
            activity, "likeArticle", MainActivity.userMid
        )

        snowplow.initAndroidTracker(map)
    }

    /**
     * Enqueues without blocking: with an unlimited channel trySend does not suspend, and once
     * onCleared has closed the actor the action is dropped silently.
     */
    fun action(action: Action) {
        if (!actor.isClosedForSend) actor.trySend(action)
    }

    /**
     * Closing stops new sends, but actions already queued are still received. Their requests
     * therefore still run and post results after the ViewModel is cleared, because GlobalScope
     * does not cancel the loop.
     */
    override fun onCleared() {
        actor.close().unit
    }


    /**
     * These are thin suspend wrappers over the API singletons, called only from the actor loop, so
     * any exception they throw lands in that branch's catch.
     */
    private suspend fun getMemberInfo(aid: String, mid: String) =
        MemberInfoApi.INSTANCE.getMemberInfo(aid, mid)

    private suspend fun getSubscribed(mid: String, type: String, targetId: String) =
        SubscribedApi.INSTANCE.getSubscribedData(mid, type, targetId)

    private suspend fun setSubscribed(
        mid: String,
        type: String,
        targetId: String,
        subscribe: Boolean
    ) =
        SubscribedApi.INSTANCE.setSubscribed(mid, type, targetId, subscribe)

    private suspend fun getAuthorArticleList(aid: String, size: String, page: String) =
        AuthorArticleListApi.INSTANCE.getAuthorArticleList(aid, size, page)

    private suspend fun getSubscribedAuthorList(mid: String, self: String) =
        SubscribedAuthorApi.INSTANCE.getMemberSubList(mid, self)

    private suspend fun getAuthorInfoCount(mid: String, token: String, targetAid: String) =
        MemberInfoCountApi.INSTANCE.getAuthorInfoCount(mid, token, targetAid)

    private suspend fun getMemberInfoCount(mid: String, token: String, targetMid: String) =
        MemberInfoCountApi.INSTANCE.getMemberInfoCount(mid, token, targetMid)
}
