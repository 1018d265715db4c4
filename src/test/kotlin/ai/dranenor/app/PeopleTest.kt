/*
 * Drives the author page, the followed-authors and fans lists and the donation screens under
 * Robolectric, and checks each one against the backend whose base URL comes from the
 * stormmedia.api system property. The helpers build the page from an intent with an aid extra,
 * reach its data binding, click a view and return the activity it started, and read a list's texts
 * once its adapter has rows. Follow state is read straight from the server with plain GETs, so the
 * assertions see what was stored and not only what the screen shows. The tests share server state
 * and the static MainActivity.userMid.
 */
package ai.dranenor.app

import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.MemberPageActivity
import ai.dranenor.app.ui.activity.SingleFragmentActivity
import ai.dranenor.app.ui.fragment.DonateAuthorFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.MemberMainLayoutNewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

class PeopleTest : AppTest() {

    /**
     * setup() takes MemberPageActivity through its start-up lifecycle, with the author id as the
     * aid extra.
     */
    private fun page(aid: String) = Robolectric.buildActivity(MemberPageActivity::class.java,
        Intent().putExtra("aid", aid)).setup().get()

    /**
     * The layout is bound with data binding and set as the content view, so its binding is found
     * on the first child of android.R.id.content; the !! makes the test fail at once if no binding
     * is there.
     */
    private val MemberPageActivity.binding
        get() = DataBindingUtil.getBinding<MemberMainLayoutNewBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun Activity.click(view: View): Intent {
        view.performClick()
        // Idling the main looper lets any work posted by the click run before the shadow is asked
        // which activity was started.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the next started intent off the shadow's queue, so each click
        // sees only what it started.
        return shadowOf(this).nextStartedActivity
    }

    private fun listed(activity: Activity, rvId: Int, textId: Int): List<String> {
        val rv = activity.findViewById<RecyclerView>(rvId)
        // The wait ends only when the adapter has a row, so this helper is meant for lists that
        // are expected to be non-empty.
        waitFor { rv.adapter!!.itemCount > 0 }
        return rv.rows(textId)
    }

    /**
     * Fans of author aid as the server reports them, asked on behalf of m1001; callers look for a
     * "mid" substring in the raw JSON instead of parsing it.
     */
    private fun fansOf(aid: String) = URL(System.getProperty("stormmedia.api") +
            "/api/mobile/v1/getFansList?aid=$aid&mid=&self=m1001").readText()

    /**
     * Authors followed by member mid, asked as that member; callers look for an "aid" substring in
     * the response.
     */
    private fun followedBy(mid: String) = URL(System.getProperty("stormmedia.api") +
            "/api/mobile/v1/getSubscibeList?mid=$mid&self=$mid").readText()

