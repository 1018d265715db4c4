/*
 * Tests the article screen, NewsInfoActivity, against the API server named by the stormmedia.api
 * property and its seeded articles. open() builds the screen for a nid and waits until it has
 * either finished or shown a title, so each test starts from an article that has loaded or been
 * rejected. Results are read from the WebView shadow, from started intents and toasts, from
 * local-database LiveData through await, and from server GETs sent as member m1001 by serverData.
 * later() moves the main looper clock forward so the screen's delayed posts run. Member tests call
 * logIn first, while guest tests keep their saved-for-later rows in the local database.
 */
package ai.dranenor.app

import ai.dranenor.app.aac.model.FavorModel
import ai.dranenor.app.dao.ReadLaterData
import ai.dranenor.app.database.MemberDataBaseHelper
import ai.dranenor.app.database.NewsInfoDataBaseHelper
import ai.dranenor.app.ui.activity.LargePictureActivity
import ai.dranenor.app.ui.activity.NewsInfoActivity
import ai.dranenor.app.utils.StormMediaConfig
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import cc.calraria.stormmedia.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class NewsInfoTest : AppTest() {

    /**
     * The getter calls RuntimeEnvironment.getApplication on every use, so it always returns the
     * application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(nid: String): ActivityController<NewsInfoActivity> {
        val intent = Intent(app, NewsInfoActivity::class.java).putExtra("nid", nid)
        val controller = Robolectric.buildActivity(NewsInfoActivity::class.java, intent).setup()
        // Both exits are needed: an unknown nid finishes the screen without ever setting a title,
        // as the error test shows, so waiting for the title alone would never end.
        waitFor { controller.get().isFinishing || controller.get().text(R.id.newsInfoImgTv).isNotEmpty() }
        return controller
    }

    private fun NewsInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun NewsInfoActivity.webView() = findViewById<WebView>(R.id.newsNestedWv)

    /** GET on the replacement server as member m1001: the "data" object of its answer. */
    private fun serverData(path: String): JsonObject {
        // Sends no method or body, so this is a plain GET. An error status makes inputStream
        // throw, which fails the test.
        val c = URL(System.getProperty("stormmedia.api") + path).openConnection() as HttpURLConnection
        c.setRequestProperty("X-SMG-Mid", "m1001")
        c.setRequestProperty("X-SMG-Token", "seed-token-m1001")
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /**
     * Each emission sets delivered and records the value. delivered separates "nothing emitted
     * yet" from "emitted null". For example, on a LiveData that first emits an empty list and then
     * one history row, await { !it.isNullOrEmpty() } goes past the first value and returns the
     * list holding the row.
     */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        var delivered = false
        var last: T? = null
        // observeForever needs no lifecycle owner, so the observer stays active for as long as the
        // test runs.
        observeForever { delivered = true; last = it }
        waitFor { delivered && done(last) }
        return last
    }

    /** Lets the screen's delayed steps run (thumb info after 300 ms, save-for-later status after 200 ms). */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    @Test
    fun articleOpensWithTitleAuthorTextAndIsAddedToTheHistory() {
        val article = open("4920001").get()
        // The title text must equal the seeded title of article 4920001 exactly.
        assertEquals("立法院三讀通過預算案 朝野協商落幕", article.text(R.id.newsInfoImgTv))
        assertTrue(article.text(R.id.newsInfoAuthorTv).isNotEmpty())
        assertEquals(View.VISIBLE, article.findViewById<View>(R.id.newsInfoSv).visibility)
        assertEquals(View.GONE, article.findViewById<View>(R.id.play_layout).visibility)
        // The body is loaded with loadDataWithBaseURL rather than a URL, so the shadow's recorded
        // data holds the article HTML that is checked here.
        val page = shadowOf(article.webView()).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("行政院表示將儘速執行。"))
        // A full-screen video gets the app's own poster (R.mipmap.video_poster).
        assertNotNull(shadowOf(article.webView()).webChromeClient.defaultVideoPoster)

        // await keeps checking until the list is non-empty, because the history insert can land
        // after the first emission.
        val history = MemberDataBaseHelper.getInstance(app).getHistoryById("4920001").await { !it.isNullOrEmpty() }
        // single() fails if there is more than one row, so opening the article once must add
        // exactly one history entry.
        assertEquals("立法院三讀通過預算案 朝野協商落幕", history!!.single().title)
    }

    @Test
    fun unknownArticleShowsTheErrorAndCloses() {
        val article = open("999999").get()
        // 999999 is not a seeded article, so open() returns through its isFinishing exit.
        assertTrue(article.isFinishing)
        assertEquals(app.getString(R.string.related_article_error), toast())
    }

    @Test
    fun textSizeChangesAndIsKeptForTheNextArticle() {
        val controller = open("4920003")
        val article = controller.get()
        article.findViewById<View>(R.id.changeTextFontBtn).performClick()
        // The popup is found through the application shadow, as the latest PopupWindow shown.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.text_plus_btn).performClick()
        // One plus step from the default level 1 gives level 2, which appears as a WebView
        // textZoom of 140 and a 20 sp title.
        assertEquals(140, article.webView().settings.textZoom)
        // The expected title size is 20 sp converted to pixels with the screen's own display
        // metrics, because textSize is reported in pixels.
        val titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, article.resources.displayMetrics)
        assertEquals(titleSize, article.findViewById<TextView>(R.id.newsInfoImgTv).textSize, 0.01f)
        // The preference is read only after the full teardown, so the screen may store fontLevel
        // at any point up to onDestroy.
        controller.pause().stop().destroy()
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("fontLevel", 0))

        // Resetting the static level to 1 forces the next screen to take level 2 from the stored
        // preference rather than from memory.
        StormMediaConfig.fontLevel = 1 // as in a new process
        val next = open("4920004").get()
        assertEquals(140, next.webView().settings.textZoom)
        assertEquals(titleSize, next.findViewById<TextView>(R.id.newsInfoImgTv).textSize, 0.01f)
        // The preference and the static level are reset at the end, so later tests in the same JVM
        // start from level 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("fontLevel").commit()
        StormMediaConfig.fontLevel = 1
    }

    @Test
    fun shareOpensTheChooserWithTheArticleLink() {
        val article = open("4920002").get()
        article.findViewById<View>(R.id.share_imgBtn).performClick()
        // The share button starts a chooser, and the real send intent sits inside it under
        // EXTRA_INTENT.
        val chooser = shadowOf(article).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only containment is checked, so the shared text may carry more than the article link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.newsportal.example/article/4920002"))
    }

    @Test
    fun memberSavesForLaterOnTheServerAndTheArticleShowsSavedNextTime() {
        logIn()
        val controller = open("4920004")
        // The favor-status look-up is one of the delayed posts, so the clock is advanced before
        // its result is awaited.
        later()
        // ViewModelProviders.of on the same activity returns the model held in that activity's
        // store. Waiting for a non-null checkFavorStatus means the button's first state is settled
        // before it is asserted unselected.
        waitFor { ViewModelProviders.of(controller.get())[FavorModel::class.java].checkFavorStatus.value != null }
        assertFalse(controller.get().findViewById<View>(R.id.readlater_imgBtn).isSelected)
        controller.get().findViewById<View>(R.id.readlaterBtn).performClick()
        // The server is checked only after pause, so the save must be sent no later than onPause.
        controller.pause()
        waitFor { serverData("/api/web/v1/member/collect/4920004/status").get("is_collect").asBoolean }
        controller.stop().destroy()

        val again = open("4920004")
        later()
        // On a fresh screen the button must come up selected purely from the server's saved
        // status.
        waitFor { again.get().findViewById<View>(R.id.readlater_imgBtn).isSelected }
        again.get().findViewById<View>(R.id.readlaterBtn).performClick()
        again.pause()
        // A second click on the reopened screen must clear the server's saved flag again.
        waitFor { !serverData("/api/web/v1/member/collect/4920004/status").get("is_collect").asBoolean }
    }

    @Test
    fun guestSavesForLaterInTheLocalDatabase() {
        val controller = open("4920005")
        // await { true } returns on the first emission.
        NewsInfoDataBaseHelper.getInstance(app).getReadlaterById("4920005").await { true } // the screen's own look-up is answered
        controller.get().findViewById<View>(R.id.readlaterBtn).performClick()
        // A guest's save is confirmed with the menu_save toast at once, before any database check.
        assertEquals(app.getString(R.string.menu_save), toast())
        controller.pause()
        // The row is expected only after pause and is compared by its seeded title. For a guest,
        // nothing is checked on the server.
        val row: ReadLaterData? = NewsInfoDataBaseHelper.getInstance(app).getReadlaterById("4920005").await { it != null }
        assertEquals("評論：房價與租金的雙重壓力", row!!.title)
        controller.stop().destroy()

        val again = open("4920005")
        // The reopened screen must show the saved state taken from the local row alone.
        waitFor { again.get().findViewById<View>(R.id.readlater_imgBtn).isSelected }
    }

    @Test
    fun likeRaisesTheCountOnTheServer() {
        logIn()
        val article = open("4920002").get()
        later()
        // Waiting for the count text to show means the initial like info has loaded before the
        // server's count is read.
        waitFor { article.text(R.id.thumbsCountTv).isNotEmpty() }
        val before = serverData("/api/web/v1/thumb/article/4920002").get("count").asInt
        article.findViewById<View>(R.id.thumbLayout).performClick()
        // For example, a server count of 7 must become the text 8 after one tap, and the server
        // must then report 8 as well.
        waitFor { article.text(R.id.thumbsCountTv) == "${before + 1}" }
        assertEquals(before + 1, serverData("/api/web/v1/thumb/article/4920002").get("count").asInt)
    }

    @Test
    fun emojiReactionShowsItsTitleAndCountAndAsksGuestsToLogIn() {
        val article = open("4920006").get()
        article.findViewById<View>(R.id.sadTimeTv).performClick()
        // As a guest, a reaction tap only opens a dialog and leaves the count at 0.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("0", article.text(R.id.sadTimeTv))

        logIn()
        article.findViewById<View>(R.id.sadTimeTv).performClick()
        // Once logged in, the same tap raises the count to 1 after the posted work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", article.text(R.id.sadTimeTv))
        // Child 1 of emotionImgLayout is taken as the reaction's title text, and it must match
        // comment_emot_1, the title of the sad reaction.
        val title = (article.findViewById<View>(R.id.emotionImgLayout) as android.view.ViewGroup).getChildAt(1) as TextView
        assertEquals(app.getString(R.string.comment_emot_1), title.text.toString())
        assertNotNull(article.findViewById<ImageView>(R.id.emotionImg).drawable)
    }

    @Test
    fun tappedPictureOpensTheLargePicture() {
        val article = open("4920001").get()
        val wv = article.webView()
        // The regex captures the href of the first link that wraps an img in the loaded HTML. The
        // !! fails the test if the article has none.
        val picture = Regex("<a href=\"([^\"]+)\"><img").find(shadowOf(wv).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        // true means the WebView does not navigate and the screen handles the tap itself. Here it
        // starts LargePictureActivity with the captured address.
        assertTrue(shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, picture))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(article).nextStartedActivity
        assertEquals(LargePictureActivity::class.java.name, started.component!!.className)
        assertEquals(picture, started.getStringExtra("large_picture_url"))

        // The large-picture screen is built from the exact intent the article started, so it
        // receives the same large_picture_url extra.
        val large = Robolectric.buildActivity(LargePictureActivity::class.java, started).setup().get()
        waitFor { large.findViewById<ImageView>(R.id.idImgLargePic).drawable != null }
    }

    @Test
    fun loginAndPremiumLinksOpenTheirScreens() {
        logIn()
        val article = open("4920003").get()
        val wv = article.webView()
        val client = shadowOf(wv).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://www.newsportal.example/member/login"))
        // The login link is opened for a result, so it is read from the for-result queue, not from
        // nextStartedActivity.
        assertEquals("ai.dranenor.app.ui.activity.LoginActivity", shadowOf(article).nextStartedActivityForResult.intent.component!!.className)
        val plan = "https://www.newsportal.example/member/premium-plan/"
        assertTrue(client.shouldOverrideUrlLoading(wv, plan))
        // The premium-plan link is opened in WebViewActivity, with the address passed unchanged
        // under webview_url.
        val web = shadowOf(article).nextStartedActivity
        assertEquals("ai.dranenor.app.ui.activity.WebViewActivity", web.component!!.className)
        assertEquals(plan, web.getStringExtra("webview_url"))
        // A trial link opens its screen only; a link whose id holds 404 stays in the article.
        val trial = "https://www.newsportal.example/premium/trial"
        assertTrue(client.shouldOverrideUrlLoading(wv, trial))
        assertEquals(trial, shadowOf(article).nextStartedActivity.getStringExtra("webview_url"))
        // false lets the WebView load the link itself, and the screen must not finish.
        assertFalse(client.shouldOverrideUrlLoading(wv, "https://www.newsportal.example/article/4049001"))
        assertFalse(article.isFinishing)
        // A WSJ link asks the server for the membership, then opens the WSJ plan page.
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://www.newsportal.example/wsj?url=https%3A%2F%2Fwww.wsj.com"))
        // nextStartedActivity removes each intent it returns, so an intent with other data is
        // dropped, and the safe call covers checks made before anything has started.
        waitFor { shadowOf(article).nextStartedActivity?.dataString == "https://www.newsportal.example/premium/wsj-plan" }
    }
}
