/*
 * Runs comment requests for a screen. Callers pass Action objects to action(), and one actor
 * coroutine on Dispatchers.Default takes them from an unlimited channel, finishing each before
 * starting the next. Each recognised action makes one CommentApi.INSTANCE call, mostly through a
 * private suspend wrapper, and posts the result to its own LiveData. A failure is caught inside
 * its branch and posted to message as text, so the loop keeps running, and unrecognised actions
 * are skipped. onCleared closes the channel, which lets the loop end once the queue drains.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.CommentApi
import ai.dranenor.app.utils.unit
import ai.dranenor.app.utils.showDebugLog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class CommentModel : ViewModel() {
    /**
     * Backing fields written only by the actor through postValue, which hands values to the main
     * thread; if two posts land before the main thread runs, observers see only the later value.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableCommentData = MutableLiveData<Any>()
    private val mutableSendResponse = MutableLiveData<Any>()
    private val mutableDeletedComment = MutableLiveData<String>()
    private val mutableMoreSubComment = MutableLiveData<Any>()
    private val mutableThumbsResponse = MutableLiveData<Any>()
    private val mutableReportResponse = MutableLiveData<Any>()
    private val mutableMessage = MutableLiveData<Any>()

    /**
     * Read-only views handed to observers, so only this class can change the values.
     */
    val loading: LiveData<Boolean> = mutableLoading
    val commentData: LiveData<Any> = mutableCommentData
    val sendResponse: LiveData<Any> = mutableSendResponse
    val deletedComment: LiveData<String> = mutableDeletedComment
    val moreSubComment: LiveData<Any> = mutableMoreSubComment
    private val thumbsResponse: LiveData<Any> = mutableThumbsResponse
    val reportResponse: LiveData<Any> = mutableReportResponse
    val message: LiveData<Any> = mutableMessage

    // Processes comment actions one at a time in arrival order
    private val actor: SendChannel<Action> = GlobalScope.actor<Action>(Dispatchers.Default, Channel.UNLIMITED) {
        // The loop suspends while the channel is empty and ends only once the channel is closed
        // and drained, so actions already queued when onCleared closes it are still handled.
        for (action in channel) {
            when (action) {
                is GetArticleComment -> {
                    // The progress flag is raised only when the action asks for it. The matching
                    // false below runs after both success and failure because the catch does not
                    // rethrow.
                    if (action.showPb) {
                        mutableLoading.postValue(true)
                    }
                    try {
                        mutableCommentData.postValue(
                            getCommentData(
                                action.mid,
                                action.token,
                                action.type,
                                action.nid,
                                action.currentId,
                                action.size
                            )
                        )
                    } catch (e: Exception) {
                        // An exception with no message posts the text "null", since toString on a
                        // null String? returns that word.
                        mutableMessage.postValue(e.message.toString())
                        showDebugLog("GetArticleComment e : " + e.message)
                    }
                    if (action.showPb) {
                        mutableLoading.postValue(false)
                    }
                }
                is SendArticleComment -> {
                    // A failed send posts the fixed key sendArticleComment_fail instead of the
                    // exception text, unlike most other branches.
                    try {
                        mutableSendResponse.postValue(
                            sendComment(
                                action.mid,
                                action.token,
                                action.nid,
                                action.content
                            )
                        )
                    } catch (e: Exception) {
                        mutableMessage.postValue("sendArticleComment_fail")
                        showDebugLog("SendArticleComment e : " + e.message)
                    }
                }
                is ReplyArticleSubComment -> {
                    try {
                        // Replies share sendResponse with new comments, so an observer cannot tell
                        // from the LiveData alone which of the two produced a value.
                        mutableSendResponse.postValue(
                            replyArticleSubComment(
                                action.mid,
                                action.token,
                                action.nid,
                                action.content,
                                action.messageId
                            )
                        )
                    } catch (e: Exception) {
                        mutableMessage.postValue(e.message.toString())
                        showDebugLog("ReplyArticleSubComment e : " + e.message)
                    }
                }
                is DeleteArticleComment -> {
                    try {
                        // The delete call's return value is discarded. Success is reported by
                        // posting the deleted message id, which is reached only when the call did
                        // not throw.
                        CommentApi.INSTANCE.deleteArticleComment(
                            action.mid,
                            action.token,
                            action.nid,
                            action.messageId
                        )
                        mutableDeletedComment.postValue(action.messageId)

                    } catch (e: Exception) {
                        mutableMessage.postValue(e.message.toString())
                        showDebugLog("ReplyArticleSubComment e : " + e.message)
                    }
                }
                is GetMoreSubComment -> {
                    try {
                        // Results go to moreSubComment, separate from commentData, so loading more
                        // replies does not replace the first comment list.
                        mutableMoreSubComment.postValue(
                            getMoreSubComment(
                                action.mid,
                                action.token,
                                action.commentId,
                                action.currentId,
                                action.size
                            )
                        )
                    } catch (e: Exception) {
                        mutableMessage.postValue(e.message.toString())
                        showDebugLog("GetMoreSubComment e : " + e.message)
                    }
                }
                is CommentThumbsUp -> {
                    try {
                        // Both thumbs branches write the same field, so the latest result of
                        // either kind replaces the other.
                        mutableThumbsResponse.postValue(
                            commentThumbsUp(
                                action.mid,
                                action.token,
                                action.nid,
                                action.messageId
                            )
                        )
                    } catch (e: Exception) {
                        mutableMessage.postValue(e.message.toString())
                        showDebugLog("CommentThumbsUp e : " + e.message)
                    }
                }
                is CommentThumbsCancel -> {
                    try {
                        mutableThumbsResponse.postValue(
                            commentThumbsCancel(
                                action.mid,
                                action.token,
                                action.nid,
                                action.messageId
                            )
                        )
                    } catch (e: Exception) {
                        mutableMessage.postValue(e.message.toString())
                        showDebugLog("CommentThumbsCancel e : " + e.message)
                    }
                }
                is ReportComment -> {
                    try {
                        // Report failures post the fixed key reportFailed and log a constant line
                        // without the exception text.
                        mutableReportResponse.postValue(
                            reportComment(
                                action.mid,
                                action.token,
                                action.msgId,
                                action.option
                            )
                        )
                    } catch (e: Exception) {
                        mutableMessage.postValue("reportFailed")
                        showDebugLog("ReportComment 3 ")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Queues an action without suspending. The channel is unlimited, so trySend succeeds unless
     * the channel is closed, and its result is ignored; after onCleared, calls are dropped
     * silently.
     */
    fun action(action: Action) {
        if (!actor.isClosedForSend) actor.trySend(action)
    }

    /**
     * Closing rather than cancelling lets the actor finish queued actions before its loop ends.
     * The GlobalScope coroutine is not otherwise tied to this ViewModel's lifetime.
     */
    override fun onCleared() {
        actor.close().unit
    }

    /**
     * These private wrappers only forward their arguments to the matching CommentApi.INSTANCE call
     * and return its result as Any?, so each branch of the actor posts whatever the API returns.
     */
    private suspend fun getCommentData(
        mid: String,
        token: String,
        type: String,
        nid: String,
        currentId: String,
        size: Int
    ): Any? {
        return CommentApi.INSTANCE.getCommentList(mid, token, type, nid, currentId, size)
    }

    private suspend fun sendComment(
        mid: String,
        token: String,
        nid: String,
        content: String
    ): Any? {
        return CommentApi.INSTANCE.sendComment(mid, token, nid, content)
    }

    private suspend fun replyArticleSubComment(
        mid: String,
        token: String,
        nid: String,
        content: String,
        messageId: String
    ): Any? {
        return CommentApi.INSTANCE.replyArticleSubComment(mid, token, nid, content, messageId)
    }

    private suspend fun commentThumbsUp(
        mid: String,
        token: String,
        nid: String,
        messageId: String
    ): Any? {
        return CommentApi.INSTANCE.commentThumbsUp(mid, token, nid, messageId)
    }

    private suspend fun commentThumbsCancel(
        mid: String,
        token: String,
        nid: String,
        messageId: String
    ): Any? {
        return CommentApi.INSTANCE.commentThumbsCancel(mid, token, nid, messageId)
    }

    private suspend fun getMoreSubComment(
        mid: String,
        token: String,
        commentId: String,
        currentId: String,
        size: Int
    ): Any? {
        return CommentApi.INSTANCE.getMoreSubComment(mid, token, commentId, currentId, size)
    }

    private suspend fun reportComment(
        mid: String,
        token: String,
        msgId: String,
        option: String
    ): Any? {
        return CommentApi.INSTANCE.reportComment(mid, token, msgId, option)
    }
}
