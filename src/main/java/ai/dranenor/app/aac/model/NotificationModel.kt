/*
 * Fetches notification lists and notification settings through NotificationApi and exposes the
 * results as LiveData. Callers hand Action objects to action(), which queues them for one actor
 * coroutine. The actor matches each action type, calls the matching suspend wrapper, and posts the
 * result, a loading flag, or a "no_data" message. Because the actor runs off the main thread,
 * every update goes through postValue. onCleared closes the channel, after which action() stops
 * queuing new requests.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.retrofit.apirequest.NotificationApi
import ai.dranenor.app.ui.fragment.NoticeSetData
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.unit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class NotificationModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableNotificationData = MutableLiveData<JsonObject?>()
    private val mutableNoticeSetData = MutableLiveData<NoticeSetData?>()
    private val mutableNoticeSetDataResponse = MutableLiveData<ApiManager.CommonResponse?>()
    private val mutableMessage = MutableLiveData<String>()

    val loading: LiveData<Boolean>
        get() = mutableLoading
    val notificationData: LiveData<JsonObject?>
        get() = mutableNotificationData
    val noticeData: LiveData<NoticeSetData?>
        get() = mutableNoticeSetData
    val message: LiveData<String>
        get() = mutableMessage


    /**
     * The actor runs on Dispatchers.Default with an unlimited channel, so actions are handled one
     * at a time in the order they were sent.
     */
    private val actor = GlobalScope.actor<Action>(Dispatchers.Default, Channel.UNLIMITED) {
        for (action in channel) {
            when (action) {

                is GetNotificationOriData ->{
                    mutableLoading.postValue(true)
                    try {
                        val data = getNotificationData(action.mid,action.limit)
                        mutableNotificationData.postValue(data)
                    }catch (e: Exception){
                        // On failure observers get only the "no_data" string, and notificationData
                        // keeps its previous value.
                        mutableMessage.postValue("no_data")
                    }

                    mutableLoading.postValue(false)
                }

                is GetNotificationData -> {
                    mutableLoading.postValue(true)
                    try {
                        // This is the same flow as GetNotificationOriData, but it forwards
                        // lastTime and type to the four-argument overload.
                        val data = getNotificationData(action.mid,action.limit,action.lastTime,action.type)
                        mutableNotificationData.postValue(data)
                    }catch (e: Exception){
                        mutableMessage.postValue("no_data")
                    }

                    mutableLoading.postValue(false)
                }

                is GetNotificationSetData ->{
                    mutableLoading.postValue(true)
                    try {
                        val data = getNoticeSetData(action.mid)
                        mutableNoticeSetData.postValue(data)
                    }catch (e: Exception){
                        // A settings fetch failure is only logged: noticeData is left unchanged,
                        // no message is posted, and loading is still cleared.
                        showDebugLog("GetNotificationSetData e : ${e}")
                    }

                    mutableLoading.postValue(false)
                }

                is SetNotificationSetData ->{
                    // Saving settings does not toggle the loading flag, and failures are only
                    // logged.
                    try {
                        val data = setNoticeOption(action.mid,action.noticeSetData)
                        mutableNoticeSetDataResponse.postValue(data)
                    }catch (e: Exception){
                        showDebugLog("GetNotificationSetData e : ${e}")
                    }
                }
                else -> {}
            }
        }
    }

    fun action(action: Action) {
        // Skipping closed channels avoids sending after onCleared. If the channel closes between
        // the check and the send, trySend returns a failed result instead of throwing, and that
        // result is ignored.
        if (!actor.isClosedForSend) {
            actor.trySend(action)
        }
    }

    override fun onCleared() {
        // Closing ends the for loop only after the actor has processed every action already
        // queued.
        actor.close().unit
    }

    /**
     * The overload is chosen by argument count: the two-argument form serves
     * GetNotificationOriData and the four-argument form serves GetNotificationData.
     */
    private suspend fun getNotificationData(mid:String,limit:Int)  = NotificationApi.INSTANCE.getNotificationData(mid,limit)
    private suspend fun getNotificationData(mid: String,limit:Int,lastTime: String,type: String)  = NotificationApi.INSTANCE.getNotificationData(mid,limit,lastTime,type)

    private suspend fun getNoticeSetData(mid:String) = NotificationApi.INSTANCE.getNoticeSetData(mid)
    private suspend fun setNoticeOption(mid:String,noticeSetData: NoticeSetData) = NotificationApi.INSTANCE.setNoticeOption(mid,noticeSetData)

}
