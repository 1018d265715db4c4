/*
 * Runs donate-message fetches and thumbs-up or cancel requests one at a time through a single
 * coroutine actor. Callers pass Action values to action(), which queues them on an unbounded
 * channel. For each action, the actor loop posts loading true, calls the matching suspend wrapper
 * around DonateMessageApi or DonateThumbsUp, posts the result or the exception text, then posts
 * loading false. Article and author fetches both publish to the same articleDonateMessage
 * LiveData. onCleared closes the channel, after which action() stops queuing.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.DonateMessageApi
import ai.dranenor.app.retrofit.apirequest.DonateThumbsUp
import ai.dranenor.app.utils.Event
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.unit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class DonateModel : ViewModel() {
    /**
     * Every branch posts true before its call and false after it, whether the call succeeded or
     * threw.
     */
    private val mutableLoading = MutableLiveData<Any>()
    /**
     * Article and author results both land here, so a value alone does not show which kind of
     * request produced it.
     */
    private val mutableArticleDonateMessage = MutableLiveData<Event<DonateMessageApi.DonateMessageData?>>()
    private val mutableDonateThumbsUpData = MutableLiveData<Any>()
    private val mutableDonateThumbsUpCancel = MutableLiveData<Any>()
    /**
     * Holds the exception's toString text, such as the class name followed by its message, from
     * any failed call.
     */
    private val mutableMessage = MutableLiveData<Any>()

    private val loading: LiveData<Any> = mutableLoading
    val articleDonateMessage: LiveData<Event<DonateMessageApi.DonateMessageData?>> = mutableArticleDonateMessage
    private val message: LiveData<Any> = mutableMessage

    // Processes queued actions one at a time
    private val actor: SendChannel<Action> = GlobalScope.actor<Action>(Dispatchers.Default, Channel.UNLIMITED) {
        // The loop ends only after the channel is closed and drained; GlobalScope keeps the actor
        // independent of any lifecycle scope.
        for (action in this) {
            // The type checks are independent ifs, so an action matching none of the four types is
            // skipped without any post.
            if (action is GetArticleDonateMsg) {
                mutableLoading.postValue(true)
                try {
                    mutableArticleDonateMessage.postValue(
                        Event(getArticleDonateMsg(
                            action.mid,
                            action.token,
                            action.nid,
                            action.currentId,
                            action.size
                        ))
                    )
                } catch (e: Exception) {
                    showDebugLog("GetArticleDonateMsg e : $e")
                    // The failure text goes to mutableMessage while mutableArticleDonateMessage
                    // keeps its previous value.
                    mutableMessage.postValue(e.toString())
                }
                // This sits after the try/catch rather than in a finally, so it runs once the call
                // returns or its Exception is caught.
                mutableLoading.postValue(false)
            }

            // Same flow as the article branch, but the aid field selects the source and the result
            // goes to the same LiveData.
            if (action is GetAuthorDonateMsg) {
                mutableLoading.postValue(true)
                try {
                    mutableArticleDonateMessage.postValue(
                        Event(getAuthorDonateMsg(
                            action.mid,
                            action.token,
                            action.aid,
                            action.currentId,
                            action.size
                        ))
                    )
                } catch (e: Exception) {
                    showDebugLog("GetAuthorDonateMsg e : $e")
                    mutableMessage.postValue(e.toString())
                }
                mutableLoading.postValue(false)
            }

            if (action is DonateMsgThumbsUp) {
                mutableLoading.postValue(true)
                try {
                    mutableDonateThumbsUpData.postValue(
                        donateMsgThumbsUp(
                            action.mid,
                            action.token,
                            action.donateThumbItem
                        )
                    )
                    // postValue applies on the main thread later, so reading value here may still
                    // show the earlier result.
                    showDebugLog("mutableDonateThumbsUpData.value : ${mutableDonateThumbsUpData.value}")
                } catch (e: Exception) {
                    showDebugLog("DonateMsgThumbsUp e : $e")
                    mutableMessage.postValue(e.toString())
                }
                mutableLoading.postValue(false)
            }

            // Mirrors the thumbs-up branch but stores the cancel response in
            // mutableDonateThumbsUpCancel.
            if (action is DonateMsgThumbsCancel) {
                mutableLoading.postValue(true)
                try {
                    mutableDonateThumbsUpCancel.postValue(
                        donateMsgThumbsCancel(
                            action.mid,
                            action.token,
                            action.donateThumbItem
                        )
                    )
                    showDebugLog("donateMsgThumbsCancel.value : ${mutableDonateThumbsUpData.value}")
                } catch (e: Exception) {
                    showDebugLog("DonateMsgThumbsCancel e : $e")
                    mutableMessage.postValue(e.toString())
                }
                mutableLoading.postValue(false)
            }
        }
    }


    /**
     * With Channel.UNLIMITED, trySend does not fail for capacity; once the channel is closed, the
     * action is dropped and the result is ignored.
     */
    fun action(action: Action) {
        if (!actor.isClosedForSend) actor.trySend(action)
    }


    /**
     * Closing lets already queued actions still be received by the loop before it exits.
     */
    override fun onCleared() {
        actor.close().unit
    }

    //Suspend Functions Start==================================================================
    private suspend fun getArticleDonateMsg(
        mid: String,
        token: String,
        nid: String,
        currentId: String,
        size: Int
    ) = DonateMessageApi.INSTANCE.getArticleDonateMsg(mid, token, nid, currentId, size)

    /**
     * Returns whatever DonateMessageApi returns; any exception propagates to the actor's catch.
     */
    private suspend fun getAuthorDonateMsg(
        mid: String,
        token: String,
        aid: String,
        currentId: String,
        size: Int
    ) = DonateMessageApi.INSTANCE.getAuthorDonateMsg(mid, token, aid, currentId, size)


    /**
     * Delegates to DonateThumbsUp; failures surface in the actor's catch as message text.
     */
    private suspend fun donateMsgThumbsUp(
        mid: String,
        token: String,
        item: DonateThumbsUp.DonateThumbItem
    ) = DonateThumbsUp.INSTANCE.donateMsgThumbsUp(mid, token, item)

    /**
     * Same delegation as donateMsgThumbsUp, calling the cancel endpoint with the identical item.
     */
    private suspend fun donateMsgThumbsCancel(
        mid: String,
        token: String,
        item: DonateThumbsUp.DonateThumbItem
    ) = DonateThumbsUp.INSTANCE.donateMsgThumbsCancel(mid, token, item)
}
