/*
 * Walks the login and registration screens against the server. LoginActivity offers the choices
 * and starts SingleFragmentActivity screens for a result; the tests build those screens from the
 * recorded intents and fill them in through their EditTexts. Success is judged by the toast, the
 * screen finishing with RESULT_OK, and the member id and token left in MainActivity's static
 * fields. A failed check is judged by the warning toast, with the screen still open. StubServer
 * hands back the codes it sent by SMS or email and the push tokens it stored, so those flows can
 * be finished.
 */
package ai.dranenor.app

import ai.dranenor.app.aac.model.MemberModel
import ai.dranenor.app.database.NewsInfoDataBaseHelper
import ai.dranenor.app.retrofit.apirequest.RegisterEmailApi
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.ui.activity.LoginActivity
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.SingleFragmentActivity
import ai.dranenor.app.utils.AESUtils
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import cc.calraria.stormmedia.R
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.URL

class LoginTest : AppTest() {

    /** The platform creates the manifest's content providers at start; Robolectric leaves that to the test. */
    @Before
    fun startFacebook() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    /**
     * The nanoTime suffix gives each call an address no earlier call in this process has used.
     */
    private fun fresh(name: String) = "$name${System.nanoTime()}@example.com"

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Idles the main looper after the click, so toasts and started activities are recorded before
     * the caller reads them.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes a recorded Intent as it is, unlike the base class's single, which builds one from
     * extras.
     */
    private fun single(intent: Intent) = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()

    /** A member the server knows, logged in through the API (for the tests that need one). */
    private fun newMember(email: String = fresh("m")): UserInfoApi.UserInfoData = runBlocking {
        // Registers with an empty phone, then logs in with the same email and password;
        // runBlocking waits for both calls.
        RegisterEmailApi.registerEmail(email, "secret123", "")
        UserInfoApi.loginWithEmail(UserInfoApi.UserInputData(email, "secret123"))
    }

