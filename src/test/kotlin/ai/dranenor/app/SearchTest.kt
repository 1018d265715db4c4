/*
 * Runs keyword searches in SearchActivity and checks the result tabs, which are the child
 * fragments of its single SearchResultFragment: two article tabs told apart by publisher ("all"
 * and "storm") and one author tab. A search sets the text, fires the IME search action and idles
 * the main looper. Results arrive later, so each test waits on an adapter count or on the hint
 * view. Rows are read after a forced 1080×1920 layout so that their view holders exist. Following
 * an author is checked against the server's followed list for m1001.
 */
package ai.dranenor.app

import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.SearchActivity
import ai.dranenor.app.ui.fragment.SearchArticleFragment
import ai.dranenor.app.ui.fragment.SearchAuthorFragment
import ai.dranenor.app.ui.fragment.SearchResultFragment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL

class SearchTest : AppTest() {

    private fun search(keyword: String): SearchActivity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.edt.setText(keyword)
        // Fires the keyboard's search action the way pressing search would; the results may still
        // be loading when this returns.
        activity.edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SearchActivity.tabs() = supportFragmentManager.fragments
        .filterIsInstance<SearchResultFragment>().single().childFragmentManager.fragments

    private fun SearchActivity.articleTab(publisher: String) =
        tabs().filterIsInstance<SearchArticleFragment>().single { it.publisher == publisher }

    private fun SearchActivity.authorTab() = tabs().filterIsInstance<SearchAuthorFragment>().single()

    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its rows;
        // without this, findViewHolderForAdapterPosition returns null for rows that were never
        // laid out, and only rows that fit in that area get a holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map {
        row(it).findViewById<TextView>(R.id.rl_content_tv).text.toString()
    }

    /**
     * Authors that m1001 follows, asked as m1001 itself; tests look for an "aid" substring in the
     * raw response.
     */
    private fun followedAuthors() = URL(System.getProperty("stormmedia.api") +
            "/api/mobile/v1/getSubscibeList?mid=m1001&self=m1001").readText()

    @Test
    fun keywordListsExactlyTheMatchingArticlesInBothArticleTabs() {
        val activity = search("AI")
        val all = activity.articleTab("all")
        val own = activity.articleTab("storm")
        // The two tabs load separately, so the wait holds until both have rows.
        waitFor { all.articleRv!!.adapter!!.itemCount > 0 && own.articleRv!!.adapter!!.itemCount > 0 }
        // Both tabs must list exactly these two articles, in this order.
        val expected = listOf("生成式 AI 進入校園 教師如何因應", "半導體出口創新高 AI 伺服器需求帶動")
        assertEquals(expected, all.articleRv!!.titles())
        assertEquals(expected, own.articleRv!!.titles())
        assertEquals(View.VISIBLE, all.articleRv!!.visibility)
        // When there are results, the list is shown and the hint is hidden.
        assertEquals(View.GONE, all.hintTv.visibility)
    }

    @Test
    fun ownSiteTabLeavesOutOtherPublishersArticles() {
        val activity = search("聯準會")
        val all = activity.articleTab("all")
        val own = activity.articleTab("storm")
        // The own-site tab has no match, so it shows its hint instead; that is what the wait
        // watches for that tab.
        waitFor { all.articleRv!!.adapter!!.itemCount > 0 && own.hintTv.visibility == View.VISIBLE }
        assertEquals(listOf("美國聯準會維持利率不變 市場關注降息時點"), all.articleRv!!.titles())
        assertEquals(0, own.articleRv!!.adapter!!.itemCount)
    }

    @Test
    fun keywordMatchingNothingShowsTheEmptyMessage() {
        val activity = search("沒有這種新聞")
        val all = activity.articleTab("all")
        waitFor { all.hintTv.visibility == View.VISIBLE }
        assertEquals("No results found.", all.hintTv.text.toString())
        assertEquals(View.GONE, all.articleRv!!.visibility)
    }

    @Test
    fun newKeywordReplacesTheResults() {
        val activity = search("AI")
        val all = activity.articleTab("all")
        // A second search in the same activity must replace the first results, not add to them:
        // the count drops from two to one.
        waitFor { all.articleRv!!.adapter!!.itemCount == 2 }
        activity.edt.setText("颱風")
        activity.edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { all.articleRv!!.adapter!!.itemCount == 1 }
        assertEquals(listOf("颱風季提前報到 氣象署提醒民眾防災準備"), all.articleRv!!.titles())
    }

    @Test
    fun tappingAnArticleOpensIt() {
        val activity = search("颱風")
        val all = activity.articleTab("all")
        waitFor { all.articleRv!!.adapter!!.itemCount == 1 }
        // Clicking the only row must start NewsInfoActivity with that article's nid.
        all.articleRv!!.row(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("ai.dranenor.app.ui.activity.NewsInfoActivity", next.component!!.className)
        assertEquals("4920003", next.getStringExtra("nid"))
    }

    @Test
    fun followingAnAuthorFromTheResultsMakesTheServerListThem() {
        MainActivity.userMid = "m1001"
        MainActivity.userToken = "seed-token-m1001"
        // a2 must not be followed beforehand, or the check after the click would prove nothing.
        assertTrue(!followedAuthors().contains("\"aid\":\"a2\""))
        val activity = search("張雅婷")
        val authors = activity.authorTab()
        waitFor { authors.authorRv!!.adapter!!.itemCount == 1 }
        val follow = authors.authorRv!!.row(0).findViewById<View>(R.id.subscribed_btn)
        follow.performClick()
        // The button turning selected is waited for before the server is asked.
        waitFor { follow.isSelected }
        assertTrue(followedAuthors().contains("\"aid\":\"a2\""))
    }

    @Test
    fun guestFollowingAnAuthorGoesToLogin() {
        val activity = search("林志遠")
        val authors = activity.authorTab()
        waitFor { authors.authorRv!!.adapter!!.itemCount == 1 }
        // No member is set in this test, so the follow button must send the user to the login
        // fragment.
        authors.authorRv!!.row(0).findViewById<View>(R.id.subscribed_btn).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("ai.dranenor.app.ui.activity.SingleFragmentActivity", next.component!!.className)
        assertEquals("login", next.getStringExtra("fragmentName"))
    }

    @Test
    fun tappingAnAuthorOpensTheAuthorPage() {
        val activity = search("林志遠")
        val authors = activity.authorTab()
        waitFor { authors.authorRv!!.adapter!!.itemCount == 1 }
        // Clicking the author row must open MemberPageActivity with that author's aid.
        authors.authorRv!!.row(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("ai.dranenor.app.ui.activity.MemberPageActivity", next.component!!.className)
        assertEquals("a1", next.getStringExtra("aid"))
    }
}
