/*
 * Shows paged article search results for one publisher inside SearchActivity, using a
 * SearchViewModel shared with that activity. Each request passes the activity's edit-field text to
 * the view model's action. Results come back through LiveData observed in initData, and each page
 * is appended to a list that the adapter shares. A scroll listener asks for the next page when
 * scrolling stops on the last row, gated by next and getNewData. The observers and
 * onSupportVisible use fields set in initViews, so that method must run first.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.SearchArticle
import ai.dranenor.app.aac.model.SearchViewModel
import ai.dranenor.app.adapter.SearchArticleAdapter
import ai.dranenor.app.retrofit.apirequest.SearchArticleApi
import ai.dranenor.app.ui.ItemDecoration.ListPaddingDecoration
import ai.dranenor.app.ui.activity.SearchActivity
import ai.dranenor.app.utils.dpToPx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.SearchRvLayoutBinding

class SearchArticleFragment : BaseFragment() {

    companion object {
        /**
         * The publisher picks which LiveData initData observes; the default searches all
         * publishers.
         */
        fun newInstance(publisher: String = SearchArticle.PUBLISHER_ALL) =
            SearchArticleFragment().apply {
                this.publisher = publisher
                arguments = Bundle()
            }
    }

    var articleRv: RecyclerView? = null
        private set
    lateinit var newsListAdapter: SearchArticleAdapter
    private lateinit var searchViewModel: SearchViewModel
    /**
     * The adapter receives this same list instance, so clearing or appending here changes what it
     * displays; reassigning the field would detach them.
     */
    private var searchArticleData: MutableList<SearchArticleApi.ArticleListItem> = ArrayList()
    lateinit var hintTv: TextView
    /**
     * This is false while a next-page request is pending and set back to true when any result
     * arrives, so one stop at the bottom sends only one request.
     */
    var getNewData = true
    /**
     * Holds the page cursor from the latest result; -1 means no further page is known, which
     * blocks paging.
     */
    var next = -1
        private set
    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    val searchActivityHost: SearchActivity by lazy {
        getActivity() as SearchActivity
    }
    lateinit var searchActivity: SearchActivity
    private lateinit var binding: SearchRvLayoutBinding

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = SearchRvLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    var publisher: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one view model with the activity, so results posted there
        // reach this fragment.
        searchViewModel = ViewModelProviders.of(searchActivityHost).get(SearchViewModel::class.java)

    }

    override fun initData() {
        searchActivity = searchActivityHost
        // Only PUBLISHER_STORM uses the storm data; every other value, including PUBLISHER_ALL,
        // observes searchArticleData.
        val liveData = when (publisher) {
            SearchArticle.PUBLISHER_STORM -> {
                searchViewModel.searchStormArticleData
            }
            else -> {
                searchViewModel.searchArticleData
            }
        }
        // A search result ends the loading state, adds its page to the list and allows the next
        // page request; a search with no rows shows the hint instead of the list.
        liveData.observe(this) {
            searchActivity.showProgress(false)
            searchArticleData.addAll(it.data)
            next = it.next
            newsListAdapter.notifyDataSetChanged()
            // Visibility follows the accumulated list, not this page, so an empty later page
            // leaves earlier rows shown.
            articleRv?.visibility = if (searchArticleData.isEmpty()) View.GONE else View.VISIBLE
            hintTv.visibility = if (searchArticleData.isEmpty()) View.VISIBLE else View.GONE
            getNewData = true
        }
        // Any message hides the list and shows the hint, even when rows are already loaded.
        searchViewModel.message.observe(this) {
            articleRv?.visibility = View.GONE
            hintTv.visibility = View.VISIBLE
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Searches only while nothing is loaded, so returning to a fragment that has results keeps
        // them.
        if (newsListAdapter.itemCount == 0) {
            searchArticle()
        }
    }

    /**
     * Both branches send the same first-page request; the second also removes old rows from the
     * adapter before the new result arrives.
     */
    fun searchArticle() {
        searchActivity.showProgress(true)
        if (searchArticleData.size < 1) {
            searchArticleData.clear()
            searchViewModel.action(
                SearchArticle(
                    publisher,
                    searchActivity.edt.text.toString()
                )
            )
        } else {
            // The count must be read before clear: with 20 rows, positions 0 to 19 are reported
            // removed.
            val size = searchArticleData.size
            searchArticleData.clear()
            articleRv?.adapter?.notifyItemRangeRemoved(0, size)
            searchViewModel.action(
                SearchArticle(
                    publisher,
                    searchActivity.edt.text.toString()
                )
            )
            // Blocks paging with the previous query's cursor until the new result sets next.
            next = -1
        }
    }

    override fun initViews(rootView: View) {
        articleRv = binding.commonRv
        articleRv!!.isNestedScrollingEnabled = false
        hintTv = binding.hintTv
        articleRv?.layoutManager = LinearLayoutManager(context)

        articleRv?.addItemDecoration(
            ListPaddingDecoration(
                requireContext(),
                dpToPx(requireContext(), 10),
                dpToPx(requireContext(), 10)
            )
        )

        // The adapter is built on the shared list that the observer fills.
        newsListAdapter = SearchArticleAdapter(requireContext(), searchArticleData, adapterClick)
        articleRv?.adapter = newsListAdapter


        articleRv?.addOnScrollListener(scrollListener)
        hintTv.setText(R.string.search_none)
        binding.commonRvRootLayout.isNestedScrollingEnabled = false
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            // onScrolled keeps this current so the check runs once scrolling comes to rest.
            private var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = recyclerView.adapter ?: return
                    // Reached the last item: request the next page if one exists
                    if (lastVisibleItem + 1 == adapter.itemCount) {
                        if (next != -1 && getNewData) {
                            getNewData = false
                            searchViewModel.action(
                                SearchArticle(
                                    publisher,
                                    searchActivity.edt.text.toString(),
                                    next.toString()
                                )
                            )
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()


            }
        }

    private val adapterClick = object : SearchArticleAdapter.ItemClickListener {

    }
}
