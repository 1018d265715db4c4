/*
 * Loads a news item's details and its related news for a screen, using one actor coroutine that
 * takes Action objects in the order action() sends them. Results, a loading flag and error message
 * keys are posted to LiveData fields for observers to read. onCleared closes the actor, so later
 * action() calls are dropped.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.NewsInfoApi
import ai.dranenor.app.retrofit.apirequest.RelatedNewsApi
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

class NewsInfoModel : ViewModel() {

    val mutableLoading = MutableLiveData<Boolean>()
    val mutableNewsInfoData = MutableLiveData<NewsInfoApi.NewsInfoData>()
    val mutableRelatedNewsData = MutableLiveData<Any?>()
    val mutableMessage = MutableLiveData<String>()
    val pageUrl = MutableLiveData<SwitchUrlObj>()
    private val loading: LiveData<Boolean> = mutableLoading
    val newsInfoData: LiveData<NewsInfoApi.NewsInfoData> = mutableNewsInfoData
    private val relatedNewsData: LiveData<Any?> = mutableRelatedNewsData
    val message: LiveData<String> = mutableMessage

    private val donateUrl = "donate/article/%s/checkout?no_header_footer"

    // Handles queued actions one at a time on a background dispatcher
    private val actor: SendChannel<Action> = GlobalScope.actor(Dispatchers.Default, Channel.UNLIMITED) {
        // Actions are handled one at a time, so a related-news load waits until any news load
        // queued before it has finished.
        for (action in channel) {
            if (action is SetNewsInfoId) {
                mutableLoading.postValue(true)
                try {
                    mutableNewsInfoData.postValue(getNewsInfo(action.nid))
                    mutableLoading.postValue(false)
                } catch (e: Exception) {
                    // On failure the key "wrongNid" is posted instead of data, and loading is
                    // reset in both branches so the flag is cleared after success or an Exception.
                    mutableMessage.postValue("wrongNid")
                    showDebugLog("SetNewsInfoId : $e")
                    mutableLoading.postValue(false)
                }
            }
            if (action is SetRelatedNewsId) {
                try {
                    // No loading flag is set here, and a failure posts the key "noRelatedNews".
                    mutableRelatedNewsData.postValue(getRelatedNews(action.nid))
                } catch (e: Exception) {
                    mutableMessage.postValue("noRelatedNews")
                    showDebugLog("SetRelatedNewsId : $e")
                }
            }
        }
    }

    fun action(action: Action) {
        // On an unlimited channel trySend does not suspend, and once the actor is closed the
        // action is skipped.
        if (!actor.isClosedForSend) actor.trySend(action)
    }

    override fun onCleared() {
        actor.close().unit
    }

    private suspend fun getNewsInfo(nid: String) = NewsInfoApi.getNewsInfo(nid)

    private suspend fun getRelatedNews(nid: String) = RelatedNewsApi.INSTANCE.getRelatedNews(nid)
}
