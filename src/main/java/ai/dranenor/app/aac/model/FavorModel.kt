package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.FavorApi
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.unit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

class FavorModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = mutableLoading


    private val mutableFavorData = MutableLiveData<FavorApi.FavorData>()
    val favorData: LiveData<FavorApi.FavorData> = mutableFavorData

    private val mutableAddFavorResponse = MutableLiveData<Any>()
    val addFavorResponse: LiveData<Any> = mutableAddFavorResponse

    private val mutableCheckFavorStatusData = MutableLiveData<Any>()
    val checkFavorStatus: LiveData<Any> = mutableCheckFavorStatusData

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> get() = mutableMessage

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun action(action: Action) {
        if (!actor.isClosedForSend) {
            actor.trySend(action)
        }
    }

    /**
     * Every action type is handled one after another on one channel, so a slow list request delays
     * add, delete and status checks queued behind it.
     */
    private val actor = GlobalScope.actor<Action>(Dispatchers.Default, Channel.UNLIMITED) {
        for (action in channel) when (action) {

            is GetFavorList -> {
                // The loading flag is set only when type is empty; typed requests still reset it
                // to false afterwards.
                if (action.type.isEmpty()) mutableLoading.postValue(true)
                try {
                    mutableFavorData.postValue(
                        getFavorData(
                            action.targetMid,
                            action.limit,
                            action.lastId,
                            action.type
                        )
                    )
                } catch (e: Exception) {
                    showDebugLog("GetFavorList e : $e")
                    // Observers receive the fixed key "no_data" instead of the exception text,
                    // which goes only to the debug log.
                    mutableMessage.postValue("no_data")
                }
                mutableLoading.postValue(false)
            }

            is AddFavorNews -> {
                try {
                    mutableAddFavorResponse.postValue(
                        addFavorNews(
                            action.mid,
                            action.token,
                            action.nid
                        )
                    )
                } catch (e: Exception) {
                    showDebugLog("AddFavorNews e : $e")
                    mutableMessage.postValue("modifyFail")
                }
            }
            is DeleteFavor -> {
                try {
                    // Delete results go to the same LiveData as add results, so observers of
                    // addFavorResponse see both and cannot tell them apart by source.
                    mutableAddFavorResponse.postValue(
                        delteFavorNews(
                            action.mid,
                            action.token,
                            action.nid
                        )
                    )
                } catch (e: Exception) {
                    // Unlike the other branches, a failed delete is not logged.
                    mutableMessage.postValue("modifyFail")
                }
            }
            is CheckFavorStatus -> {
                try {
                    mutableCheckFavorStatusData.postValue(
                        checkFavorData(
                            action.mid,
                            action.token,
                            action.nid
                        )
                    )
                } catch (e: Exception) {
                    // A failed status check posts no message, so checkFavorStatus keeps its last
                    // value.
                    showDebugLog("CheckFavorStatus e : $e")
                }
            }
            else -> {}
        }
    }

    override fun onCleared() {
        // Closing lets the actor finish queued actions and then stop; without it the GlobalScope
        // coroutine would outlive this ViewModel.
        actor.close().unit
    }

    private suspend fun getFavorData(
        targetMid: String,
        limit: Int,
        lastId: String,
        type: String
    ) = FavorApi.INSTANCE.getFavorData(targetMid, limit, lastId, type)

    private suspend fun addFavorNews(mid: String, token: String, nid: String) =
        FavorApi.INSTANCE.addFavorNews(mid, token, nid)

    private suspend fun delteFavorNews(mid: String, token: String, nid: String) =
        FavorApi.INSTANCE.deleteFavorNews(mid, token, nid)

    private suspend fun checkFavorData(mid: String, token: String, nid: String) =
        FavorApi.INSTANCE.checkFavorData(mid, token, nid)

}
