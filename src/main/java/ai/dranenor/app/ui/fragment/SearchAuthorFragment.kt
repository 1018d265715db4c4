/*
 * Shows author search results for the query typed in the host SearchActivity, using a
 * SearchViewModel owned by that activity. Searches start from onSupportVisible or searchAuthor,
 * which clear the local list and call action with the query. The searchAuthorData observer appends
 * each page, stores the next cursor and switches between the list and the hint text. The scroll
 * listener asks for the next page when the list stops at its last row, and follow clicks go
 * through follow2Author, whose followData result updates the matching row.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.GetMemberAuthorFollewedListRespModel
import ai.dranenor.app.aac.model.SearchAuthor
import ai.dranenor.app.aac.model.SearchViewModel
import ai.dranenor.app.adapter.MemberListAdapter
import ai.dranenor.app.ui.ItemDecoration.ListPaddingDecoration
import ai.dranenor.app.ui.activity.MemberPageActivity
import ai.dranenor.app.ui.activity.SearchActivity
import ai.dranenor.app.utils.dpToPx
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.utils.name2Login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.SearchRvLayoutBinding

class SearchAuthorFragment : BaseFragment() {
    private lateinit var binding: SearchRvLayoutBinding
    /**
     * The cast runs on first access and throws if the host activity is not a SearchActivity.
     */
    val searchActivityHost: SearchActivity by lazy { activity as SearchActivity }
    lateinit var searchActivity: SearchActivity
    var authorRv: RecyclerView? = null
        private set
    private lateinit var searchViewModel: SearchViewModel
    /**
     * The adapter gets this list itself, so rows change only when this list is edited in place and
     * the adapter is then notified.
     */
    private var searchAuthorData: MutableList<Any> = ArrayList()
    /**
     * Page cursor taken from the last result. While it is -1, which is also its start value, no
     * further page is requested.
     */
    var next: Int = -1
        private set

    companion object {
        fun newInstance(): SearchAuthorFragment {
            val args = Bundle()
            val fragment = SearchAuthorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = SearchRvLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is fetched from the host activity, not from this fragment, so its LiveData
        // belongs to the activity.
        searchViewModel =
            ViewModelProviders.of(searchActivityHost).get(SearchViewModel::class.java)
    }

    override fun initData() {
        searchActivity = searchActivityHost

        // Results are added after the existing rows. For example, a first page of 20 rows with
        // next 2 fills 20 rows, and the page fetched for cursor 2 brings the list to 40.
        searchViewModel.searchAuthorData.observe(this, Observer {
            searchActivity.showProgress(false)
            searchAuthorData.addAll(it.data)
            next = it.next
            authorListAdapter.notifyDataSetChanged()
            authorRv?.visibility = if (searchAuthorData.isEmpty()) View.GONE else View.VISIBLE
            hintTv.visibility = if (searchAuthorData.isEmpty()) View.VISIBLE else View.GONE
        })

        // A followed author's row shows its new state once the server has answered.
        searchViewModel.followData.observe(this, Observer { followed ->
            searchActivity.showProgress(false)
            // Only the first row whose aid matches the target changes. If no row matches, or data
            // is null, nothing changes. A null subscribed value sets is_subscribed to false.
            searchAuthorData.filterIsInstance<GetMemberAuthorFollewedListRespModel>()
                .find { it.aid == followed.data?.target }?.is_subscribed = followed.data?.subscribed == true
            authorListAdapter.notifyDataSetChanged()
        })

        // Any message hides the list and shows the hint, even if rows are already loaded.
        searchViewModel.message.observe(this, Observer {
            authorRv?.visibility = View.GONE
            hintTv.visibility = View.VISIBLE
        })
    }

    lateinit var hintTv: TextView

    override fun initViews(view: View) {
        authorRv = binding.commonRv
        hintTv = binding.hintTv
        authorRv!!.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@SearchAuthorFragment.context)
            addOnScrollListener(scrollListener)
        }

        //UI init.
        authorListAdapter = MemberListAdapter(
            requireContext(),searchAuthorData, adapterClick)
        authorRv?.adapter = authorListAdapter

        authorRv?.let {
            it.addItemDecoration(
                ListPaddingDecoration(
                    requireContext(),
                    dpToPx(requireContext(), 10),
                    dpToPx(requireContext(), 10)
                )
            )
        }

        hintTv.setText(R.string.searchview_author_notice)
        binding.commonRvRootLayout.isNestedScrollingEnabled = false
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var lastVisibleItem: Int = 0

        // onScrolled stores the last visible position, and this check runs only once scrolling
        // stops. With 20 rows and position 19 visible, 19 + 1 equals 20, so the next page is
        // requested.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val adapter = recyclerView.adapter
                if (adapter != null && lastVisibleItem + 1 == adapter.itemCount) {
                    if (next != -1) {
                        // The query is read again from the edit text, and the stored cursor is
                        // sent as text.
                        searchViewModel.action(SearchAuthor(searchActivity.edt.text.toString(),next.toString()))
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastVisibleItem =
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
        }
    }

    lateinit var authorListAdapter: MemberListAdapter
    private val adapterClick = object : MemberListAdapter.AdapterClickListener {
        override fun onAuthorFollow(memberTid: String) {
            // isLogin must already hold a value here. Users who are not logged in are sent to log
            // in instead.
            if (isLogin.value!!) {
                searchActivityHost.showProgress()
                // The progress shown here is hidden by the followData observer.
                searchViewModel.follow2Author(memberTid)
            } else name2Login(requireContext())
        }

        override fun onAuthorPortraitClick(bundle: Bundle) {
            // Only the bundle's "aid" is passed on to MemberPageActivity.
            Intent(context, MemberPageActivity::class.java).run {
                // The author's page is opened by the bundle's "aid".
                putExtra("aid", bundle.getString("aid"))
                startActivity(this)
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Searches only when the adapter is empty, so showing the fragment again keeps rows that
        // are already loaded.
        if (authorListAdapter.itemCount == 0) {
            searchAuthor()
        }
    }

    fun searchAuthor() {
        searchActivity.showProgress(true)
        // Both branches clear the list and search again. This branch also tells the adapter that
        // the old rows are gone, for example notifyItemRangeRemoved(0, 15) for 15 rows, so they
        // disappear before new results arrive.
        if (searchAuthorData.size < 1) {
            searchAuthorData.clear()
            searchViewModel.action(SearchAuthor(searchActivity.edt.text.toString()))
        } else {
            val itemCount = searchAuthorData.size
            searchAuthorData.clear()
            authorRv?.adapter?.notifyItemRangeRemoved(0, itemCount)
            searchViewModel.action(SearchAuthor(searchActivity.edt.text.toString()))
        }
    }


}
