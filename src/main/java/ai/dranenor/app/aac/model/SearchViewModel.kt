/*
 * Queues search requests as actions to one actor coroutine, which calls the matching API singleton
 * and posts each reply to its own LiveData. Author results, storm articles and other articles go
 * to separate holders. A failed request posts text to message instead. Following an author skips
 * the queue and runs in its own coroutine. onCleared closes the actor, and from then on action()
 * drops its input.
 */
package ai.dranenor.app.aac.model

import cc.calraria.stormmedia.R
import ai.dranenor.app.retrofit.apirequest.SearchApi
import ai.dranenor.app.retrofit.apirequest.SearchArticleApi
import ai.dranenor.app.retrofit.apirequest.SearchAuthorApi
import ai.dranenor.app.retrofit.apirequest.SubscribedApi
import ai.dranenor.app.ui.activity.MainActivity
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
import kotlinx.coroutines.launch

/**
 * Runs search requests through one actor on Dispatchers.Default, so requests never run
 * concurrently and results reach observers only through postValue.
 */
class SearchViewModel : ViewModel(){

    // Handles search actions one at a time, in the order they were sent
    private val actor: SendChannel<Action> = GlobalScope.actor(Dispatchers.Default, capacity = Channel.UNLIMITED) {
        // Events are handled strictly in order; the three result tabs search at once, so every
        // pending search is kept.
        for (event in channel) {
            // Action subclasses not listed here fall into the empty else branch and are ignored.
            when (event) {
                is SearchAuthor -> {
                    try {
                        // keyword and next are passed unchanged. Each reply replaces the previous
                        // value, so pages are not merged here.
                        mutableSearchAuthorData.postValue(getSearchAuthorData(event.keyword, event.next))
                    } catch (e: Exception) {
                        // The exception is caught inside the loop, so the actor keeps handling
                        // later events. toString adds the exception class to the message text.
                        mutableMessage.postValue(e.toString())
                        showDebugLog("SearchAuthor e : ${e.message}")
                    }
                }
                is SearchArticle -> {
                    try {
                        // Storm results and other publishers' results go to separate holders, so
                        // one article tab never overwrites the other.
                        if(event.publisher == SearchArticle.PUBLISHER_STORM) {
                            mutableSearchStormArticleData.postValue(
                                getSearchStormArticleData(event.keyword, event.next)
                            )
                        }else{
                            mutableSearchArticleData.postValue(
                                getSearchArticleData(event.keyword, event.next)
                            )
                        }
                    } catch (e: Exception) {
                        mutableMessage.postValue(e.toString())
                        showDebugLog("SearchArticle e : ${e.message}")
                    }
                }
                is GetSearchHotWords -> {
                    // Only hot words toggle loading. false is posted after both success and
                    // failure. Because postValue keeps only the latest pending value, a fast reply
                    // may deliver just false.
                    mutableLoading.postValue(true)
                    try {
                        mutableHotWordsData.postValue(getHotWords(event.mid, event.token))
                    } catch (e: Exception) {
                        // This branch posts a fixed key, not the exception text used by the other
                        // branches.
                        mutableMessage.postValue("searchHotWordErr")
                        showDebugLog("GetSearchHotWords e : $e")
                    }
                    mutableLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * trySend never suspends; the unlimited channel queues the action instead of waiting.
     */
    fun action(action: Action) {
        // If the channel closes between this check and the send, trySend returns a failed result
        // instead of throwing, and that result is ignored.
        if (!actor.isClosedForSend) {
            actor.trySend(action)
        }
    }

    /**
     * Each mutable holder stays private. Observers get the read-only views declared below, which
     * point to the same objects.
     */
    private val mutableLoading = MutableLiveData<Any>()
    private val mutableSearchAuthorData = MutableLiveData<SearchAuthorApi.SearchAuthorData>()
    private val mutableSearchArticleData = MutableLiveData<SearchArticleApi.SearchArticleData>()
    private val mutableSearchStormArticleData = MutableLiveData<SearchArticleApi.SearchArticleData>()
    private val mutableFollowData = MutableLiveData<SubscribedApi.SubscribedData>()
    private val mutableHotWordsData = MutableLiveData<Any>()
    private val mutableTopReaders = MutableLiveData<Any>()
    private val mutableMessage = MutableLiveData<Any>()

    private val loading: LiveData<Any> = mutableLoading
    val searchAuthorData: LiveData<SearchAuthorApi.SearchAuthorData> = mutableSearchAuthorData
    val searchArticleData: LiveData<SearchArticleApi.SearchArticleData> = mutableSearchArticleData
    val searchStormArticleData: LiveData<SearchArticleApi.SearchArticleData> = mutableSearchStormArticleData
    val followData: LiveData<SubscribedApi.SubscribedData> = mutableFollowData
    val hotWordsData: LiveData<Any> = mutableHotWordsData
    private val topReadersData: LiveData<Any> = mutableTopReaders
    val message: LiveData<Any> = mutableMessage

    private var historyCount = MutableLiveData<Int>(0)
    private var memberRankResId = MutableLiveData(R.drawable.member0)

    /**
     * These helpers suspend on the API call and return its reply. Any exception reaches the catch
     * block in the actor.
     */
    private suspend fun getSearchAuthorData(keyword: String, next: String) = SearchAuthorApi.INSTANCE.getSearchAuthor(keyword, next)
    private suspend fun getSearchArticleData(keyword: String, next: String) = SearchArticleApi.INSTANCE.getSearchArticle(keyword, next)
    private suspend fun getSearchStormArticleData(keyword: String, next: String) = SearchArticleApi.INSTANCE.getSearchStormArticle(keyword, next)
    private suspend fun getHotWords(mid: String, token: String) = SearchApi.INSTANCE.getHotWords(mid, token)

    /**
     * Follows the author aid for the logged-in member; the answer goes to followData.
     */
    fun follow2Author(tid: String) {
        // This runs outside the actor, so it can overlap a search, and onCleared does not cancel
        // it.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // The call passes MainActivity.userMid, the fixed type "author", the given tid,
                // and true.
                mutableFollowData.postValue(SubscribedApi.INSTANCE.setSubscribed(MainActivity.userMid, "author", tid, true))
            } catch (e: Exception) {
                mutableMessage.postValue(e.toString())
            }
        }
    }

    override fun onCleared() {
        // After close, isClosedForSend is true. Actions already queued are still received and
        // handled before the loop ends.
        actor.close().unit
    }
}
