/*
 * A view model that runs member and authentication requests on a background coroutine and
 * publishes their results as LiveData. Callers hand Action objects to action(). One actor reads
 * them in order from an unlimited channel, awaits the matching request and posts the result, or
 * logs the exception. Results go through postValue, so observers receive them on the main thread.
 * onCleared closes the channel, after which action() stops sending.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.MemberApi
import ai.dranenor.app.retrofit.apirequest.WsjApi
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.unit
import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class StormHomeModel(app: Application) : AndroidViewModel(app) {
    /**
     * Set true before a RefreshSmgAuthTokenData request and false once it ends, whether the
     * request succeeded or threw.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableTopThreeBlocksArticlesData = MutableLiveData<Any>()
    private val topThreeBlocksArticlesData: LiveData<Any>
        get() = mutableTopThreeBlocksArticlesData

    private val mutableHomePageArticlesData = MutableLiveData<Any>()
    private val homePageArticlesData: LiveData<Any>
        get() = mutableHomePageArticlesData

    private val mutableCategoryArticlesData = MutableLiveData<Any>()
    private val categoryArticlesData: LiveData<Any>
        get() = mutableCategoryArticlesData

    private val mutableArticlesMoreState = MutableLiveData<Any>()
    private val articleMoreState: LiveData<Any>
        get() = mutableArticlesMoreState

    private val mutableAddCollectArticle = MutableLiveData<Any>()
    private val addCollectArticle: LiveData<Any>
        get() = mutableAddCollectArticle

    private val mutableRemoveCollectArticle = MutableLiveData<Any>()
    private val removeCollectArticle: LiveData<Any>
        get() = mutableRemoveCollectArticle

    private val mutableArticleSubscribeIDAdd = MutableLiveData<Any>()
    private val articleSubscribeIDAdd: LiveData<Any>
        get() = mutableArticleSubscribeIDAdd

    private val mutableArticleSubscribeKeywordAdd = MutableLiveData<Any>()
    private val articleSubscribeKeywordAdd: LiveData<Any>
        get() = mutableArticleSubscribeKeywordAdd


    private val mutableArticleSubscribeIDRemove = MutableLiveData<Any>()
    private val articleSubscribeIDRemove: LiveData<Any>
        get() = mutableArticleSubscribeIDRemove

    private val mutableCategoryListData = MutableLiveData<Any>()

    private val mutableIsSpListChanged = MutableLiveData<Any>()
    private val iIsSpListChanged: LiveData<Any>
        get() = mutableIsSpListChanged

    private val mutableMessage = MutableLiveData<String>()
    private val message: LiveData<String>
        get() = mutableMessage

    private var spChannelData: String = ""
    private var spChannelList: MutableList<Any> = mutableListOf()
    private var tempDisplayList: MutableList<Any> = mutableListOf()

    /**
     * Built lazily on first access from the application context, so creating the model does not
     * touch preferences.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(app)
    }

    private val CHANNELLIST: String = "ChannelList"

    private val PRECHANNELLIST: String = "PreChannelList"

    private val apiListItemMap = mutableMapOf<Any, Any>()

    private val mutableMemberShipData = MutableLiveData<MemberApi.MemberShipData>()
    val memberShipData: LiveData<MemberApi.MemberShipData>
        get() = mutableMemberShipData

    /**
     * Nullable, so observers must handle null both before the first result arrives and if
     * memberAuth itself yields null.
     */
    private val mutableWSJAuth = MutableLiveData<WsjApi.AuthResponse?>()
    val wsjAuthData: LiveData<WsjApi.AuthResponse?>
        get() = mutableWSJAuth

    private val mutableSmgAuthValue = MutableLiveData<MemberApi.SmgAuthTokenData>()
    val smgAuthValue: LiveData<MemberApi.SmgAuthTokenData>
        get() = mutableSmgAuthValue

    init {
        // Starts the category list as an empty list rather than null, so readers get a list before
        // anything has loaded.
        mutableCategoryListData.value = mutableListOf<Any>()
    }

    /**
     * Channel.UNLIMITED queues every action sent while another is still running.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val actor = GlobalScope.actor<Action>(Dispatchers.Default, capacity = Channel.UNLIMITED) {

        // The loop ends only after the channel is closed and drained. It awaits one request at a
        // time, so a slow request delays every action queued behind it.
        for (msg in channel) {
            // Only three Action subtypes are matched. Any other action is taken from the channel
            // and discarded without effect.
            if (msg is GetMemberShipData) {
                try {
                    mutableMemberShipData.postValue(
                        getMemberShipData(msg.mid, msg.token)
                    )
                } catch (e: Exception) {
                    showDebugLog("GetMemberShipData e : $e")
                    // On failure, message observers get the marker "no_data" instead of a result,
                    // and memberShipData keeps its previous value.
                    mutableMessage.postValue("no_data")
                }

            } else if (msg is GetWSJAuthData) {
                try {
                    mutableWSJAuth.postValue(
                        WsjApi.INSTANCE.memberAuth(
                            msg.mid,
                            msg.token,
                            msg.url
                        )
                    )
                } catch (e: Exception) {
                    showDebugLog("GetWSJAuthData e : $e")
                    // Same failure handling as the membership branch: wsjAuthData keeps its old
                    // value and message receives "no_data".
                    mutableMessage.postValue("no_data")
                }

            } else if (msg is RefreshSmgAuthTokenData) {
                try {
                    // Posted before the request is awaited. An exception skips the success post
                    // and jumps to the catch.
                    mutableLoading.postValue(true)
                    mutableSmgAuthValue.postValue(
                        refreshSmgAuthTokenData(
                            msg.token
                        )
                    )
                } catch (e: Exception) {
                    showDebugLog("RefreshSmgAuthTokenData $e")
                    mutableLoading.postValue(false)
                }
                // Runs after the try on both paths, so loading ends false even when the refresh
                // succeeded.
                mutableLoading.postValue(false)
            }

        }
    }

    // Supply with actions
    fun action(action: Action) {
        // trySend does not suspend. With an unlimited channel, it queues behind any pending action
        // rather than failing. Actions sent after close are dropped.
        if (!actor.isClosedForSend) actor.trySend(action)
    }

    override fun onCleared() {
        // Closing stops further sends, but actions already queued still drain through the loop
        // before the actor finishes.
        actor.close().unit
    }

    /**
     * Suspends the actor until the member API answers. Exceptions propagate to the actor's catch.
     */
    private suspend fun getMemberShipData(mid: String, token: String): MemberApi.MemberShipData {
        return MemberApi.getMemberShipData(mid, token)
    }

    /**
     * Like getMemberShipData, this suspends until the API answers, and any failure reaches the
     * branch's catch.
     */
    private suspend fun refreshSmgAuthTokenData(token: String): MemberApi.SmgAuthTokenData {
        return MemberApi.refreshSmgAuthTokenData(token)
    }
}
