/*
 * Shows a user's favourite items in a RecyclerView, filled by FavorModel and paged in both
 * directions. getView inflates a layout with a title bar and one without, and returns one of them
 * based on showTb. initViews takes the swipe layout, progress bar and hint from that same binding,
 * and the observers set up in initData use those views. Every request goes through
 * favorModel.action with a GetFavorList, and loadType is set first so the favorData observer knows
 * whether to prepend, append or replace the held list. Pull-to-refresh asks for newer items,
 * reaching the list end asks for older ones, and each onSupportVisible clears the list and fetches
 * a first page.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.FavorModel
import ai.dranenor.app.aac.model.GetFavorList
import ai.dranenor.app.adapter.FavorAdapter
import ai.dranenor.app.adapter.NewsAdapter
import ai.dranenor.app.retrofit.apirequest.FavorApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.CommonSwipeRefreshLayoutBinding
import cc.calraria.stormmedia.databinding.FavorMainLayoutBinding

class FavorFragment : BaseFragment() {
    private lateinit var favorBinding: FavorMainLayoutBinding
    private lateinit var commonBinding: CommonSwipeRefreshLayoutBinding

    private val favorModel by lazy {
        ViewModelProviders.of(this)[FavorModel::class.java]
    }
    /**
     * Holds "", "new" or "old". It is set just before a request and read by the favorData observer
     * to choose how the arriving page is merged.
     */
    private var loadType = ""
    private lateinit var progressBar: FrameLayout
    /**
     * Chooses between the two layouts. It defaults to true when no argument is given.
     */
    private var showTb = true
    /**
     * Empty means the list belongs to the signed-in user, MainActivity.userMid. Otherwise this id
     * is used for every request.
     */
    private var targetMid = ""
    private lateinit var commonSwipeRL: SwipeRefreshLayout
    private lateinit var favorRv: RecyclerView
    private var favorAdapter: FavorAdapter? = null
    /**
     * Stays null until the first page arrives. The first item's id anchors "new" requests and the
     * last item's id anchors "old" requests.
     */
    private var favorListItem: MutableList<FavorApi.FavorData.AdmFavorABean>? = null
    private var noFavorLayout: ConstraintLayout? = null
    private var startReadArticleBtn: Button? = null
    private var hintTv: TextView? = null
    private val favorClick = object : FavorAdapter.OnFavorClick {}
    private val addFavorClick = object : NewsAdapter.OnDataClick {}
    private val commentClick = object : FavorAdapter.OnCommentClick {}
    private val onButtonClick = object : FavorAdapter.OnButtonClick {}
    /**
     * True only while the list is being dragged or is settling, so layout passes that are not user
     * scrolls don't trigger paging.
     */
    private var isScolled = false
    private var rootView: View? = null
    companion object {
        /**
         * The two argument keys written here are read back in getView and initData. A fragment
         * built without them gets showTb true and an empty targetMid.
         */
        fun newInstance(targetMid: String, showTb: Boolean): FavorFragment {
            val args = Bundle().apply {
                putString("arg_targetmid", targetMid)
                putBoolean("arg_showtb", showTb)
            }
            return FavorFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Both layouts are always inflated because lateinit bindings are read later. showTb picks
     * which root is returned, so it is read from arguments here, before initData runs.
     */
    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        showTb = arguments?.getBoolean("arg_showtb", true) ?: true
        favorBinding = FavorMainLayoutBinding.inflate(inflater, container, false)
        commonBinding = CommonSwipeRefreshLayoutBinding.inflate(inflater, container, false)
        return if (showTb) favorBinding.root else commonBinding.root
    }

    override fun initData() {
        arguments?.also {
            // Read again alongside targetMid. A missing targetMid falls back to an empty string,
            // which loadMoreData and onSupportVisible treat as the signed-in user.
            showTb = it.getBoolean("arg_showtb", true)
            targetMid = it.getString("arg_targetmid", "")
        }

        favorModel.favorData.observe(this) {
            // "new" pages go before the held items, "old" pages after them; a first page replaces them.
            val items = it.data
            // For example, with [c, d] held, a "new" page [a, b] gives [a, b, c, d], an "old" page
            // [e] gives [c, d, e], and a page after onSupportVisible replaces the list outright.
            favorListItem = when (loadType) {
                "new" -> (items + favorListItem.orEmpty()).toMutableList()
                "old" -> (favorListItem.orEmpty() + items).toMutableList()
                else -> items.toMutableList()
            }
            // The when above always assigns a list, so the non-null assertion holds here.
            favorAdapter?.data = favorListItem!!
            progressBar.visibility = View.GONE
            // The refresh spinner is turned off one second later, not right away.
            Handler().postDelayed({
                commonSwipeRL.isRefreshing = false
            }, 1000)

            // The empty layout, or the hint without a title bar, shows only when there are no items.
            val emptyVisibility = if (favorListItem.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (showTb) {
                noFavorLayout?.visibility = emptyVisibility
            } else {
                hintTv?.visibility = emptyVisibility
            }
        }

        // Any message hides the progress bar. "no_data" only stops the refresh spinner, while
        // every other message shows the server error toast instead.
        favorModel.message.observe(this) {
            it?.also { message ->
                progressBar.visibility = View.GONE
                if (message == "no_data") {
                    Handler().postDelayed({
                        commonSwipeRL.isRefreshing = false
                    }, 1000)
                } else
                    showStormMediaToastMsg(context, this.getString(R.string.server_error))
            }
        }

        // This observer only shows the progress bar. Hiding it is left to the favorData and
        // message observers.
        favorModel.getLoading().observe(this) {
            if (it == true) progressBar.visibility = View.VISIBLE
        }

        // Any add-favourite response shows the empty layout, or the hint when there is no title
        // bar, whatever the current item count.
        favorModel.addFavorResponse.observe(this) {
            if (showTb) {
                noFavorLayout?.visibility = View.VISIBLE
            } else {
                hintTv?.visibility = View.VISIBLE
            }
        }
    }

    override fun initViews(view: View) {
        rootView = view
        // Comes from whichever binding getView returned, so it is the view actually on screen.
        commonSwipeRL = if (showTb) favorBinding.commonSwipeRL else commonBinding.commonSwipeRL
        commonSwipeRL.setOnRefreshListener(refreshListener)
        commonSwipeRL.isRefreshing = false

        // Looked up from the returned root, so the id must exist in both layouts.
        favorRv = view.findViewById(R.id.refresh_rv)
        favorRv.layoutManager = LinearLayoutManager(context)
        favorRv.addOnScrollListener(scrollListener)
        favorAdapter = FavorAdapter(requireContext())
        favorRv.adapter = favorAdapter
        if (showTb) {
            noFavorLayout = view.findViewById(R.id.no_favor_layout)
            startReadArticleBtn = view.findViewById(R.id.start_read_article_btn)
            startReadArticleBtn?.setOnClickListener {
                // The tap does nothing when the host activity is not MainActivity.
                if (activity is MainActivity)
                    (activity as MainActivity).switchFgt(2)
            }
        }

        hintTv = if (showTb) favorBinding.hintTv else commonBinding.hintTv
        hintTv?.apply {
            this.text = this@FavorFragment.getString(if (showTb) R.string.favor_hint else R.string.favor_hint_no_tb)
        }
        progressBar = if (showTb) favorBinding.progressBar else commonBinding.progressBar
        progressBar.visibility = View.VISIBLE
        // Until data arrives, the title-bar layout starts with its empty layout visible, while the
        // layout without a title bar shows its hint.
        if (showTb) {
            favorBinding.commonTitle.visibility = View.VISIBLE
            favorBinding.commonDivider.visibility = View.VISIBLE
            noFavorLayout?.visibility = View.VISIBLE
            hintTv?.visibility = View.GONE
        } else {
            commonBinding.commonTitle.visibility = View.GONE
            commonBinding.commonDivider.visibility = View.GONE
            hintTv?.visibility = View.VISIBLE
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        commonSwipeRL.isRefreshing = true

        // Set before the request so the page that arrives is placed ahead of the held items.
        loadType = "new"
        loadMoreData("new")
    }

    private fun loadMoreData(type: String) {
        // When isLogin returns false, nothing is requested.
        if (isLogin(requireContext(), false)) {
            val useMid = if (targetMid.isNotEmpty()) targetMid else MainActivity.userMid
            // With no items yet, a plain first-page request is sent. Otherwise paging is anchored
            // on an item id.
            if (favorListItem.isNullOrEmpty()) favorModel.action(GetFavorList(useMid))
            else {
                // Only "old" and "new" are passed in, so the empty-id branch is never reached. For
                // example, with ids [a, b, c] held, "new" anchors on a and "old" anchors on c.
                val updateId = when (type) {
                    "old" -> {
                        // "old" pages from the last item's id, and "new" from the first item's id.
                        favorListItem!![favorListItem!!.size - 1]!!.id
                    }
                    "new" -> {
                        favorListItem!![0]!!.id
                    }
                    else ->
                        ""
                }
                val api = GetFavorList(useMid, 0, updateId, type)
                favorModel.action(api)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var countItem: Int = 0
        private var lastItem: Int = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Both dragging and settling count as scrolling, so a fling that reaches the end still
            // loads more.
            isScolled = newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                    newState == RecyclerView.SCROLL_STATE_SETTLING
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            favorRv.apply {
                if (layoutManager is LinearLayoutManager) {
                    countItem = layoutManager!!.itemCount
                    lastItem =
                        (layoutManager!! as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                }

                // Load older items once the last item is fully visible while scrolling
                if (isScolled) {
                    // With 10 items, older items are requested once position 9 is fully visible.
                    // With an empty list, the -1 returned for no visible item also equals
                    // countItem - 1, and loadMoreData then sends a first-page request.
                    if (countItem != lastItem && (lastItem) == countItem - 1) {
                        loadType = "old"
                        loadMoreData("old")
                    }
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (showTb) {
            noFavorLayout?.visibility = View.GONE
            hintTv?.visibility = View.GONE
        } else
            hintTv?.visibility = View.GONE
        val useMid = if (targetMid.isNotEmpty()) targetMid else MainActivity.userMid
        // Clears the list contents but keeps the list object; until the first page arrives,
        // loadMoreData asks for a first page again.
        favorListItem?.clear()
        // Cleared so that the next page replaces the list instead of being merged with it.
        loadType = ""
        // Unlike loadMoreData, this request is sent without the isLogin check.
        favorModel.action(GetFavorList(useMid))

    }
}
