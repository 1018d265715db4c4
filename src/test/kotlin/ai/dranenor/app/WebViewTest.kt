/*
 * Opens WebViewActivity from intents that carry webview_url and sometimes url_type, then checks
 * the URL it loads, the cookies it sets, its WebView settings and how its WebViewClient handles
 * links. Relative paths are expected to resolve against the site constant and to carry the
 * member's smg_mid and smg_token cookies, while other hosts get only no_header_footer. Links are
 * passed straight to the client's shouldOverrideUrlLoading, so the tests see its return value and
 * whatever it starts or finishes.
 */
package ai.dranenor.app

import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.WebViewActivity
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import cc.calraria.stormmedia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewTest : AppTest() {

    /**
     * The base that relative webview_url values are expected to resolve against.
     */
    private val site = "https://www.sample-site.example"

    private fun open(vararg extras: Pair<String, String>): WebViewActivity {
        // Each pair becomes a string extra; setup() runs the activity through resume, so the first
        // load has been requested by the time this returns.
        val intent = Intent().apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private val WebViewActivity.web get() = findViewById<WebView>(R.id.mainWebview)

    /** Lets the page's WebViewClient decide about a link, as the WebView does on a click. */
    private fun WebViewActivity.click(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link(url))

    @Test
    fun relativeUrlOpensOnTheSiteWithTheMembersCookies() {
        MainActivity.userMid = "m1001"
        MainActivity.userToken = "seed-token-m1001"
        val activity = open("url_type" to "donate_history", "webview_url" to "member/donation-list")

        // The shadow records the last URL passed to loadUrl, and the relative path must appear
        // there joined to the site.
        assertEquals("$site/member/donation-list", shadowOf(activity.web).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie("$site/member/donation-list")
        assertTrue(cookies, cookies.contains("smg_mid=m1001"))
        assertTrue(cookies, cookies.contains("smg_token=seed-token-m1001"))
        assertTrue(cookies, cookies.contains("no_header_footer=true"))
        // A default video poster must be set on the chrome client, and mixed content must never be
        // allowed.
        assertNotNull(shadowOf(activity.web).webChromeClient.defaultVideoPoster)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.web.settings.mixedContentMode)
    }

    @Test
    fun otherSitesGetNoMemberCookies() {
        MainActivity.userMid = "m1001"
        MainActivity.userToken = "seed-token-m1001"
        val activity = open("webview_url" to "https://www.publisher.example/app/privacy")

        assertEquals("https://www.publisher.example/app/privacy", shadowOf(activity.web).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie("https://www.publisher.example/app/privacy")
        assertTrue(cookies, cookies.contains("no_header_footer=true"))
        // Only no_header_footer reaches other hosts; the member cookies are kept to the site.
        assertFalse(cookies, cookies.contains("smg_mid"))
    }

    @Test
    fun donateResultClosesWithThanks() {
        val activity = open("url_type" to "donate_article", "webview_url" to "donate/author/a1/checkout")
        // Reaching the donation result path must close the screen and show the donate_finished
        // toast.
        activity.click("$site/donate/author/result")

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.donate_finished), toast())
    }

    @Test
    fun depositResultClosesWithCoffeeThanks() {
        val activity = open("webview_url" to "member/deposit")
        // The deposit result path gives a different message, donate_coffee_finished.
        activity.click("$site/member/deposit-result")

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.donate_coffee_finished), toast())
    }

    @Test
    fun aLinkIsLoadedOnce() {
        val activity = open("webview_url" to "https://www.news.example/coupon")
        // Handled (true): the WebView does not load it a second time itself.
        assertTrue(activity.click("https://www.news.example/coupon/2"))
        // The client loads the link into the same WebView itself.
        assertEquals("https://www.news.example/coupon/2", shadowOf(activity.web).lastLoadedUrl)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun mailtoOpensTheMailApp() {
        val activity = open("webview_url" to "https://www.news.example/contacts")
        assertTrue(activity.click("mailto:help@news.example"))

        val mail = shadowOf(activity).nextStartedActivity
        // A mailto link becomes an ACTION_SEND intent, with the address as the only EXTRA_EMAIL
        // entry.
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("help@news.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // Without a mail app the link does nothing.
        shadowOf(activity.application).checkActivities(true)
        // With checkActivities(true), startActivity throws when no activity can handle the intent;
        // the click must still return true and not crash.
        assertTrue(activity.click("mailto:help@news.example"))
    }
}