    @Test
    fun collaboratorPageShowsTheAuthorItsCountsAndTabs() {
        val page = page("a3")
        val fans = page.binding.countFansTv
        // The fans counter becoming visible is taken as the sign that the author data has arrived;
        // a3 is expected to have one follower, two articles and one tab.
        waitFor { fans.visibility == View.VISIBLE }
        assertEquals("陳美玲", page.binding.memberTitleTv.text.toString())
        assertEquals("1 followers", fans.text.toString())
        assertEquals("2 articles", page.binding.countArticlesTv.text.toString())
        val tabs = page.binding.memberTabLayout
        assertEquals(listOf("文章"), (0 until tabs.tabCount).map {
            // Each tab has a custom view, so the title is read from its tab_title_tv and not from
            // the tab's own text.
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title_tv).text.toString()
        })
    }

    @Test
    fun followingFromThePageListsTheAuthorAndTheFanAndUnfollowingRemovesBoth() {
        logIn()
        // The member keeps following a1 (seeded; other tests may have changed it), so the list never empties.
        URL(System.getProperty("stormmedia.api") + "/api/mobile/v1/subscribe?mid=m1001&type=author&target=a1&subscribe=true").readText()
        val page = page("a3")
        waitFor { page.memberModel.getSubscribedData.value != null }
        val follow = page.binding.memberSubscribedBtn
        assertFalse(follow.isSelected)
        // The current background drawable is kept so that, after the follow, the test can show
        // that the button's look changed.
        val unfollowedLook = follow.background.current

        follow.performClick()
        // The test waits on the server's list and not on the button, so the checks below see the
        // stored follow.
        waitFor { followedBy("m1001").contains("\"aid\":\"a3\"") }
        assertTrue(follow.isSelected)
        assertNotSame(unfollowedLook, follow.background.current)
        // A fresh followed-authors screen loads from the server, so it reflects the follow just
        // made.
        assertTrue("陳美玲" in listed(single("fragmentName" to "author_list").get(), R.id.commonRv, R.id.sa_name_tv))
        // The returned intent is reused below to build the fans screen exactly as the app would
        // start it.
        val fansList = page.click(page.binding.countFansTv)
        assertEquals("fans_list", fansList.getStringExtra("fragmentName"))
        assertTrue(fansOf("a3").contains("\"mid\":\"m1001\""))
        val fans = Robolectric.buildActivity(SingleFragmentActivity::class.java, fansList).setup().get()
        // The fans list uses the id common_rv, while the followed-authors list uses commonRv.
        assertTrue("小明" in listed(fans, R.id.common_rv, R.id.sa_name_tv))

        // A second click on the selected button unfollows, and both server lists must then drop
        // the pair.
        follow.performClick()
        waitFor { !followedBy("m1001").contains("\"aid\":\"a3\"") }
        assertFalse("陳美玲" in listed(single("fragmentName" to "author_list").get(), R.id.commonRv, R.id.sa_name_tv))
        assertFalse(fansOf("a3").contains("\"mid\":\"m1001\""))
    }

    @Test
    fun leavingTheFollowedListUnfollowsOnlyTheAuthorsSwitchedOff() {
        // The member is chosen by writing the static userMid instead of logging in; m1002 is
        // expected to follow exactly two authors.
        MainActivity.userMid = "m1002"
        val list = single("fragmentName" to "author_list")
        val rv = list.get().findViewById<RecyclerView>(R.id.commonRv)
        assertEquals(listOf("林志遠", "陳美玲"), listed(list.get(), R.id.commonRv, R.id.sa_name_tv).sorted())
        // Finds the row that holds the author to switch off, because the test does not rely on the
        // order of the list.
        val row = (0 until 2).first { rv.findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<TextView>(R.id.sa_name_tv).text.toString() == "林志遠" }
        // A width above zero shows that the row has been laid out, so the click below lands on a
        // real view.
        assertTrue(rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.sa_name_tv).width > 0)
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.subscribed_btn).performClick()
        // The test expects the unfollow to be sent when the list is left, so it closes the screen
        // before checking the server; the other author must stay followed.
        list.pause().stop().destroy()
        waitFor { !followedBy("m1002").contains("\"aid\":\"a1\"") }
        assertTrue(followedBy("m1002").contains("\"aid\":\"a3\""))

        // A list that fails to load says so.
        MainActivity.userMid = "m404"
        // With m404 as the member, the load is expected to fail and the no_data_hint view to show.
        val failed = single("fragmentName" to "author_list").get()
        waitFor { failed.findViewById<View>(R.id.no_data_hint).visibility == View.VISIBLE }
    }

    @Test
    fun guestFollowingFromThePageIsAskedToLogIn() {
        val page = page("a2")
        waitFor { page.binding.countFansTv.visibility == View.VISIBLE }
        // logIn is not called here, so the click must bring up a dialog, found through the latest
        // dialog that Robolectric recorded.
        page.binding.memberSubscribedBtn.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unknownAuthorShowsNoDataAndCloses() {
        // The server is expected not to know a404, so the page shows the No data toast and
        // finishes itself.
        val page = page("a404")
        waitFor { page.isFinishing }
        assertEquals("No data", toast())
    }

    @Test
    fun donateButtonOnTheAuthorPageOpensTheCheckout() {
        logIn()
        val page = page("a1")
        waitFor { page.binding.donateBtn.visibility == View.VISIBLE }
        val next = page.click(page.binding.donateBtn)
        assertEquals("ai.dranenor.app.ui.activity.WebViewActivity", next.component!!.className)
        // The checkout is passed as a path relative to the site, not as a full URL.
        assertEquals("donate/author/a1/checkout", next.getStringExtra("webview_url"))
    }

    @Test
    fun donationMessagesAreListedForTheAuthorAndForTheArticle() {
        // Both message lists are the same SingleFragmentActivity, picked by fragmentName and keyed
        // by aid or nid; the expected lists are in display order.
        val author = single("fragmentName" to "author_donate_msg_list", "aid" to "a1").get()
        assertEquals(listOf("請繼續追蹤外交新聞。", "一直都有在看你的文章，加油！"),
            listed(author, R.id.common_rv, R.id.thumbContentTextView))
        val article = single("fragmentName" to "article_donate_msg_list", "nid" to "4920001").get()
        assertEquals(listOf("謝謝整理得這麼清楚。", "好報導，支持深入採訪！"),
            listed(article, R.id.common_rv, R.id.thumbContentTextView))
    }

    @Test
    fun authorDonationPanelListsMessagesAndOpensTheFullListAndTheCheckout() {
        logIn()
        // A bare AppCompatActivity hosts the panel so that it is tested on its own; commitNow
        // attaches it synchronously before the list is read.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content,
            DonateAuthorFragment().apply { arguments = Bundle().apply { putString("aid", "a1") } }).commitNow()
        assertEquals(2, listed(host, R.id.donate_rv, R.id.thumbContentTextView).size)
        // The more button must open the full author list for the same aid, and the donate button
        // the same checkout path the author page uses.
        val more = host.click(host.findViewById(R.id.more_btn))
        assertEquals("author_donate_msg_list", more.getStringExtra("fragmentName"))
        assertEquals("a1", more.getStringExtra("aid"))
        assertEquals("donate/author/a1/checkout", host.click(host.findViewById(R.id.donate_btn)).getStringExtra("webview_url"))
    }
}
