/*
 * Fetches a fans list off the main thread and publishes it through LiveData. Callers pass Action
 * objects to action(), which queues them on an unbounded actor channel. The actor handles each
 * GetFansList in order, posting loading state, the result or an error string. onCleared closes the
 * channel so that later sends are skipped.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.FansApi
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.unit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

class FansModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> get() = mutableLoading

    private val mutableData = MutableLiveData<FansApi.FansData>()
    val data: LiveData<FansApi.FansData> = mutableData

    private val mutableMessage = MutableLiveData<String>()
    private val message: LiveData<String> get() = mutableMessage

    /**
     * trySend does not suspend on an UNLIMITED channel. Once onCleared has closed the channel, the
     * isClosedForSend check drops the action.
     */
    fun action(action: Action) {
        if (!actor.isClosedForSend) {
            actor.trySend(action)
        }
    }

    /**
     * Actions run one at a time, in arrival order, on Dispatchers.Default. This is why results are
     * delivered with postValue rather than setValue.
     */
    private val actor = GlobalScope.actor<Action>(Dispatchers.Default, Channel.UNLIMITED) {
        for (action in channel) when (action) {

            is GetFansList -> {
                mutableLoading.postValue(true)
                try {
                    mutableData.postValue(getFansList(action.aid, action.targetMid, action.selfMid))
                } catch (e: Exception) {
                    mutableMessage.postValue(e.toString())
                    showDebugLog("GetFansList e : $e")
                }
                // This is reached after both a successful fetch and a caught exception, so loading
                // is reset in either case.
                mutableLoading.postValue(false)
            }

            else -> {}
        }
    }

    override fun onCleared() {
        actor.close().unit
    }

    private suspend fun getFansList(aid: String, targetMid: String, selfMid: String) =
        FansApi.INSTANCE.getFans(aid, targetMid, selfMid)



}
