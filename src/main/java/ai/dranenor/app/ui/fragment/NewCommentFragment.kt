/*
 * Shows an article's comments, newest first, in a RecyclerView and fills it page by page from the
 * fragment-scoped CommentModel. Actions go to the model when the fragment becomes visible, when
 * the list is scrolled to its end, when a comment or reply is sent and when more sub comments are
 * asked for. The LiveData observers registered in initData apply each result to the adapter and to
 * commentHashMap. Fields set just before an action (isLoadMore, replyCommentType, commentPosition,
 * mainCommentId, loadMorePosition) are read back by the matching observer, which sees only the
 * values stored by the latest action.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.CommentModel
import ai.dranenor.app.aac.model.GetArticleComment
import ai.dranenor.app.aac.model.GetMoreSubComment
import ai.dranenor.app.aac.model.ReplyArticleSubComment
import ai.dranenor.app.aac.model.SendArticleComment
import ai.dranenor.app.adapter.CommentAdapter
import ai.dranenor.app.retrofit.apirequest.CommentApi
import ai.dranenor.app.ui.activity.CommentActivity
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.CommonRvLayoutBinding

import org.jetbrains.anko.startActivity

class NewCommentFragment : BaseFragment() {
    /**
     * Created on first use, after the fragment exists, and kept by the ViewModel store across
     * configuration changes.
     */
    private val commentModel by lazy {
        ViewModelProviders.of(this).get(CommentModel::class.java)
    }

    /**
     * Article id from the arguments, sent with every fetch and send action and passed on to
     * CommentActivity.
     */
    private var nid = ""
    /**
     * Set by loadMore and cleared in showComments, so the commentData observer can tell an added
     * page from a reload.
     */
    private var isLoadMore: Boolean = false
    /**
     * has_more of the last page received; both the scroll listener and loadMore require it.
     */
    private var hasMore: Boolean = false
    private var msgSize = 0
    private var mainCommentId = ""
    private var replyCommentType = ""
    /**
     * Row of the comment being answered, saved by insertNewItem and read by showSentComment when
     * the reply arrives.
     */
    private var commentPosition: Int = 0
    /**
     * Row of the clicked more-sub-comments item, handed to addMoreSubComments when that batch
     * arrives.
     */
    private var loadMorePosition: Int = 0
    private lateinit var commentAdapter: CommentAdapter
    private lateinit var rootLayout: NestedScrollView
    private lateinit var commentRv: RecyclerView
    /**
     * For each main comment id, the count returned by addComment, raised by each batch from
     * addMoreSubComments; the more-sub-comments click turns it into a request offset.
     */
    private var commentHashMap = HashMap<String, Int>()
    private lateinit var binding: CommonRvLayoutBinding
    private var mLastVisibleItemPosition: Int = 0
    private var showSubcomment: Boolean = false
    val commentList = ArrayList<CommentMainFragment.CommentItem>()
    private val reportItem: Array<String> = arrayOf("違反著作權", "惡意或不雅文字", "其他", "刪除留言")

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager

            if (layoutManager is LinearLayoutManager) {
                mLastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition() //加載更多回調
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with 20 rows, the last visible index 19 gives 19 + 1 == 20, so the next
                // page is fetched once scrolling stops.
                if (mLastVisibleItemPosition + 1 == commentAdapter.itemCount && hasMore)
                    loadMore()
            }
        }
    }

    companion object {
        fun newInstance(nid: String, showSubcomment: Boolean, msgSize: Int): NewCommentFragment {
            val args = Bundle()
            // These keys must match the ones initData reads back.
            args.putString("nid", nid)
            args.putBoolean("showsubcomment", showSubcomment)
            args.putInt("msgsize", msgSize)

            val fragment = NewCommentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = CommonRvLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        // Without arguments no observer is registered, so no result ever reaches the list.
        arguments?.let {
            nid = it.getString("nid", "")
            showSubcomment = it.getBoolean("showsubcomment", false)
            msgSize = it.getInt("msgsize", 0)
            // A first page or a reload empties the local list first, so it never doubles the rows
            // already held; a further page is added below them.
            commentModel.commentData.observe(this) {
                if (!isLoadMore) clearCommentList()
                showComments(it as CommentApi.CommentData)
            }
            commentModel.message.observe(this, Observer {
                when (it) {
                    "reportFailed" -> {
                        showStormMediaToastMsg(
                            context,
                            this.resources.getString(R.string.reportFailed)
                        )
                    }
                    "sendArticleComment_fail" -> {
                        showStormMediaToastMsg(
                            context,
                            this.resources.getString(R.string.sendArticleComment_fail)
                        )
                    }
                }
            })

            commentModel.loading.observe(this, Observer {
                if (it != null) {
                    // The progress bar is driven only when the host is CommentActivity; in any
                    // other host the loading state is ignored.
                    if (activity is CommentActivity)
                        (activity as CommentActivity).showCommentProgressBar(it)
                }
            })

            commentModel.sendResponse.observe(this) {
                showSentComment((it as CommentApi.SendCommentResponse).data)
            }

            commentModel.deletedComment.observe(this) {
                if (!(it == null || it.isEmpty())) {
                    for (i in commentList.size - 1 downTo 0) {
                        val item = commentList[i].commentData
                    }
                    commentAdapter.notifyDataSetChanged()
                }
            }

            commentModel.reportResponse.observe(this) {
                showStormMediaToastMsg(
                    context,
                    this.resources.getString(R.string.reportFailed)
                )
            }

            commentModel.moreSubComment.observe(this) {
                val added = commentAdapter.addMoreSubComments(it as CommentApi.MoreSubComment, mainCommentId, loadMorePosition)
                // Example: a stored 3 plus a batch of 10 added rows gives 13, which shifts the
                // offset of the next request.
                commentHashMap[mainCommentId] = (commentHashMap[mainCommentId] ?: 0) + added
            }
        }
    }

    override fun initViews(view: View) {
        commentRv = view.findViewById(R.id.common_rv)
        // A zero change duration stops updated rows from fading during refreshes.
        commentRv.itemAnimator?.changeDuration = 0
        commentRv.addOnScrollListener(mScrollListener)
        rootLayout = binding.rootLayout
        // Kept hidden until showComments or showSentComment has something to show.
        rootLayout.visibility = View.GONE
        setAdapter()
    }

    private fun setAdapter() {
        commentAdapter = CommentAdapter(
            "newest",
            commentList,
            thumbClick,
            replyClick,
            reportClick,
            moreSubCommentClick,
            showMoreClick,
            memberPageClick,
            showSubcomment,
            false
        )
        val linearLayoutManager = LinearLayoutManager(context)
        commentRv.layoutManager = linearLayoutManager
        commentRv.adapter = commentAdapter
        commentRv.isNestedScrollingEnabled = false
    }

    fun loadMore() {
        if (hasMore) {
            isLoadMore = true
            commentModel.action(
                GetArticleComment(
                    MainActivity.userMid, MainActivity.userToken, "newest", nid,
                    commentAdapter.itemCount.toString(), msgSize, false
                )
            )
        }
    }

    private val memberPageClick: CommentAdapter.MemberPageClick = object : CommentAdapter.MemberPageClick {}

    private val thumbClick: CommentAdapter.ThumbClick = object : CommentAdapter.ThumbClick {}

    private val replyClick: CommentAdapter.ReplyClick = object : CommentAdapter.ReplyClick {
        override fun itemSelected(position: Int, name: String, messageId: String) {
            (parentFragment as CommentMainFragment).showReplyCommentLayout(true, name, messageId, position)
            (activity as CommentActivity).isShowReplyLayout = true
        }
    }

    private val reportClick: CommentAdapter.ReportClick = object : CommentAdapter.ReportClick {}

    /**
     * An empty messageId sends a new main comment; any other id sends a reply to that comment.
     */
    fun insertNewItem(msg: String, messageId: String, commentPosition: Int) {
        when {
            messageId.isEmpty() -> {
                // Stored before the request so that showSentComment, run by the sendResponse
                // observer, knows where to place the result.
                replyCommentType = "mainComment"
                commentModel.action(
                    SendArticleComment(
                        MainActivity.userMid,
                        MainActivity.userToken, nid, msg
                    )
                )
                if (activity is CommentActivity)
                    (activity as CommentActivity).sendCommentAction(msg)
            }
            messageId.isNotEmpty() -> {
                replyCommentType = "subComment"
                // The parameter shadows the field, hence the explicit this.
                this.commentPosition = commentPosition
                commentModel.action(
                    ReplyArticleSubComment(
                        MainActivity.userMid, MainActivity.userToken,
                        nid, msg, messageId
                    )
                )
                if (activity is CommentActivity)
                    (activity as CommentActivity).sendCommentAction(msg)
            }
        }
    }

    private val moreSubCommentClick: CommentAdapter.MoreSubCommentClick = object : CommentAdapter.MoreSubCommentClick {
        override fun itemSelected(position: Int, messageId: String) {
            if (messageId.isNotEmpty()) {
                loadMorePosition = position
                // The clicked row is removed at once, before any request is sent or answered.
                commentAdapter.remove(position)
                mainCommentId = messageId
                // A request is sent only for ids that already have a count in commentHashMap.
                if (commentHashMap[messageId] != null) {
                    val subCommentRealSize = commentHashMap[messageId]!!
                    // Example: a count of 5 gives offset "4", while a count of 2 gives "0" rather
                    // than "1"; 11 is passed as the last argument.
                    var currPosition = subCommentRealSize - 1
                    if (subCommentRealSize == 2)
                        currPosition = 0
                    commentModel.action(
                        GetMoreSubComment(
                            MainActivity.userMid, MainActivity.userToken, messageId,
                            currPosition.toString(), 11
                        )
                    )
                }
            }
        }
    }

    private val showMoreClick: CommentAdapter.ShowMoreClick = object : CommentAdapter.ShowMoreClick {
        override fun itemSelected() {
            // Opens CommentActivity for the same article through the "nid" extra.
            activity?.startActivity<CommentActivity>("nid" to nid)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads the first page each time the fragment becomes visible, from offset "0".
        commentModel.action(
            GetArticleComment(
                MainActivity.userMid, MainActivity.userToken, "newest", nid,
                "0", msgSize, false
            )
        )
    }

    /** Shows a page of comments below those already held. */
    private fun showComments(commentData: CommentApi.CommentData) {
        isLoadMore = false
        hasMore = commentData.has_more
        // Each comment's count is keyed by its id, so a comment id that comes back again
        // overwrites the earlier value.
        for (comment in commentData.data) commentHashMap[comment.commentId] = commentAdapter.addComment(comment)
        rootLayout.visibility = View.VISIBLE
    }

    /** A sent comment goes to the top of the list, a reply below the comment it answers. */
    private fun showSentComment(comment: CommentMainFragment.CommentData) {
        // Only a main comment gets a commentHashMap entry; a reply is placed at the saved
        // commentPosition.
        if (replyCommentType == "mainComment") commentHashMap[comment.commentId] = commentAdapter.addComment(comment, 0)
        else commentAdapter.addSubComment(comment, commentPosition)
        rootLayout.visibility = View.VISIBLE
    }

    private fun clearCommentList() {
        // Empties commentList; reached from the commentData observer only when isLoadMore is
        // false.
        if (commentList.size != 0) {
            commentList.clear()
        }
    }

}
