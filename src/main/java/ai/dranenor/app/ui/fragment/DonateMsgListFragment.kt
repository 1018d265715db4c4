/*
 * Lists donation messages page by page, either for one article (nid) or for one author (aid), and
 * requests the next page when the user scrolls to the bottom. newInstance stores both ids as
 * arguments. initData closes the host activity when neither id is given, requests the first ten
 * messages and observes DonateModel, appending each page to authorItems, the list the adapter
 * reads. The scroll listener calls loadMoreMsg, which relies on the hasMore and isLoadMore flags
 * that observer maintains, and passes the current item count as the offset.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.DonateModel
import ai.dranenor.app.aac.model.GetArticleDonateMsg
import ai.dranenor.app.aac.model.GetAuthorDonateMsg
import ai.dranenor.app.adapter.NewsInfoAuthorAdapter
import ai.dranenor.app.database.NewsInfoDataBaseHelper
import ai.dranenor.app.ui.activity.LoginActivity
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.dpToPx
import cc.calraria.stormmedia.databinding.CommonRvLayoutBinding
import org.jetbrains.anko.internals.AnkoInternals
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DonateMsgListFragment: BaseFragment() {
    companion object {
        /**
         * Both ids default to empty; at least one must be non-empty, or initData finishes the
         * activity.
         */
        fun newInstance(aid: String = "", nid: String = ""): DonateMsgListFragment {
            val bundle = Bundle()
            bundle.putString("aid", aid)
            bundle.putString("nid", nid)
            val fragment = DonateMsgListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: CommonRvLayoutBinding
    private lateinit var donateMsgListRv: RecyclerView

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        this.binding = CommonRvLayoutBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    private val donateMessageModel: DonateModel by lazy { ViewModelProviders.of(this).get(DonateModel::class.java) }
    /**
     * Shared by reference with the adapter; each page is appended to it and earlier pages are
     * never replaced.
     */
    private val authorItems: ArrayList<Any> = ArrayList()
    /**
     * isLoadMore stays true from the moment a follow-up request is sent until a page arrives;
     * hasMore copies has_more from the last page received and stays false until the first page
     * arrives.
     */
    private var isLoadMore = false
    private var hasMore = false

    private var aid = ""
    private var nid = ""
    /**
     * Position of the last visible row, refreshed on every scroll-state change and compared with
     * the item count.
     */
    private var mLastVisibleItemPosition = 0

    override fun initData() {
        var authorName = ""

        with(arguments) {
            when (this) {
                null -> {
                    // With no arguments there is nothing to list, so the host activity is closed
                    // and no request is sent.
                    requireActivity().finish()
                    return
                }
                else -> {
                    // Needs at least one id; when both are empty, control reaches the else branch
                    // and the activity is finished.
                    if (this.getString("nid", "").isNotEmpty() || this.getString("aid", "").isNotEmpty()) {
                        nid = this.getString("nid", "")
                        aid = this.getString("aid", "")

                        // Looks up the stored news item by nid and copies its author into the
                        // local authorName whenever the LiveData emits a non-null item.
                        var newsInfoModel = NewsInfoDataBaseHelper(requireContext())
                        newsInfoModel.getNewsInfoDataById(nid).observe(this@DonateMsgListFragment,
                            Observer {
                                it?.let {
                                    authorName = it.author
                                }
                            }
                        )

                        when {
                            // Article messages take precedence, e.g. nid "7" with aid "3" loads
                            // the article's list and ignores aid.
                            nid.isNotEmpty() -> {
                                donateMessageModel.action(
                                    GetArticleDonateMsg(
                                        mid = MainActivity.userMid,
                                        token = MainActivity.userToken,
                                        nid = nid,
                                        currentId = "0",
                                        size = 10,
                                    )
                                )
                            }
                            else -> {
                                donateMessageModel.action(
                                    GetAuthorDonateMsg(
                                        mid = MainActivity.userMid,
                                        token = MainActivity.userToken,
                                        aid = aid,
                                        currentId = "0",
                                        size = 10,
                                    )
                                )
                            }
                        }

                        // Handles the first page and follow-up pages alike: it appends the page,
                        // records whether the server has more and clears isLoadMore, so the next
                        // scroll to the end can send another request.
                        donateMessageModel.articleDonateMessage.observe(this@DonateMsgListFragment,
                            Observer { messageEvent ->
                                messageEvent?.getContentIfNotHandled()?.let {
                                    authorItems.addAll(it.data)
                                    hasMore = it.has_more
                                    isLoadMore = false
                                    donateMsgListRv.adapter?.notifyDataSetChanged()
                                }
                            }
                        )
                    } else {
                        requireActivity().finish()
                        return
                    }
                }
            }
        }
    }

    override fun initViews(view: View) {
        // Adds 20 dp of padding on the left and right only, converted to pixels for this device.
        binding.commonRvRootLayout.setPadding(dpToPx(requireContext(), 20), 0, dpToPx(context!!, 20), 0)
        this.donateMsgListRv = binding.commonRv
        donateMsgListRv.visibility = View.VISIBLE
        donateMsgListRv.layoutManager = LinearLayoutManager(context)
        // Author-item clicks get an object that overrides nothing, so only thumbs actions are
        // handled here.
        donateMsgListRv.adapter = NewsInfoAuthorAdapter(requireContext(), authorItems, object : NewsInfoAuthorAdapterClick {}, thumbsClick)

        donateMsgListRv.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a LinearLayoutManager updates the last visible position; with any other manager
            // the previous value is kept.
            when (recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    //获取最后一个可见view的位置
                    mLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                }
            }
            if (recyclerView.adapter != null) {
                // Fires when scrolling stops on the final row: with 10 items the last position is
                // 9, and 9 + 1 == 10 asks for more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemPosition + 1 == recyclerView.adapter!!.itemCount) {
                    //加载更多
                    loadMoreMsg()
                }
            }
        }
    }

    // load more donate messages
    private fun loadMoreMsg() {
        // hasMore comes with each page, so a request is sent only while the server has more; one
        // request at a time.
        if (hasMore && !isLoadMore) {
            // Only the observer in initData clears this flag, when a page arrives. The item count
            // serves as currentId, so after the first 10 messages the next request starts at "10".
            isLoadMore = true
            // Follow-up pages use the same list as the first one: by nid when it is set, else by aid.
            donateMessageModel.action(
                if (nid.isNotEmpty()) GetArticleDonateMsg(
                    mid = MainActivity.userMid,
                    token = MainActivity.userToken,
                    nid = nid,
                    currentId = donateMsgListRv.adapter!!.itemCount.toString(),
                    size = 10,
                ) else GetAuthorDonateMsg(
                    mid = MainActivity.userMid,
                    token = MainActivity.userToken,
                    aid = aid,
                    currentId = donateMsgListRv.adapter!!.itemCount.toString(),
                    size = 10,
                )
            )
        }
    }

    /**
     * Only the "login" action is handled, opening LoginActivity with the bottomToTop animation
     * extra; any other action is ignored.
     */
    private val thumbsClick = object: NewsInfoThumbsAdapterClick {
        override fun onClick(action: String) {
            when(action) {
                "login" -> {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        LoginActivity::class.java,
                        arrayOf("anim" to "bottomToTop")
                    )
                }
            }
        }
    }
}
