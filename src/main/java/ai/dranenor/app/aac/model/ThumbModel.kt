/*
 * Runs article thumb requests one at a time and publishes their results as LiveData. Callers pass
 * an Action to action(), which queues it on a single actor coroutine. The actor takes actions in
 * order, calls the matching ThumbsApi request, and posts the reply to thumbInfo or commonResponse.
 * An exception from any request is turned into text by ApiManager.getErrorMsg and posted to the
 * private message LiveData instead. After onCleared closes the channel, action() sends nothing
 * more.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.retrofit.apirequest.ThumbsApi
import ai.dranenor.app.utils.showDebugLog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class ThumbModel : ViewModel() {
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableThumbsInfo = MutableLiveData<ThumbsApi.ArticleThumbsInfo>()
    private val mutableCommonResponse = MutableLiveData<ApiManager.CommonResponse>()
    private val mutableMessage = MutableLiveData<String>()
    
    private val loading: LiveData<Boolean> = mutableLoading
    val thumbInfo: LiveData<ThumbsApi.ArticleThumbsInfo> = mutableThumbsInfo
    val commonResponse: LiveData<ApiManager.CommonResponse> = mutableCommonResponse
    private val message: LiveData<String> = mutableMessage
    

    /**
     * UNLIMITED queues every Action sent while another is running, so none is dropped.
     */
    private val actor: SendChannel<Action> = GlobalScope.actor(
        Dispatchers.Default,
        Channel.UNLIMITED
    ) {
        // Actions run one after another on Dispatchers.Default, so the next queued action is
        // received only after the current request returns or throws. Action types not matched
        // below are taken from the channel and ignored.
        for (msg: Action in channel) when (msg) {
            is GetArticleThumbInfo -> {
                try {
                    // This uses postValue, not setValue, because it runs off the main thread; a
                    // failed request leaves thumbInfo at its last value.
                    mutableThumbsInfo.postValue(
                        fetchThumbInfo(
                            msg.mid,
                            msg.token,
                            msg.nid
                        )
                    )
                } catch (e: Exception) {
                    showDebugLog("GetArticleThumbInfo e : " + e.message)
                    mutableMessage.postValue(ApiManager.getErrorMsg(e))
                }
            }

            is ArticleThumbsUp -> {
                try {
                    showDebugLog("action.mid : " + msg.mid)
                    showDebugLog("action.token : " + msg.token)
                    // Thumbs up and thumbs cancel both post to commonResponse, so its observers
                    // get replies of both kinds in the order the actions were sent.
                    mutableCommonResponse.postValue(
                        articleThumbsUp(
                            msg.mid,
                            msg.token,
                            msg.related_id,
                            msg.type,
                            msg.emotion
                        )
                    )
                } catch (e: Exception) {
                    showDebugLog("ArticleThumbsUp e : " + e.message)
                    mutableMessage.postValue(ApiManager.getErrorMsg(e))
                }
            }
            is ArticleThumbsCancel -> {
                try {
                    mutableCommonResponse.postValue(
                        articleThumbCancel(
                            msg.mid,
                            msg.token,
                            msg.related_id,
                            msg.type
                        )
                    )
                } catch (e: Exception) {
                    showDebugLog("ArticleThumbsUp e : " + e.message)
                    mutableMessage.postValue(ApiManager.getErrorMsg(e))
                }
            }

            else -> {

            }
        }
    }


    /**
     * trySend does not suspend; with an unlimited channel it queues behind a pending action instead
     * of waiting.
     */
    fun action(action: Action) {
        // Actions sent after onCleared are dropped without error.
        if (!actor.isClosedForSend) actor.trySend(action)
    }

    override fun onCleared() {
        // Closing stops new sends, but actions already in the channel are still received by the
        // loop above before it ends.
        actor.close()
    }


    /**
     * Each wrapper is a suspend call run inside the actor, so its exceptions reach the catch
     * blocks there.
     */
    private suspend fun fetchThumbInfo(
        mid: String,
        token: String,
        nid: String
    ) = ThumbsApi.INSTANCE.getThumbsInfo(mid, token, nid)


    private suspend fun articleThumbsUp(
        mid: String,
        token: String,
        relatedId: String,
        type: Int,
        emotion: Int
    ) = ThumbsApi.INSTANCE.thumbsUp(mid, token, relatedId, type, emotion)


    private suspend fun articleThumbCancel(
        mid: String,
        token: String,
        relatedId: String,
        type: Int
    ) = ThumbsApi.INSTANCE.thumbsCancel(mid, token, relatedId, type)

}
