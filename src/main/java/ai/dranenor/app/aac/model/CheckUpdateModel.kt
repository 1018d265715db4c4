/*
 * Runs the update check off the main thread. Callers pass actions to action(), and a single
 * conflated actor handles them one at a time. Results flow out through LiveData: data is public,
 * while loading state and error text stay private.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.CheckUpdateApi
import ai.dranenor.app.utils.unit
import ai.dranenor.app.utils.showDebugLog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.actor

class CheckUpdateModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableMessage = MutableLiveData<String>()
    private val mutableData    = MutableLiveData<CheckUpdateApi.CheckData>()

    private val loading : LiveData<Boolean> = mutableLoading
    private val message : LiveData<String> = mutableMessage
    val data    : LiveData<CheckUpdateApi.CheckData> = mutableData

    /**
     * CONFLATED keeps only the newest unhandled action, so several CheckUpdateData requests sent
     * during one check collapse into one more check.
     */
    private val actor = GlobalScope.actor<Action>(Dispatchers.Default, CONFLATED) {

        for (action in channel) {
            when (action) {
                is CheckUpdateData -> {
                    mutableLoading.postValue(true)
                    try {
                        // postValue is needed because the actor runs on Dispatchers.Default rather
                        // than the main thread.
                        mutableData.postValue(getUpdateData())
                    } catch (e: Exception) {
                        mutableMessage.postValue("$e")
                        showDebugLog("actionName e : $e")
                    }
                    mutableLoading.postValue(false)
                }
                else -> {}
            }
        }
    }

    fun action(action: Action) {
        // trySend never suspends; on a conflated channel a newer action replaces any pending one.
        if (!actor.isClosedForSend) actor.trySend(action)
    }

    override fun onCleared() {
        // Closing the channel lets the for loop end and the actor coroutine finish.
        actor.close().unit
    }

    private suspend fun getUpdateData(): CheckUpdateApi.CheckData {
        return CheckUpdateApi.getUpdateData()
    }
}
