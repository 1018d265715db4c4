/*
 * Runs account requests against the retrofit API objects and publishes each outcome as LiveData
 * for the UI to observe. These requests cover login, registration, verification, profile, address,
 * account linking, avatar, push token and collect/subscribe calls. Callers pass an Action to
 * action(), which queues it on a single actor. The actor matches the action's type, calls one
 * private suspend wrapper, and posts the result to the LiveData kept for that type. Failures are
 * caught per request and either posted as text to message or only logged. The avatar upload skips
 * the queue and runs in its own coroutine, and onCleared closes the queue.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.AccountConnectAPi
import ai.dranenor.app.retrofit.apirequest.AddressApi
import ai.dranenor.app.retrofit.apirequest.NoPwdLoginApi
import ai.dranenor.app.retrofit.apirequest.PublicApi
import ai.dranenor.app.retrofit.apirequest.RegisterEmailApi
import ai.dranenor.app.retrofit.apirequest.UserAvatarApi
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.utils.getErrorBody
import ai.dranenor.app.utils.unit
import ai.dranenor.app.utils.showDebugLog

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

class MemberModel : ViewModel() {

    /**
     * Shared by every queued request that sets it. The actor runs one action at a time, so one
     * request's true/false pair never overlaps another's. postValue hands over only the latest
     * pending value, so a very fast request may reach observers as a single false.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Each result is typed as the matching API call returns it.
     */
    private val mutableLoginData = MutableLiveData<UserInfoApi.UserInfoData>()
    private val mutableNoPwdLoginData = MutableLiveData<NoPwdLoginApi.UserInfoData>()
    private val mutableVerifyMemberData = MutableLiveData<UserInfoApi.UserInfoData>()
    private val mutableRegisterEmailData = MutableLiveData<RegisterEmailApi.RegisterEmailData>()
    /**
     * Written by LoginWithFacebook, GetUserInfo and ModifyUserInfo alike, so userInfoData holds
     * whichever of the three finished last and does not say which one it was.
     */
    private val mutableUserInfoData = MutableLiveData<UserInfoApi.UserInfoData>()
    private val mutableAddressData = MutableLiveData<AddressApi.AddressData>()
    private val mutableMaintainAccountData = MutableLiveData<AccountConnectAPi.MaintainAccData>()
    /**
     * Shares its type with mutableMaintainAccountData but is a separate holder, so observers can
     * tell a disconnect answer from a maintain answer.
     */
    private val mutableDisConnectData = MutableLiveData<AccountConnectAPi.MaintainAccData>()
    private val mutableAvatarData = MutableLiveData<UserAvatarApi.AvatarData>()
    private val mutableDeleteAvatarData = MutableLiveData<UserAvatarApi.AvatarData>()
    /**
     * All four collect/subscribe actions post here, so a value does not tell which of them
     * produced it.
     */
    private val mutablePublicData = MutableLiveData<Any?>()
    private val mutableFacebookData = MutableLiveData<Any?>()
    /**
     * Error text for failed requests. With e.message null, the text handed to getErrorBody is the
     * four-letter string "null", because toString is called on the nullable value.
     */
    private val mutableMessage = MutableLiveData<String>()
    val loading: LiveData<Boolean> get() = mutableLoading
    val userLoginData: LiveData<UserInfoApi.UserInfoData> get() = mutableLoginData
    val noPwdLoginData: LiveData<NoPwdLoginApi.UserInfoData> get() = mutableNoPwdLoginData
    val verifyMemberData: LiveData<UserInfoApi.UserInfoData> get() = mutableVerifyMemberData
    val userInfoData: LiveData<UserInfoApi.UserInfoData> get() = mutableUserInfoData
    val registerEmailData: LiveData<RegisterEmailApi.RegisterEmailData> get() = mutableRegisterEmailData
    val addressData: LiveData<AddressApi.AddressData> get() = mutableAddressData
    val maintainAccountData: LiveData<AccountConnectAPi.MaintainAccData> get() = mutableMaintainAccountData
    val disConnectData: LiveData<AccountConnectAPi.MaintainAccData> get() = mutableDisConnectData
    val avatarData: LiveData<UserAvatarApi.AvatarData> get() = mutableAvatarData
    val deleteAvatarData: LiveData<UserAvatarApi.AvatarData> get() = mutableDeleteAvatarData
    private val publicData: LiveData<Any?> = mutablePublicData
    private val facebookData: LiveData<Any?> = mutableFacebookData
    val message: LiveData<String> get() = mutableMessage

    /**
     * Every request runs on this one actor, one at a time, in the order it was taken. The channel
     * is UNLIMITED, so every action sent while a request is running waits its turn.
     */
    private val actor = GlobalScope.actor<Action>(Dispatchers.Default, Channel.UNLIMITED) {
        // The loop ends only once the channel is closed and every queued action has been received.
        // The when takes the first branch whose type matches, and unmatched types fall to the
        // empty else.
        for (action in channel) when (action) {
            is LoginWithEmail -> {
                mutableLoading.postValue(true)
                try {
                    val result = loginWithEmail(action.userInputData)
                    mutableLoginData.postValue(result)

                } catch (e: Exception) {
                    // Unlike the other branches, this posts e.toString(), which includes the
                    // exception's class name, and does not pass it through getErrorBody.
                    mutableMessage.postValue(e.toString())
                    showDebugLog("LoginWithEmail e : $e")
                }
                // Placed after the try/catch, so loading is reset whether the call returned or
                // threw an Exception.
                mutableLoading.postValue(false)
            }
            is LoginWithNoPwd -> {
                mutableLoading.postValue(true)
                try {
                    val result = noPwdLogin(action.userInputData)
                    mutableNoPwdLoginData.postValue(result)

                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                    showDebugLog("LoginWithNoPwd e : $e")
                }
                mutableLoading.postValue(false)
            }
            is LoginWithFacebook -> {
                mutableLoading.postValue(true)
                try {
                    // The trim removes spaces around the token before it is sent.
                    val result = loginWithFb(action.access_token.trim())
                    // The Facebook login result goes to userInfoData, not to userLoginData like
                    // the email login.
                    mutableUserInfoData.postValue(result)

                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                    showDebugLog("LoginWithFacebook e : $e")
                }
                mutableLoading.postValue(false)
            }
            is VerifyUserData -> {
                mutableLoading.postValue(true)
                try {
                    val result = getVerifyData(action.verifyData)
                    mutableVerifyMemberData.postValue(result)

                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                    showDebugLog("VerifyUserData e : $e")
                }
                mutableLoading.postValue(false)
            }
            is RegisterEmail -> {
                mutableLoading.postValue(true)
                try {
                    val result = registerEmail(action.email, action.password, action.phone)
                    mutableRegisterEmailData.postValue(result)
                } catch (e: Exception) {
                    showDebugLog("RegisterEmail e : $e")
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                }
                mutableLoading.postValue(false)
            }
            is GetUserInfo -> {
                mutableLoading.postValue(true)
                try {
                    val result = getUserInfo(action.mid, action.token)
                    mutableUserInfoData.postValue(result)
                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                    showDebugLog("GetUserInfo e : $e")
                }
                mutableLoading.postValue(false)
            }
            is ModifyUserInfo -> {
                mutableLoading.postValue(true)
                try {
                    val result = modifyUserInfoData(action.mid, action.token, action.modifyUserInputData)
                    mutableUserInfoData.postValue(result)
                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                    showDebugLog("ModifyUserInfo e : $e")
                }
                mutableLoading.postValue(false)
            }
            is GetAddressData -> {
                // This branch never touches loading, so observers of loading see no change during
                // the address fetch; failures still reach message.
                try {
                    val result = getAddressData()
                    mutableAddressData.postValue(result)
                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                }
            }
            is DisconnectFb -> {
                mutableLoading.postValue(true)
                try {
                    val result = disconnectFb(action.mid, action.token)
                    mutableDisConnectData.postValue(result)

                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                    showDebugLog("DisconnectFb e : $e")
                }
                mutableLoading.postValue(false)
            }
            is MaintainAccount -> {
                mutableLoading.postValue(true)
                try {
                    val result = maintainAcc(action.mid, action.token, action.connectData)
                    mutableMaintainAccountData.postValue(result)
                } catch (e: Exception) {
                    mutableMessage.postValue(getErrorBody(e.message.toString()))
                    showDebugLog("MaintainAccount e : $e")
                }
                mutableLoading.postValue(false)
            }
            is DeleteUserAvatar -> {
                // Failures here are only logged. Nothing is posted to message, and
                // deleteAvatarData keeps its previous value.
                try {
                    val result = deleteAvatar(action.mid, action.token)
                    mutableDeleteAvatarData.postValue(result)
                } catch (e: Exception) {
                    showDebugLog("DeleteUserAvatar e : $e")
                }
            }
            is SendFCMToken -> {
                try {
                    // The API result is not kept or posted anywhere, and a failure is only logged.
                    sendFCMToken(action.mid, action.token)
                } catch (e: Exception) {
                    showDebugLog("SendFCMToken e : $e")
                }
            }
            is CollectPublic -> {
                // The four collect/subscribe branches share this shape: the result goes to
                // mutablePublicData and a failure is only logged.
                try {
                    val result = collectPublic(action.mid, action.token)
                    mutablePublicData.postValue(result)
                } catch (e: Exception) {
                    showDebugLog("CollectPublic e: $e")
                }
            }
            is CollectUnPublic -> {
                try {
                    val result = collectUnPublic(action.mid, action.token)
                    mutablePublicData.postValue(result)
                } catch (e: Exception) {
                    showDebugLog("CollectUnPublic e: $e")
                }
            }
            is SubscribedPublic -> {
                try {
                    val result = subscribedPublic(action.mid, action.token)
                    mutablePublicData.postValue(result)
                } catch (e: Exception) {
                    showDebugLog("SubscribedPublic e: $e")
                }
            }
            is SubscribedUnPublic -> {
                try {
                    val result = subscribedUnPublic(action.mid, action.token)
                    mutablePublicData.postValue(result)
                } catch (e: Exception) {
                    showDebugLog("SubscribedUnPublic e: $e")
                }
            }
            else -> {}
        }
    }

    /** Uploads the avatar (PNG bytes); the answer goes to avatarData, a failure to message. */
    fun sendUserAvatar(mid: String, token: String, png: ByteArray) {
        // This upload runs beside the actor rather than on it, so it can overlap a queued request.
        // It does not set loading.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // NO_WRAP keeps the encoded image on one line with no inserted line breaks.
                val img = UserAvatarApi.ImgBase64(Base64.encodeToString(png, Base64.NO_WRAP))
                mutableAvatarData.postValue(UserAvatarApi.INSTANCE.sendAvatar(mid, token, img))
            } catch (e: Exception) {
                mutableMessage.postValue(getErrorBody(e.message.toString()))
            }
        }
    }

    /** Forgets the last avatar answer, so it is not handled twice. */
    fun clearLiveDataValue() {
        // Assigns value directly rather than posting, and LiveData only allows that from the main
        // thread. Afterwards avatarData holds null, so an observer that attaches later gets no old
        // upload answer.
        mutableAvatarData.value = null
    }

    /**
     * Returns at once. The outcome arrives later through the matching LiveData, or through message
     * on failure.
     */
    fun action(action: Action) {
        // Once onCleared has closed the actor, this check is false and the action is dropped
        // without any result or message.
        if (!actor.isClosedForSend) {
            // trySend never suspends. On an unlimited channel it still succeeds while an action is
            // pending, and the new one queues behind it. A channel closed between the check
            // above and this call makes the send fail, and that result is ignored.
            actor.trySend(action)
        }
    }

    override fun onCleared() {
        // close() stops new actions, but those already queued are still received and run. The
        // actor lives in GlobalScope, so those requests continue after the ViewModel is cleared
        // and still post to its LiveData.
        actor.close().unit
    }

    /**
     * Each wrapper below forwards its arguments to one API call. Its return type is inferred from
     * that call, which is the type the matching LiveData declares.
     */
    private suspend fun loginWithEmail(userInputData: UserInfoApi.UserInputData) =
        UserInfoApi.loginWithEmail(userInputData)

    private suspend fun noPwdLogin(userInputData: NoPwdLoginApi.UserInputData) =
        NoPwdLoginApi.noPwdLogin(userInputData)

    private suspend fun getUserInfo(mid: String, token: String) =
        UserInfoApi.getUserInfo(mid, token)

    private suspend fun getVerifyData(verifyData: UserInfoApi.VerifyData) =
        UserInfoApi.verifyData(verifyData)

    private suspend fun registerEmail(email: String, password: String, phone: String) =
        RegisterEmailApi.registerEmail(email, password, phone)

    private suspend fun modifyUserInfoData(mid: String, token: String, modifyUserInputData: UserInfoApi.ModifyUserInputData) =
        UserInfoApi.modifyUserInfo(mid, token, modifyUserInputData)

    private suspend fun getAddressData() =
        AddressApi.INSTANCE.getAddressData()

    private suspend fun loginWithFb(accessToken: String) =
        UserInfoApi.loginWithFb(accessToken)

    /**
     * connectData is handed to the API as it is, and the answer goes to maintainAccountData
     * through the MaintainAccount branch.
     */
    private suspend fun maintainAcc(mid: String, token: String, connectData: AccountConnectAPi.ConnectData) =
        AccountConnectAPi.maintainAccount(mid, token, connectData)

    private suspend fun disconnectFb(mid: String, token: String) =
        AccountConnectAPi.disFbConnect(mid, token)

    private suspend fun deleteAvatar(mid: String, token: String) =
        UserAvatarApi.INSTANCE.deleteAvatar(mid, token)

    private suspend fun sendFCMToken(mid: String, token: String) =
        UserInfoApi.sendFCMToken(mid, token)

    /**
     * The four PublicApi wrappers take the same mid and token pair and differ only in the endpoint
     * they call.
     */
    private suspend fun collectPublic(mid: String, token: String) =
        PublicApi.INSTANCE.collectPublic(mid, token)

    private suspend fun collectUnPublic(mid: String, token: String) =
        PublicApi.INSTANCE.collectUnPublic(mid, token)

    private suspend fun subscribedPublic(mid: String, token: String) =
        PublicApi.INSTANCE.subscribedPublic(mid, token)

    private suspend fun subscribedUnPublic(mid: String, token: String) =
        PublicApi.INSTANCE.subscribedUnPublic(mid, token)

}
