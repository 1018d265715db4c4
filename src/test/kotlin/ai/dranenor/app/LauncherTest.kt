package ai.dranenor.app

import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.newactivity.NewSplashActivity
import ai.dranenor.app.ui.newfragment.NewStormHomeFragment
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import cc.calraria.stormmedia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LauncherTest : AppTest() {

    private fun startMain(extra: Intent.() -> Unit = {}): MainActivity {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage("cc.calraria.stormmedia")!!
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java, launcher).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next.apply(extra)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.lastUrl(): String? {
        val fragment = supportFragmentManager.fragments.filterIsInstance<NewStormHomeFragment>().single()
        return shadowOf(fragment.view!!.findViewById<WebView>(R.id.cnwv_content)).lastLoadedUrl
    }

    @Test
    fun splashOpensHomeTabAndTabsLoadTheirPages() {
        val main = startMain()
        assertTrue(main.findViewById<android.view.View>(R.id.nav_home).isSelected)
        assertEquals("https://app.portal.example/", main.lastUrl())

        main.findViewById<android.view.View>(R.id.nav_vip_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<android.view.View>(R.id.nav_vip).isSelected)
        assertEquals("https://app.portal.example/premium", main.lastUrl())
    }

    @Test
    fun pushArticleIdOpensTheArticle() {
        val main = startMain { putExtra("nid", "4321") }
        assertEquals("https://app.portal.example/articles/4321", main.lastUrl())
    }
}
