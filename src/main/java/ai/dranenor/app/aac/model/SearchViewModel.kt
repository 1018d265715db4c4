package ai.dranenor.app.aac.model

import cc.calraria.stormmedia.R
import ai.dranenor.app.retrofit.apirequest.SearchApi
import ai.dranenor.app.retrofit.apirequest.SearchArticleApi
import ai.dranenor.app.retrofit.apirequest.SearchAuthorApi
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

/**
 * Runs search requests through one conflated actor on Dispatchers.Default, so requests never run
 * concurrently and results reach observers only through postValue.
 */
class SearchViewModel : ViewModel(){

    // Handles search actions one at a time, keeping only the latest pending one
    private val actor: SendChannel<Action> = GlobalScope.actor(Dispatchers.Default, capacity = Channel.CONFLATED) {
        // Events are handled strictly in order; a new action sent while one is running replaces
        // any earlier one still waiting, so only the latest pending search survives.
        for (event in channel) {
            when (event) {
                is SearchAuthor -> {
                    try {
                        // Any exception is caught per event, so one failed request posts a message
                        // and the loop keeps serving later actions.
                        mutableSearchAuthorData.postValue(getSearchAuthorData(event.keyword, event.next))
                    } catch (e: Exception) {
                        mutableMessage.postValue(e.toString())
                        "SearchAuthor e : ${e.message}".showDebugLog()
                    }
                }
                is SearchArticle -> {
                    try {
                        // Storm articles post to their own LiveData, letting observers tell the
                        // two result lists apart; every other publisher value shares
                        // searchArticleData.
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
                        "SearchArticle e : ${e.message}".showDebugLog()
                    }
                }
                is GetSearchHotWords -> {
                    // Loading is set before the try and cleared after the catch, so it returns to
                    // false whether the request succeeds or throws.
                    mutableLoading.postValue(true)
                    try {
                        mutableHotWordsData.postValue(getHotWords(event.mid, event.token))
                    } catch (e: Exception) {
                        // Hot word failures post a fixed key rather than the exception text used
                        // by the other branches.
                        mutableMessage.postValue("searchHotWordErr")
                        "GetSearchHotWords e : $e".showDebugLog()
                    }
                    mutableLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * trySend never suspends; with a conflated channel it replaces the pending action instead of
     * waiting.
     */
    fun action(action: Action) {
        if (!actor.isClosedForSend) {
            actor.trySend(action)
        }
    }

    private val mutableLoading = MutableLiveData<Any>()
    private val mutableSearchAuthorData = MutableLiveData<Any>()
    private val mutableSearchArticleData = MutableLiveData<Any>()
    private val mutableSearchStormArticleData = MutableLiveData<Any>()
    private val mutableHotWordsData = MutableLiveData<Any>()
    private val mutableTopReaders = MutableLiveData<Any>()
    private val mutableMessage = MutableLiveData<Any>()

    private val loading: LiveData<Any> = mutableLoading
    val searchAuthorData: LiveData<Any> = mutableSearchAuthorData
    val searchArticleData: LiveData<Any> = mutableSearchArticleData
    val searchStormArticleData: LiveData<Any> = mutableSearchStormArticleData
    private val hotWordsData: LiveData<Any> = mutableHotWordsData
    private val topReadersData: LiveData<Any> = mutableTopReaders
    val message: LiveData<Any> = mutableMessage

    private var historyCount = MutableLiveData<Int>(0)
    private var memberRankResId = MutableLiveData(R.drawable.member0)

    private suspend fun getSearchAuthorData(keyword: String, next: String) = SearchAuthorApi.getSearchAuthor(keyword, next)
    private suspend fun getSearchArticleData(keyword: String, next: String) = SearchArticleApi.getSearchArticle(keyword, next)
    private suspend fun getSearchStormArticleData(keyword: String, next: String) = SearchArticleApi.getSearchStormArticle(keyword, next)
    private suspend fun getHotWords(mid: String, token: String) = SearchApi.getHotWords(mid, token)

    /**
     * Closing stops new sends; actions already queued still run, and GlobalScope is not tied to
     * this ViewModel.
     */
    override fun onCleared() {
        actor.close().unit
    }
}