    @Test
    fun registeringAnEmailThenLoggingInStoresTheMemberAndUploadsTheGuestsReadLaterList() {
        val app = RuntimeEnvironment.getApplication()
        // A guest's read-later row is written straight into the table before any login. After
        // login it should reach the server and be removed locally.
        NewsInfoDataBaseHelper.getInstance(app).newsInfoDatabse.openHelper.writableDatabase.execSQL(
            "INSERT INTO readlater (nid, title, author, image_url, imageUrl, publishTime) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf("4920002", "t", "a", "[]", "", ""))
        val email = fresh("reg")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        login.click(R.id.txv_switch_regist)
        login.click(R.id.btn_email)
        // In register mode, the email choice starts the register screen for request code 202; in
        // login mode below, the code is 201.
        val regist = shadowOf(login).nextStartedActivityForResult
        assertEquals(202, regist.requestCode)
        val register = single(regist.intent)
        register.type(R.id.register_email_edit, email)
        register.type(R.id.register_pwd_edit, "secret123")
        register.type(R.id.confirm_pwd_edt, "secret123")
        // nanoTime % 1000000 adds up to six digits, so the phone number changes from run to run.
        register.type(R.id.register_phone_edt, "0911${System.nanoTime() % 1000000}")
        register.click(R.id.email_login_btn)
        waitFor { toast() == "null" }

        login.click(R.id.txv_switch_login)
        login.click(R.id.btn_email)
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(201, started.requestCode)
        val screen = single(started.intent)
        screen.type(R.id.no_pwd_emaill_edt, email)
        screen.type(R.id.pwd_edit, "secret123")
        screen.click(R.id.email_login_btn)
        waitFor { screen.isFinishing }

        assertEquals("登入成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(MainActivity.userMid.isNotEmpty())
        // The token is also saved in the default preferences under access_token, with language set
        // to zh.
        assertEquals(MainActivity.userToken, PreferenceManager.getDefaultSharedPreferences(app).getString("access_token", ""))
        assertEquals("zh", PreferenceManager.getDefaultSharedPreferences(app).getString("language", ""))

        // Hands the OK result to LoginActivity as the platform would. LoginActivity then finishes
        // and sends the read-later rows.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { login.isFinishing }
        // The local rows are gone once sent, and nothing is queued to be sent again.
        waitFor { login.readLaterRequests.isEmpty() }
        // The member's favourites listing, read with no headers, now holds the guest's article.
        val favourites = URL("${System.getProperty("stormmedia.api")}/api/web/v1/member/collect/${MainActivity.userMid}").readText()
        assertTrue(favourites, favourites.contains("\"nid\":\"4920002\""))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val screen = single("fragmentName" to "email_login").get()
        screen.type(R.id.no_pwd_emaill_edt, "member@example.com")
        screen.type(R.id.pwd_edit, "wrong-password")
        screen.click(R.id.email_login_btn)
        waitFor { toast() != null }

        // The toast shows the server's message, no token is kept, and the screen stays open.
        assertEquals("帳號或密碼錯誤", toast())
        assertFalse(screen.isFinishing)
        assertEquals("", MainActivity.userToken)
    }

    @Test
    fun emailLoginChecksTheFieldsBeforeAsking() {
        val screen = single("fragmentName" to "email_login").get()
        screen.type(R.id.no_pwd_emaill_edt, "not-an-email")
        screen.click(R.id.email_login_btn)
        // Each field check answers without a request, so the toast is there right after the
        // click's idle.
        assertEquals(screen.getString(R.string.login_wrong_email_warning_msg), toast())

        screen.type(R.id.no_pwd_emaill_edt, "")
        screen.click(R.id.email_login_btn)
        assertEquals(screen.getString(R.string.signup_empty_warning_msg), toast())

        screen.type(R.id.no_pwd_emaill_edt, "member@example.com")
        screen.type(R.id.pwd_edit, "12345")
        screen.click(R.id.email_login_btn)
        assertEquals(screen.getString(R.string.signup_pwd_warning_msg), toast())
    }

    @Test
    fun registrationNeedsEveryFieldAndMatchingPasswords() {
        val screen = single("fragmentName" to "email_regist").get()
        screen.type(R.id.register_email_edit, fresh("r"))
        screen.type(R.id.register_pwd_edit, "secret123")
        // Phone and confirmation are missing here. The next attempt fills them in, but with
        // different passwords.
        screen.click(R.id.email_login_btn)
        assertEquals(screen.getString(R.string.error_complete_input_field), toast())

        screen.type(R.id.register_phone_edt, "0912000000")
        screen.type(R.id.confirm_pwd_edt, "secret124")
        screen.click(R.id.email_login_btn)
        assertEquals(screen.getString(R.string.error_password_different), toast())
    }

    @Test
    fun aCodeFromTheServerLogsInByPhone() {
        // The number is 09 plus up to eight digits of nanoTime, padded with zeros to ten
        // characters: a remainder of 1234 gives 0912340000.
        val number = "09${System.nanoTime() % 100000000}".padEnd(10, '0')
        val screen = single("fragmentName" to "phone_login").get()
        screen.type(R.id.phone_no_edt, number)
        screen.click(R.id.sms_code_btn)
        waitFor { screen.findViewById<View>(R.id.confirm_sms_code_layout).visibility == View.VISIBLE }

        // Back from the code step returns to the number step and keeps the screen open.
        screen.onBackPressed()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.send_sms_code_layout).visibility)
        assertFalse(screen.isFinishing)

        // A second send shows its own answer once (its message twice), not the first one again.
        val model = ViewModelProviders.of(screen.supportFragmentManager.fragments.single())[MemberModel::class.java]
        val first = model.noPwdLoginData.value
        val shown = ShadowToast.shownToastCount()
        screen.click(R.id.sms_code_btn)
        // !== compares identity, so the wait ends when the model holds a new answer object, even
        // one equal to the first.
        waitFor { model.noPwdLoginData.value !== first }
        assertEquals(shown + 2, ShadowToast.shownToastCount())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.confirm_sms_code_layout).visibility)
        // The server keys the code by the number with its leading 0 replaced by +886, so
        // 0912340000 is looked up as +886912340000.
        screen.type(R.id.sms_code_confirm_edt, StubServer.lastCode("+886" + number.substring(1))!!)
        screen.click(R.id.confirm_code_btn)
        waitFor { screen.isFinishing }

        assertEquals("驗證成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(MainActivity.userMid.isNotEmpty() && MainActivity.userToken.isNotEmpty())
    }

    @Test
    fun aSignInLinkIsSentByEmail() {
        val email = fresh("link")
        val screen = single("fragmentName" to "email_login").get()
        screen.type(R.id.no_pwd_emaill_edt, email)
        // The no-password button asks the server to mail a sign-in link, and the server keeps its
        // code under that email.
        screen.click(R.id.no_pwd_email_btn)
        waitFor { toast() != null }

        assertEquals("登入連結已寄到 $email", toast())
        assertTrue(StubServer.lastCode(email) != null)
    }

    @Test
    fun aLoggedInMemberLinksAnEmailAndAPhone() {
        val member = newMember()
        MainActivity.userMid = member.mid!!
        MainActivity.userToken = member.accessToken!!
        val email = fresh("bound")
        // is_modify turns the register screen into binding an email to the logged-in member, and
        // the phone field is hidden.
        val bind = single("fragmentName" to "email_regist", "is_modify" to true).get()
        assertEquals(View.GONE, bind.findViewById<View>(R.id.register_phone_edt).visibility)
        bind.type(R.id.register_email_edit, email)
        bind.type(R.id.register_pwd_edit, "newpass1")
        bind.type(R.id.confirm_pwd_edt, "newpass1")
        bind.click(R.id.email_login_btn)
        waitFor { bind.isFinishing }
        assertEquals(bind.getString(R.string.success_bind_msg), toast())
        // Logging in with the new email and password returns the same member id.
        assertEquals(member.mid, runBlocking { UserInfoApi.loginWithEmail(UserInfoApi.UserInputData(email, "newpass1")) }.mid)

        // phone_connect mode links the number to the member given by the userMid and userToken
        // extras.
        val phone = single("fragmentName" to "phone_login", "mode" to "phone_connect",
            "userMid" to member.mid!!, "userToken" to member.accessToken!!).get()
        phone.type(R.id.phone_no_edt, "0933${System.nanoTime() % 1000000}")
        phone.click(R.id.sms_code_btn)
        waitFor { toast() == "手機號碼綁定成功" }
    }

    @Test
    fun facebookLoginStoresTheMemberAndSendsThePushToken() {
        val app = RuntimeEnvironment.getApplication()
        // Creates Firebase's provider, so FirebaseApp.getInstance below has an app to return.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // The push token Firebase already holds on this device.
        FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|1000000000000|*",
            JSONObject(mapOf("token" to "fcm-token-1", "appVersion" to "1", "timestamp" to System.currentTimeMillis())).toString()).commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.btn_fb)
        // The Facebook activity answers with the user's token.
        val token = answerFacebook(login)
        waitFor { login.isFinishing }

        assertTrue(MainActivity.userMid.isNotEmpty() && MainActivity.userToken.isNotEmpty())
        // The Facebook token is stored in the encrypted preferences under fb_token.
        assertEquals(token.token, AESUtils.getEncryptedSharedPreferences(app).getString("fb_token", ""))
        // The server records the push token for the member, and this can arrive after the screen
        // closes.
        waitFor { StubServer.deviceTokens(MainActivity.userMid).contains("fcm-token-1") }
    }

    @Test
    fun cancellingFacebookSaysSo() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.btn_fb)
        val facebook = shadowOf(login).nextStartedActivityForResult
        // A cancelled result from Facebook leaves the login screen open and shows a toast.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(login.getString(R.string.fcm_msg_2), toast())
        assertFalse(login.isFinishing)
    }

    @Test
    fun theLoginChoiceOpensTheLoginScreen() {
        // With isLogin false, the screen starts LoginActivity and finishes at once.
        val screen = single("fragmentName" to "login", "isLogin" to false).get()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
