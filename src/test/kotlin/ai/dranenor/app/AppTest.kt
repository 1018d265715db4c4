package ai.dranenor.app

import ai.dranenor.app.database.MemberDataBaseHelper
import ai.dranenor.app.database.NewsInfoDataBaseHelper
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.SingleFragmentActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidkeystore.stub.AndroidKeyStoreProvider
import cc.calraria.stormmedia.R
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Base of the app's tests. Before the Application starts (lazily, on first use), the device
 * keystore stand-in is installed, the device gets an Android ID as a phone has one, and the
 * replacement server runs on a free port with the app's hosts pointed at it (once per JVM: the API
 * objects keep the host they were built with).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Installed in BeforeClass so that it is in place before the lazily started
            // Application is created.
            AndroidKeyStoreProvider.install()
            // Only the first test class in a JVM starts a server. Later ones reuse it, since the
            // API objects keep the host they were built with.
            if (System.getProperty("stormmedia.api") == null) {
                // Port 0 lets the server take a free port; start returns the one it bound.
                System.setProperty("stormmedia.api", "http://127.0.0.1:${StubServer.start(0)}")
            }
        }
    }

    @Before
    fun bootAsAPhone() {
        // Written before every test, since each test starts with fresh settings.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // One process runs many tests here: the app's singletons (Picasso, the Room databases) are
        // built once per process, and each test has its own files.
        listOf(Picasso::class.java to "singleton", NewsInfoDataBaseHelper::class.java to "cachedInstance",
            MemberDataBaseHelper::class.java to "cachedInstance").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    protected fun waitFor(done: () -> Boolean) {
        // 60 s cap. Past it, the assert below fails the test with "timed out".
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Idle first so that callbacks posted to the main thread by finished requests run
            // before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Gives the request threads time to answer before the next round.
            Thread.sleep(20)
        }
    }

    /** As a login leaves it: the member's id and token, the seeded member's unless told. */
    protected fun logIn(member: Pair<String, String> = "m1001" to "seed-token-m1001") {
        // Only the static fields are set and no request is made, so the server must already know
        // this member and token.
        MainActivity.userMid = member.first
        MainActivity.userToken = member.second
    }

    @After
    fun logOut() {
        // Cleared after every test because these static fields outlive the activity.
        MainActivity.userMid = ""
        MainActivity.userToken = ""
    }

    /** A SingleFragmentActivity started with these extras: a Boolean stays one, the rest go as text. */
    protected fun single(vararg extras: Pair<String, Any>) = Robolectric.buildActivity(SingleFragmentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity::class.java).apply {
            // Anything but a Boolean arrives as a String extra, so a reader asking for an Int
            // extra gets its default.
            extras.forEach { (k, v) -> if (v is Boolean) putExtra(k, v) else putExtra(k, v.toString()) }
        }).setup()

    /** Answers the Facebook login that [activity] just started as Facebook does, with a fresh user token; returns it. */
    protected fun answerFacebook(activity: Activity): AccessToken {
        val facebook = shadowOf(activity).nextStartedActivityForResult
        // The request the login put in the intent. createTokenResult takes it so that the result
        // answers that request.
        val request = facebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // nanoTime makes every token string new.
        val token = AccessToken("fb-${System.nanoTime()}", "0", "fbuser", listOf("public_profile", "email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        return token
    }

    /** A link the page asks its WebViewClient about, as the WebView does on a click. */
    protected fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        // Main frame with a gesture, as a user's tap on a link is.
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The text of the app's last toast. */
    protected fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()
}
