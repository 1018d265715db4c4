/*
 * Tests the notification list, the per-type notice settings, the push on/off switch, the hand-off
 * of a new push token, and the routing of push clicks, using members made by newMember. Each
 * member is a pair of mid (first) and token (second), sent as X-SMG headers. field() reads private
 * state through reflection: the fragment's item list and switch flag, the stub server's
 * device-token store, and the OneSignal click machinery. This lets the tests compare exact
 * internal lists with what the server endpoints report. Server effects are polled with waitFor,
 * except for one fixed sleep where there is no change to poll for.
 */
package ai.dranenor.app

import ai.dranenor.app.firebase.FirebaseService
import ai.dranenor.app.retrofit.apirequest.NotificationApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.fragment.CloudMessageSetFragment
import ai.dranenor.app.ui.fragment.NotificationMainFragment
import ai.dranenor.app.ui.fragment.NotificationOptionFragment
import ai.dranenor.app.ui.newfragment.NewStormHomeFragment
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.R
import com.onesignal.OneSignal
import com.onesignal.common.events.EventProducer
import com.onesignal.core.internal.time.ITime
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.internal.Notification
import com.onesignal.notifications.internal.NotificationClickEvent
import com.onesignal.notifications.internal.NotificationClickResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import kotlin.concurrent.thread

/** Notifications, their settings, push categories, the push token and push clicks. */
class NotificationTest : AppTest() {

    /** The cursors (sharePm.value) of the member's notifications as the server lists them, newest first. */
    private fun serverCursors(mid: String) =
        call("/v1/notice/$mid?limit=100")["data"].asJsonArray.map { it.asJsonObject["sharePm"].asJsonObject["value"].asString }

    /**
     * The result is null until the fragment has set its list, so comparing it with a list just
     * gives false while waitFor keeps checking. Items that are not NotificationData make the cast
     * throw.
     */
    private fun NotificationMainFragment.cursors() =
        (field("notificationItems") as List<*>?)?.map { (it as NotificationApi.NotificationData).sharePm.value }

    @Test
    fun notificationsListNewestFirstPageByTheirCursorAndClearTheBadge() {
        val member = newMember()
        val replier = newMember()
        // The member posts a comment on 4920006. Each reply to it from the second member is what
        // the test expects to create one notification for the commenting member.
        val comment = call("/api/web/v1/article_comment/create", form("nid", "4920006", "content", "first"),
            "X-SMG-Mid", member.first, "X-SMG-Token", member.second)["data"].asJsonObject["id"].asString
        // replies(n) posts n replies, with the contents "reply 0" up to "reply n-1".
        fun replies(n: Int) = repeat(n) {
            call("/api/web/v1/article_comment/reply", form("message_id", comment, "content", "reply $it"),
                "X-SMG-Mid", replier.first, "X-SMG-Token", replier.second)
        }
        // A badge count of 5 is stored first, so reading 0 later proves the screen reset it. The
        // default of -1 there separates a reset from a missing key.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("badgeCount", 5).commit()
        logIn(member)
        val activity = single("fragmentName" to "notification").get()
        val fragment = activity.supportFragmentManager.fragments.single() as NotificationMainFragment
        val hint = activity.findViewById<TextView>(R.id.hint_tv)
        // A new member has no notifications yet, so the list must be empty and the hint shown.
        waitFor { fragment.cursors() == emptyList<String>() && hint.visibility == View.VISIBLE }
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("badgeCount", -1))

        // With none held, pull to refresh asks for the first page: one row per notification, newest first.
        replies(12)
        activity.pullToRefresh()
        // With 12 replies, the server lists 12 cursors newest first, and the first page must hold
        // the 10 newest.
        waitFor { fragment.cursors() == serverCursors(member.first).take(10) }
        assertEquals(View.GONE, hint.visibility)
        val rv = activity.findViewById<RecyclerView>(R.id.refresh_rv)
        // The titles and contents of the rows must match the server's own first page of 10, in the
        // same order.
        val listed = call("/v1/notice/${member.first}?limit=10")["data"].asJsonArray.map { it.asJsonObject }
        assertEquals(listed.map { it["title"].asString }, rv.rows(android.R.id.text1))
        assertEquals(listed.map { it["content"].asString }, rv.rows(android.R.id.text2))

        // Dragging the list to its end brings the older ones after the held ones.
        rv.drag()
        // After the drag, the held list must equal all 12 cursors, with the older 2 appended at
        // the end.
        waitFor { fragment.cursors() == serverCursors(member.first) }
        assertEquals(12, rv.rows(android.R.id.text1).size)

