/*
 * Holds loading, message and data LiveData beside a conflated actor that runs on
 * Dispatchers.Default and is closed when the ViewModel is cleared.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.utils.unit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.actor

class CloudMessageModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableMessage = MutableLiveData<String>()
    private val mutableData    = MutableLiveData<Any>()

    private val loading : LiveData<Boolean> = mutableLoading
    private val message : LiveData<String> = mutableMessage
    private val data    : LiveData<Any> = mutableData

    /**
     * The actor lives in GlobalScope, so it is not cancelled with the ViewModel; only the close in
     * onCleared ends it.
     */
    private val actor = GlobalScope.actor<Action>(Dispatchers.Default, CONFLATED) {

        for (action in channel) {
        }
    }

    override fun onCleared() {
        // Closing the channel ends the for loop and completes the coroutine.
        actor.close().unit
    }
}
