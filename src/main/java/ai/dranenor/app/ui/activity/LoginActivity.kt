/*
 * Runs the member sign-in and registration screen. Taps in onClick either switch the screen
 * between "login" and "regist" modes or start a sign-in path. The Facebook path goes through
 * loginWithFb, getFbName and getUserData, which stores the returned token and member id on
 * MainActivity and finishes. The phone and email paths open SingleFragmentActivity for a result. A
 * login result triggers uploadUnloginReadLaterData, which sends locally saved read-later news to
 * the member account before the screen closes. onResume also closes the screen once
 * MainActivity.userToken is non-empty.
 */
package ai.dranenor.app.ui.activity

import ai.dranenor.app.aac.model.FavorModel
import ai.dranenor.app.aac.model.LoginWithFacebook
import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.aac.model.SendFCMToken
import ai.dranenor.app.database.NewsInfoDataBaseHelper
import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.retrofit.apirequest.FavorApi
import ai.dranenor.app.utils.AESUtils
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.showStormMediaToastMsg
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.LoginMainLayoutBinding

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Arrays
import java.util.Locale
import java.util.UUID

import org.jetbrains.anko.startActivity

class LoginActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: LoginMainLayoutBinding
    /**
     * Holds the current mode, "login" or "regist", set by switchLayout. It picks which fragment
     * and request code the phone and email buttons use. Any other value makes those buttons do
     * nothing.
     */
    private var type:String = "login"
    /**
     * Null until the Facebook button is first tapped. onActivityResult only forwards results while
     * it is set.
     */
    private var mCallbackManager: CallbackManager? = null
    /**
     * Created lazily from the activity's ViewModelProviders scope, so it is first built when
     * getUserData runs.
     */
    private val memberModel: MemberModel by lazy {
        ViewModelProviders.of(this).get(MemberModel::class.java)
    }
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    /* 我暫存的新聞 */
    private var favorModel: FavorModel? = null
    /**
     * Built when the activity instance is constructed. uploadUnloginReadLaterData uses it to
     * create one add-favor Observable per saved news id.
     */
    val favorApi = ApiManager.getRetrofitClient(ApiManager.memberApiHost).create(FavorApi.Service::class.java)
    /**
     * Shared between LiveData emissions of the read-later query and refilled from scratch on each
     * one.
     */
    val readLaterRequests = ArrayList<Observable<Any>>()

    override fun onClick(view: View) {
        when(view.id){
            R.id.txv_about_member_rules -> {
                // WebViewActivity receives the page to load through the "webview_url" extra.
                startActivity<WebViewActivity>("webview_url" to "https://www.publisher.example/app/member_rules")
            }
            R.id.txv_about_privacy -> {
                startActivity<WebViewActivity>("webview_url" to "https://www.publisher.example/app/privacy")
            }
            R.id.txv_regist_privacy -> {
                startActivity<WebViewActivity>("webview_url" to "https://www.publisher.example/app/privacy")
            }
            R.id.txv_switch_regist -> {
                switchLayout("regist")
            }
            R.id.txv_switch_login -> {
                switchLayout("login")
            }
            R.id.btn_fb -> {
                loginWithFb()
            }
            R.id.btn_phone -> {
                val intent = Intent()
                // SingleFragmentActivity chooses its fragment from the "fragmentName" extra.
                intent.setClass(this, SingleFragmentActivity::class.java)

                when(type){
                    "login" -> {
                        intent.putExtra("fragmentName", "phone_login")
                        // Request codes pair a method with a mode. Phone login is 101 and phone
                        // registration is 102; email uses 201 and 202 in the same way. Only 101
                        // and 201 are acted on in onActivityResult.
                        startActivityForResult(intent, 101)
                    }
                    "regist" -> {
                        intent.putExtra("fragmentName", "phone_regist")
                        startActivityForResult(intent, 102)
                    }
                }
            }
            R.id.btn_email -> {
                val intent = Intent()
                intent.setClass(this, SingleFragmentActivity::class.java)

                when(type){
                    "login" -> {
                        intent.putExtra("fragmentName", "email_login")
                        startActivityForResult(intent, 201)
                    }
                    "regist" -> {
                        intent.putExtra("fragmentName", "email_regist")
                        startActivityForResult(intent, 202)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // baseBinding is assigned before super.onCreate because initView casts it to
        // LoginMainLayoutBinding.
        baseBinding = LoginMainLayoutBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = baseBinding as LoginMainLayoutBinding
        (binding.imvBack.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, statusBarHeight,0,0)
    }

    override fun initData() {
        // favorModel stays null until initData assigns it.
        favorModel = ViewModelProviders.of(this)[FavorModel::class.java]
    }

    private fun loginWithFb(){
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        // A new CallbackManager is created on every tap and replaces the one that onActivityResult
        // forwards to.
        mCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        // The login outcome returns through onActivityResult after this method ends, so
        // registering the callback after starting the login still receives it.
        LoginManager.getInstance().registerCallback(mCallbackManager,
            object: FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    getFbName(loginResult.accessToken)
                }

                override fun onCancel() {
                    showStormMediaToastMsg(this@LoginActivity, resources.getString(R.string.fcm_msg_2))
                }

                override fun onError(error: FacebookException) {
                    showStormMediaToastMsg(this@LoginActivity, resources.getString(R.string.fcm_msg_4))
                }
            })
    }

    private fun getFbName(accessToken: AccessToken) {
        // The Graph response is not read. The request only serves as the point at which the raw
        // token string is passed to getUserData.
        val request = GraphRequest.newMeRequest(accessToken) { `object`, response ->
            getUserData(accessToken.token)
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,name,email,birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun getUserData(accessToken: String) {
        // The action and the observer both run on each Facebook success. The observer handles
        // whatever userInfoData the MemberModel publishes.
        memberModel.action(LoginWithFacebook(accessToken))
        memberModel.userInfoData.observe(this){
            val statusCode = it?.returnCode
            // statusCode is a nullable String, so a null result compares false here and falls
            // through to the toast.
            if(statusCode.equals("000")){

                // The FCM token fetch is asynchronous. Its listener runs after this observer
                // callback returns, and Handler.post then queues the send on the main looper. By
                // that time MainActivity.userMid has been assigned further down.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    task.result?.let { token ->
                        Handler().post(Runnable {
                            memberModel.action(SendFCMToken(MainActivity.userMid, token))
                        })
                    }

                    return@addOnCompleteListener
                }

                // The Facebook token is kept under the key "fb_token" in the preferences that
                // AESUtils returns.
                AESUtils.getEncryptedSharedPreferences(applicationContext).edit().putString("fb_token", accessToken).apply()

                // These shared fields are what onResume and the read-later upload check to decide
                // whether the user is signed in.
                MainActivity.userToken = it?.accessToken!!
                MainActivity.userMid = it.mid!!

                finish()
                return@observe
            }

            // Any other return code, or a null result, reaches this call with a null message.
            showStormMediaToastMsg(this, null)
        }
    }

    private fun switchLayout(type: String){
        // The qualified this is needed because the parameter shadows the field of the same name.
        this@LoginActivity.type = type

        // Both navigations are cleared first, so only the tab for the new mode ends up selected.
        // For example, "regist" selects tab_me_nav on loginType1Navigation and leaves
        // loginType0Navigation at NO_ID.
        resetLayout()

        with(binding) {
            when(type){
                "login" -> {
                    loginType0Navigation.selectedItemId = R.id.tab_event_nav
                }
                "regist" -> {
                    loginType1Navigation.selectedItemId = R.id.tab_me_nav
                }
            }
        }
    }

    private fun resetLayout() {
        // NO_ID deselects every item, and the three buttons get their default drawables back.
        binding.loginType0Navigation.selectedItemId = View.NO_ID
        binding.loginType1Navigation.selectedItemId = View.NO_ID
        binding.btnFb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fb))
        binding.btnPhone.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_send_message_m))
        binding.btnEmail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.email))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun uploadUnloginReadLaterData(){

        // The query result is observed under this activity's lifecycle, so the observer may run
        // again whenever the stored data changes.
        val readLaterDatas = NewsInfoDataBaseHelper.getInstance(this).getAllReadLaterData()
        readLaterDatas.observe(this, Observer { data ->
            readLaterRequests.clear()
            if(!data.isNullOrEmpty()){
                // Requests are queued only once a member id and token exist; otherwise the queue
                // stays empty and the branch below may still finish the screen.
                if(MainActivity.userMid.isNotEmpty() && MainActivity.userToken.isNotEmpty()){
                    for (readLater in data){
                        readLaterRequests.add(
                            favorApi.addFavorNewsObserver(MainActivity.userMid, MainActivity.userToken, readLater.nid)
                        )
                    }
                }
            }

            // The list is cleared on each LiveData emission, so only the rows held now are sent.
            if(readLaterRequests.isNotEmpty()){
                // merge runs all add-favor calls at once. toList emits a single list only after
                // every call completes, and the first error sends control to the error handler
                // instead. Results arrive on the main thread, so finish runs there.
                Observable.merge(readLaterRequests)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toList()
                    .subscribe(
                        { it ->
                            //處理返回成功結果
                            if(it != null) NewsInfoDataBaseHelper.getInstance(this).deleteAllRelaterData()
                            // The local read-later rows are deleted only on full success. On
                            // failure the screen still closes but the rows are kept.
                            if(MainActivity.userToken.isNotEmpty()) finish()
                        }, {
                            //返回失敗結果
                            if(MainActivity.userToken.isNotEmpty()) finish()
                        }
                    )
            } else {
                if(MainActivity.userToken.isNotEmpty()) finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        checkOneSignalUpdateMIDAndUUID()
        // This covers the phone and email paths: when their activity returns with
        // MainActivity.userToken already set, the screen closes on resume.
        if(MainActivity.userToken.isNotEmpty()) finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the Facebook callback manager, so a cancelled or failed
        // Facebook dialog reaches onCancel or onError too.
        if(mCallbackManager != null){
            mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }

        // Only the login request codes upload read-later data. For example, tapping the email
        // button in "regist" mode returns with 202 and skips the upload.
        if(requestCode == 101 || requestCode == 201){
            uploadUnloginReadLaterData()
        }
    }

    private fun checkOneSignalUpdateMIDAndUUID(){
        if(isLogin(this@LoginActivity, false)) {
            // When isLogin reports true, the OneSignal user is keyed by the device-derived id from
            // getUUID. The same device therefore always maps to the same external id.
            OneSignal.login(getUUID())
        } else {
            showDebugLog("oneSignal -> ${OneSignal.User.onesignalId}")
        }
    }

    /* Upper-case name-based UUID derived from the device's ANDROID_ID */
    private fun getUUID(): String {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // nameUUIDFromBytes builds a version 3, MD5-based UUID, so equal ANDROID_ID strings always
        // give equal UUIDs. toByteArray encodes the id as UTF-8.
        val uuid = UUID.nameUUIDFromBytes(androidId.toByteArray())
        // Locale.ROOT keeps the upper-casing independent of the device language.
        return uuid.toString().toUpperCase(Locale.ROOT)
    }
}
