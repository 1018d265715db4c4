/*
 * Starts the app as the launcher does and checks its first screens. startMain resolves the
 * package's launch intent, runs NewSplashActivity, and builds MainActivity from the intent the
 * splash started, so each test that calls it goes through the splash. The home tab's WebView is
 * found through NewStormHomeFragment, and Robolectric's shadow reports the last URL it was given.
 */
package ai.dranenor.app

import ai.dranenor.app.aac.model.CheckUpdateModel
import ai.dranenor.app.extension.StringExtension
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.newactivity.NewSplashActivity
import ai.dranenor.app.ui.newfragment.NewStormHomeFragment
import ai.dranenor.app.utils.userdefault.UserDefaultKey
import ai.dranenor.app.utils.userdefault.UserDefaultService
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProviders
import cc.calraria.stormmedia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

class LauncherTest : AppTest() {

    private fun startMain(extra: Intent.() -> Unit = {}): MainActivity {
        RuntimeEnvironment.getApplication()
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage("cc.calraria.stormmedia")!!
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java, launcher).setup().get()
        // The splash starts MainActivity and finishes during setup, with no waiting.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Extras go onto the splash's intent, so MainActivity receives them as if the splash had
        // passed them on.
        val main = Robolectric.buildActivity(MainActivity::class.java, next.apply(extra)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.web() = supportFragmentManager.fragments.filterIsInstance<NewStormHomeFragment>().single()
        .view!!.findViewById<WebView>(R.id.cnwv_content)

    private fun MainActivity.lastUrl() = shadowOf(web()).lastLoadedUrl

    @Test
    fun splashOpensHomeTabAndTabsLoadTheirPages() {
        val main = startMain()
        assertTrue(main.findViewById<android.view.View>(R.id.nav_home).isSelected)
        assertEquals("https://app.portal.example/", main.lastUrl())

        // The VIP tab selects its icon and loads the premium page into the same WebView.
        main.findViewById<android.view.View>(R.id.nav_vip_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<android.view.View>(R.id.nav_vip).isSelected)
        assertEquals("https://app.portal.example/premium", main.lastUrl())

        // The page loads no plain-HTTP parts, gets protected media only, and a link no app opens does nothing.
        val web = main.web()
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        var granted: List<String>? = null
        // Of the two resources asked for, only protected media is granted.
        shadowOf(web).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://app.portal.example/")
            override fun getResources() = arrayOf(RESOURCE_PROTECTED_MEDIA_ID, RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources.toList() }
            override fun deny() {}
        })
        assertEquals(listOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID), granted)
        // With checkActivities on, starting an intent that no activity resolves throws. The true
        // answer below therefore means the client kept the link from the WebView and did not start
        // an unresolved activity.
        shadowOf(main.application).checkActivities(true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("unknown-app://open")))
    }

    @Test
    fun pushArticleIdOpensTheArticle() {
        val main = startMain { putExtra("nid", "4321") }
        assertEquals("https://app.portal.example/articles/4321", main.lastUrl())
    }

    @Test
    fun newerServerVersionAsksForTheUpdateAndAnEqualOneDoesNot() {
        val main = startMain()
        // This waits for the update check. The server's version equals the app's, so the flag
        // stays true and no dialog opens.
        waitFor { ViewModelProviders.of(main).get(CheckUpdateModel::class.java).data.value != null }
        assertTrue(MainActivity.isLatestVersion)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // The server now reports a newer version. The finally block restores both the server's
        // version and the static flag, which outlive this test in the shared JVM.
        StubServer.setAppVersion(2)
        try {
            startMain()
            waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertFalse(MainActivity.isLatestVersion)
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        } finally {
            StubServer.setAppVersion(1)
            MainActivity.isLatestVersion = true
        }
    }

    @Test
    fun splashReplacesYesterdaysTokenWithTheServersNewOne() {
        RuntimeEnvironment.getApplication()
        UserDefaultService.set(UserDefaultKey.SmgAuthValue, "seed-web-token-m1001")
        // A stored web token with a last-update date long past, so the splash must ask for a new
        // one.
        UserDefaultService.set(UserDefaultKey.SmgAuthLastUpdateDate, "2000-01-01")
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).setup().get()
        // The refresh answers on another thread, and the splash finishes only after it.
        waitFor { splash.isFinishing }

        val token = UserDefaultService.get(UserDefaultKey.SmgAuthValue, "") as String
        assertNotEquals("seed-web-token-m1001", token)
        assertFalse(token.isEmpty() || token.startsWith("Bearer"))
        // The stored date becomes today's, in the form todayString gives.
        assertEquals(with(StringExtension) { "".todayString() }, UserDefaultService.get(UserDefaultKey.SmgAuthLastUpdateDate, ""))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