        // Pull to refresh brings the newer ones before them.
        replies(2)
        // After 2 more replies there are 14 in all. Equality with the full server list proves that
        // the 2 newer ones were put before the held 12.
        activity.pullToRefresh()
        waitFor { fragment.cursors() == serverCursors(member.first) }
        assertEquals(14, fragment.cursors()!!.size)
    }

    /**
     * The fragment is hosted in a bare FragmentActivity. commitNow makes its view exist by the
     * time the pair is returned.
     */
    private fun openSettings(): Pair<org.robolectric.android.controller.ActivityController<FragmentActivity>, NotificationOptionFragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = NotificationOptionFragment.newInstance()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller to fragment
    }

    /**
     * Each settings row has a ToggleButton with the same list_toggle id, so the search starts from
     * the row's own id.
     */
    private fun NotificationOptionFragment.toggle(id: Int) = requireView().findViewById<android.view.View>(id).findViewById<ToggleButton>(R.id.list_toggle)

    /**
     * One int is returned per entry of notice_type, in the order the server lists them.
     */
    private fun serverSettings(mid: String) =
        call("/v1/member/$mid/notice")["notice_type"].asJsonArray.map { it.asJsonObject["result"].asInt }

    @Test
    fun settingSwitchedOffReadsBackOffAndLeavingKeepsTheServersValues() {
        val member = newMember()
        logIn(member)
        val (first, screen) = openSettings()
        // A new member's thumbs setting comes back checked, so waitFor here also marks that the
        // server's values have loaded.
        waitFor { screen.toggle(R.id.notice_thumbs).isChecked }
        screen.toggle(R.id.notice_thumbs).performClick()
        first.pause().stop().destroy()
        // The only change made is the thumbs toggle, so the single 0 in the list is its entry.
        waitFor { serverSettings(member.first) == listOf(1, 1, 1, 0, 1) }

        val (again, reopened) = openSettings()
        // new_article_set being checked shows that the reopened screen has loaded the server's
        // values.
        waitFor { reopened.toggle(R.id.new_article_set).isChecked }
        assertFalse(reopened.toggle(R.id.notice_thumbs).isChecked)
        assertTrue(listOf(R.id.new_follow, R.id.notice_follow, R.id.notice_comment).all { reopened.toggle(it).isChecked })
        // Leaving again writes back what the server sent, not the layout's defaults (all off).
        again.pause().stop().destroy()
        // The expected server state equals the current one, so there is no change to poll for, and
        // a fixed 300 ms pause gives any write made on leaving time to arrive.
        Thread.sleep(300)
        assertEquals(listOf(1, 1, 1, 0, 1), serverSettings(member.first))
    }

    @Test
    fun pushCategoriesScreenSwitchesPushOff() {
        logIn(newMember())
        val activity = single("fragmentName" to "cloud_message_set").get()
        val fragment = activity.supportFragmentManager.fragments.single() as CloudMessageSetFragment
        val row = activity.findViewById<android.view.View>(R.id.enableNotificationSet)
        assertEquals(activity.getString(R.string.push_message), row.findViewById<TextView>(R.id.list_tv).text.toString())
        val toggle = row.findViewById<ToggleButton>(R.id.list_toggle)
        toggle.performClick()
        // The private notificationEnable flag follows each click, true after the first click and
        // false after the second.
        assertEquals(true, fragment.field("notificationEnable"))
        toggle.performClick()
        assertEquals(false, fragment.field("notificationEnable"))
    }

    @Test
    fun newPushTokenIsHandedOnForTheMember() {
        val member = newMember()
        logIn(member)
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // nanoTime makes the token unique, so the store key can only come from this test.
        val token = "fcm-${System.nanoTime()}"
        // Firebase calls onNewToken on a background thread.
        thread { service.onNewToken(token) }
        // get(null) reads StubServer's static store, and deviceTokens inside it maps the text
        // "mid|token" to the platform name.
        @Suppress("UNCHECKED_CAST")
        val tokens = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!!
            .field("deviceTokens") as Map<String, String>
        // The map is written from another thread, so it is read inside a lock on the map itself.
        waitFor { synchronized(tokens) { tokens["${member.first}|$token"] == "android" } }
    }

    @Test
    fun newsPushClickOpensItsArticleAndOtherPushesJustTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // The click listener MainApplication registered, reached as the SDK fires it on a click.
        val lifecycle = OneSignal.Notifications.field("_notificationLifecycleService")!!
        @Suppress("UNCHECKED_CAST")
        val clicks = lifecycle.field("extOpenedCallback") as EventProducer<INotificationClickListener>
        // The payload puts a JSON string under custom, with a fresh value under i for each click
        // and the extra data under a. The started intent is then taken from the application
        // shadow.
        fun click(data: JSONObject): Intent {
            val payload = JSONObject().put("custom", JSONObject().put("i", "n${System.nanoTime()}").put("a", data).toString())
            // The Notification is built with the SDK's own time service, read from the same
            // lifecycle service.
            val event = NotificationClickEvent(Notification(payload, lifecycle.field("_time") as ITime), NotificationClickResult(null, null))
            clicks.fire { it.onClick(event) }
            return shadowOf(app).nextStartedActivity
        }

        val other = click(JSONObject().put("type", "follow").put("nid", "4920001"))
        // A push of type follow must not pass its nid on, even though the payload carries one.
        assertFalse(other.hasExtra("nid"))

        val news = click(JSONObject().put("type", "news").put("nid", "4920001"))
        assertEquals(MainActivity::class.java.name, news.component!!.className)
        // The flags are compared exactly, so the intent must carry NEW_TASK and REORDER_TO_FRONT
        // and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, news.flags)
        // MainActivity is built from the click's intent. idle() runs the posted work before the
        // home fragment is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java, news).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<NewStormHomeFragment>().single()
        // The home fragment's WebView must have loaded the page of the clicked article 4920001.
        assertEquals("https://app.portal.example/articles/4920001",
            shadowOf(home.requireView().findViewById<WebView>(R.id.cnwv_content)).lastLoadedUrl)
    }
}
