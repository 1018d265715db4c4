package ai.dranenor.app

import ai.dranenor.app.aac.model.FavorModel
import ai.dranenor.app.adapter.ChannelItemDragAdapter
import ai.dranenor.app.dao.HistoryData
import ai.dranenor.app.database.MemberDataBaseHelper
import ai.dranenor.app.retrofit.apirequest.FavorApi
import ai.dranenor.app.ui.fragment.FavorFragment
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.calraria.stormmedia.R
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A request to the replacement server (POST when there is a body; headers as name, value, ...). */
internal fun call(path: String, body: RequestBody? = null, vararg headers: String) =
    OkHttpClient().newCall(Request.Builder().url(System.getProperty("stormmedia.api") + path)
        .apply { headers.toList().chunked(2).forEach { header(it[0], it[1]) } }
        .apply { if (body != null) post(body) }.build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

/** A fresh member (mid to token), so the shared store holds nothing of theirs yet. */
internal fun newMember(): Pair<String, String> {
    // A unique email on every call, so each call registers a new member.
    val o = call("/v1/member/register", form("email", "m${System.nanoTime()}@example.com", "password", "secret123", "phone", ""))
    // mid and accessToken are what logIn takes.
    return o["mid"].asString to o["accessToken"].asString
}

/**
 * Pairs given as name, value, ... An odd count throws IndexOutOfBoundsException on the last,
 * single-element chunk.
 */
internal fun form(vararg kv: String) = FormBody.Builder().apply { kv.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()

/** The text of view [textId] in every row, the list laid out tall enough to hold them all. */
internal fun RecyclerView.rows(textId: Int): List<String> {
    // An exact height of 5000 px, so every row that fits gets a view holder.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return (0 until adapter!!.itemCount).map {
        // !! fails the test if a row lies beyond the 5000 px.
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(textId).text.toString()
    }
}

/** A pull on the screen's swipe-refresh list, as a finger's: its refresh listener runs. */
internal fun Activity.pullToRefresh() =
    (findViewById<SwipeRefreshLayout>(R.id.common_swipe_r_l).field("mListener") as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** A drag of the list, as a finger's: its scroll listeners hear the drag start and a scroll. */
@Suppress("UNCHECKED_CAST")
internal fun RecyclerView.drag() = (field("mScrollListeners") as List<RecyclerView.OnScrollListener>).forEach {
    // The listeners are called directly; the list itself does not scroll.
    it.onScrollStateChanged(this, RecyclerView.SCROLL_STATE_DRAGGING)
    // dy 40 is a scroll down, towards the list's end.
    it.onScrolled(this, 0, 40)
}

/** A private field of this object or of a superclass (library internals the tests reach into). */
internal fun Any.field(name: String): Any? {
    var c: Class<*>? = javaClass
    // Walks up to the class that declares name. If no class declares it, c!! throws
    // NullPointerException past Object.
    while (c!!.declaredFields.none { it.name == name }) c = c.superclass
    return c.getDeclaredField(name).apply { isAccessible = true }.get(this)
}

/** Favourites, channel list and reading history. */
class ListsTest : AppTest() {

    /**
     * Returns the id of the new favourite; that id is what the list's order and paging go by.
     */
    private fun addFavour(member: Pair<String, String>, nid: String): String =
        call("/api/web/v1/member/collect/$nid", form(),
            "X-SMG-Mid", member.first, "X-SMG-Token", member.second)["data"].asJsonObject["id"].asString

    @Suppress("UNCHECKED_CAST")
    private fun FavorFragment.ids() = (field("favorListItem") as List<FavorApi.FavorData.AdmFavorABean>?)?.map { it.id }

    @Test
    fun favouritesListNewestFirstAndPageByTheirIds() {
        val member = newMember()
        logIn(member)
        val activity = single("fragmentName" to "favor").get()
        val fragment = activity.supportFragmentManager.fragments.single() as FavorFragment
        val none = activity.findViewById<View>(R.id.no_favor_layout)
        // A new member has no favourites, so the empty layout shows.
        waitFor { fragment.ids() == emptyList<String>() && none.visibility == View.VISIBLE }

        // With none held, pull to refresh asks for the first page again: one row per article, newest first.
        val first = listOf("4920001", "4920002", "4920003").map { addFavour(member, it) }
        activity.pullToRefresh()
        // Newest first: the last one added comes first.
        waitFor { fragment.ids() == first.reversed() }
        assertEquals(View.GONE, none.visibility)
        val rv = activity.findViewById<RecyclerView>(R.id.refresh_rv)
        // The rows must show the server's titles and authors in the server's order.
        val listed = call("/api/web/v1/member/collect/${member.first}")["data"].asJsonArray.map { it.asJsonObject }
        assertEquals(listed.map { it["title"].asString }, rv.rows(R.id.rl_content_tv))
        assertEquals(listed.map { it["author"].asString }, rv.rows(R.id.rl_author_name))

        // Pull to refresh asks for the items newer than the first one held.
        val newer = listOf("4920004", "4920005").map { addFavour(member, it) }
        activity.pullToRefresh()
        waitFor { fragment.ids() == (first + newer).reversed() }
        assertEquals(5, rv.rows(R.id.rl_content_tv).size)

        // Dragging the list to its end asks for the items older than the last one: there are none.
        var answers = 0
        // Observing delivers the value already held, so answers reaches 2 only with one more
        // answer.
        ViewModelProviders.of(fragment).get(FavorModel::class.java).favorData.observeForever { answers++ }
        rv.drag()
        waitFor { answers == 2 }
        // There are no older items, so the list stays as it was.
        assertEquals((first + newer).reversed(), fragment.ids())
    }

    @Test
    fun anotherMembersFavouritesWithoutTitleBarShowTheHintOnlyWhenThereAreNone() {
        val other = newMember()
        logIn()
        // Another member's favourites without a title bar: the hint text stands in for the empty
        // layout.
        val activity = single("fragmentName" to "favor", "arg_targetmid" to other.first, "arg_showtb" to false).get()
        val fragment = activity.supportFragmentManager.fragments.single() as FavorFragment
        val hint = activity.findViewById<TextView>(R.id.hint_tv)
        waitFor { fragment.ids() == emptyList<String>() && hint.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.favor_hint_no_tb), hint.text.toString())
        // Without a title bar, the empty layout is not in the view at all.
        assertNull(activity.findViewById(R.id.no_favor_layout))

        val id = addFavour(other, "4920006")
        activity.pullToRefresh()
        waitFor { fragment.ids() == listOf(id) }
        assertEquals(View.GONE, hint.visibility)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.refresh_rv).rows(R.id.rl_content_tv).size)
    }

    private fun names(rv: RecyclerView) =
        (rv.adapter as ChannelItemDragAdapter).data.filter { it.itemType in listOf(3, 4, 5, 7) }.map { "${it.name}:${it.itemType}" }

    private fun RecyclerView.cell(name: String) =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_channelname)?.text == name }

    private fun RecyclerView.touch(action: Int, at: View) {
        val e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
            at.left + at.width / 2f, at.top + at.height / 2f, 0)
        dispatchTouchEvent(e)
        e.recycle()
        // 50 ms of main-looper time so that the work the gesture posts runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun channelRemovedAndChannelDraggedStaySoWhenTheScreenIsRecreated() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes the list synchronously, before the screen opens and reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ChannelList", """[
            {"cid":"118","name":"政治","displayMode":-1,"mediaImage":"","isMedia":false},
            {"cid":"117","name":"國際","displayMode":1,"mediaImage":"","isMedia":false},
            {"cid":"23083","name":"財經","displayMode":1,"mediaImage":"","isMedia":false},
            {"cid":"2","name":"評論","displayMode":1,"mediaImage":"","isMedia":false},
            {"cid":"104","name":"生活","displayMode":0,"mediaImage":"","isMedia":false}]""").commit()
        val controller = single("fragmentName" to "channel_list")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val rv = controller.get().supportFragmentManager.fragments.single().view as RecyclerView
        // The types come from each saved channel's displayMode.
        assertEquals(listOf("政治:5", "國際:3", "財經:3", "評論:3", "生活:4"), names(rv))

        // Tapping a channel of mine sends it to the other channels.
        rv.cell("國際").findViewById<View>(R.id.iv_channel).performClick()
        // 500 ms lets the move animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("政治:5", "財經:3", "評論:3", "國際:4", "生活:4"), names(rv))

        // Long press and drag 評論 onto 財經.
        rv.touch(MotionEvent.ACTION_DOWN, rv.cell("評論"))
        // The long click is what starts the drag, since ItemDragHelperCallBack turns long-press
        // drag off.
        rv.cell("評論").findViewById<View>(R.id.iv_channel).performLongClick()
        // The list takes the gesture over on the first move (its children get a cancel), then drags.
        rv.touch(MotionEvent.ACTION_MOVE, rv.cell("財經"))
        // The second move to the same cell is the first real drag step.
        rv.touch(MotionEvent.ACTION_MOVE, rv.cell("財經"))
        rv.touch(MotionEvent.ACTION_UP, rv.cell("評論"))
        assertEquals(listOf("政治:5", "評論:3", "財經:3", "國際:4", "生活:4"), names(rv))

        // The recreated screen has to read back the order saved on drop.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val again = controller.get().supportFragmentManager.fragments.single().view as RecyclerView
        assertEquals(listOf("政治:5", "評論:3", "財經:3", "國際:4", "生活:4"), names(again))

        // The same fragment's view made again (back from another screen) lists each channel once.
        val fragments = controller.get().supportFragmentManager
        val fragment = fragments.fragments.single()
        // Detach and attach make the same fragment build its view again.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val made = fragment.view as RecyclerView
        assertEquals(listOf("政治:5", "評論:3", "財經:3", "國際:4", "生活:4"), names(made))

        // Holding a channel down buzzes after 700 ms.
        made.touch(MotionEvent.ACTION_DOWN, made.cell("評論"))
        // These 650 ms plus the 50 ms idled by touch make up the 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650))
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
    }

    @Test
    fun historyRowWrittenForAnArticleReadsBack() {
        val app = RuntimeEnvironment.getApplication()
        val helper = MemberDataBaseHelper.getInstance(app)
        val nid = "4920002"
        helper.insertHistoryData(app, ProcessLifecycleOwner.get(), HistoryData(nid = nid, title = "半導體出口創新高",
            author = "張雅婷", imageUrls = listOf("/static/images/4920002-1.png"), imageUrl = "/static/images/4920002-1.png",
            publishTime = "2024-03-08 09:30:00", readTime = 1709860000000))
        var rows: List<HistoryData>? = null
        helper.getHistoryById(nid).observeForever { rows = it }
        waitFor { rows?.isNotEmpty() == true }
        // The list's last row is taken as the one just written.
        val row = rows!!.last()
        assertEquals(listOf("半導體出口創新高", "張雅婷", "2024-03-08 09:30:00"), listOf(row.title, row.author, row.publishTime))
        assertEquals(listOf("/static/images/4920002-1.png"), row.imageUrls)
        // readTime comes back as the same epoch-millisecond Long.
        assertEquals(1709860000000, row.readTime)
    }
}
