/*
 * Shows search results on three pages, with a tab strip and a view pager that are kept in step so
 * that choosing either one moves the other. initViews builds the adapter from searchTabs, gives
 * each tab a custom title view, and highlights tab 0 after 300 ms. When a tab is selected, its
 * title turns red on the tab_select drawable and the keyboard is hidden; when a tab is left, its
 * title goes back to black on tab_unselect. updateAdapter reruns the search on the pages the
 * adapter has created, then rebuilds the tabs. initViews must run first, because it sets the
 * lateinit fields.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.adapter.SearchTabAdapter
import ai.dranenor.app.ui.activity.SearchActivity
import ai.dranenor.app.utils.getColor
import ai.dranenor.app.utils.setBackgroundDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.SearchPageTabItemBinding
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.textColor

class SearchResultFragment : BaseFragment(), TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener {

    companion object

    /**
     * The cast happens on first use, so this throws if the fragment is not attached to a
     * SearchActivity.
     */
    val searchActivity: SearchActivity by lazy { activity as SearchActivity }
    private val searchTabs = arrayOf("所有文章", "範例新聞", "用戶")
    private lateinit var searchTabAdapter: SearchTabAdapter
    private lateinit var searchTb: TabLayout
    private lateinit var searchVp: ViewPager
    private var oldPage: Int = 0
    /**
     * Set only in onTabSelected, so that updateAdapter can highlight the same tab again after
     * rebuilding the tabs.
     */
    private var currentPage: Int = 0
    private var progressBar: FrameLayout? = null

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_search_result_layout, container, false)
    }

    override fun initViews(view: View) {
        searchTb = view.findViewById(R.id.searchTb)
        searchVp = view.findViewById(R.id.searchVp)
        searchTb.addOnTabSelectedListener(this)
        searchVp.addOnPageChangeListener(this)
        searchTabAdapter = SearchTabAdapter(childFragmentManager, searchTabs)
        searchVp.adapter = searchTabAdapter
        // Keeps every page except the visible one alive, which is 2 for three tabs; a single tab
        // falls back to 1.
        searchVp.offscreenPageLimit = when {
            searchTabs.size > 1 -> searchTabs.size - 1
            else -> 1
        }
        // This rebuilds the tabs from the adapter, so setTabs must come after it.
        searchTb.setupWithViewPager(searchVp)
        searchTb.tabMode = TabLayout.MODE_FIXED
        setTabs()
        Handler().postDelayed({
            updateTab(0)
        }, 300)
        // showProgress does nothing until this line runs, because progressBar is still null.
        progressBar = view.findViewById(R.id.progressBar)
    }

    /**
     * notifyDataSetChanged runs before the per-page searches.
     */
    fun updateAdapter() {
        searchTabAdapter.notifyDataSetChanged()
        // Only pages the adapter has already created are searched; indexes 0 and 1 hold article
        // lists and index 2 the author list, matching the order of searchTabs.
        if (searchTabAdapter.fragments[0] != null)
            (searchTabAdapter.fragments[0] as SearchArticleFragment).searchArticle()
        if (searchTabAdapter.fragments[1] != null)
            (searchTabAdapter.fragments[1] as SearchArticleFragment).searchArticle()
        if (searchTabAdapter.fragments[2] != null)
            (searchTabAdapter.fragments[2] as SearchAuthorFragment).searchAuthor()
        // setTabs replaces every tab's view with a fresh, unhighlighted one, so updateTab must
        // follow to highlight currentPage again.
        setTabs()
        updateTab(currentPage)
    }

    override fun initData() {

    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) {
        oldPage = tab.position
        resetTab(tab.position)
    }

    /**
     * Changing currentItem also fires onPageSelected, so one tap can highlight the same tab twice.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        searchVp.currentItem = tab.position
        currentPage = tab.position
        updateTab(tab.position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        Unit

    /**
     * A swipe arrives here, and selecting the matching tab then runs onTabSelected, which updates
     * currentPage.
     */
    override fun onPageSelected(position: Int) {
        searchTb.getTabAt(position)?.select()
        updateTab(position)
    }

    private fun setTabs() {
        for (i in 0 until searchTabs.size) {
            val binding: SearchPageTabItemBinding = SearchPageTabItemBinding.inflate(
                LayoutInflater.from(context),
                searchTb,
                false
            )
            binding.title = searchTabs[i]
            searchTb.getTabAt(i)?.customView = binding.root
        }
    }

    /**
     * Only a titleTv inside the custom view is reset; tabs without one are left as they are.
     */
    private fun resetTab(position: Int) {
        searchTb.getTabAt(position)?.customView?.also { view ->
            view.findViewById<TextView>(R.id.titleTv)?.also {
                it.textColor = getColor(it.context, R.color.black_2)
                it.background = setBackgroundDrawable(it.context, R.color.tab_unselect)
            }
        }
    }

    /**
     * hideSoftInput runs even when there is no tab at this position.
     */
    private fun updateTab(position: Int) {
        searchTb.getTabAt(position)?.also { tab ->
            tab.customView?.findViewById<TextView>(R.id.titleTv)?.also {
                it.textColor = getColor(searchActivity, R.color.red)
                it.background = setBackgroundDrawable(searchActivity, R.drawable.tab_select)
            }
        }
        hideSoftInput()
    }

    fun showProgress(isShow: Boolean) {
        progressBar?.also {
            // Any value other than true gives GONE, so the hidden bar takes no layout space.
            it.visibility = when (isShow) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
