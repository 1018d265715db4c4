/*
 * Shows the "hottest" comments of one article in a RecyclerView and loads further pages when the
 * list is scrolled to its end. initData reads the arguments written by newInstance, sends the
 * first GetArticleComment request and observes the CommentModel LiveData, while initViews builds
 * the CommentAdapter over the shared commentList. The observers call commentAdapter and
 * rootLayout, so initViews must have run before any response arrives. commentHashMap holds, for
 * each main comment, a count that the adapter returns; it sets the offset for fetching more
 * sub-comments. insertNewItem records whether a main comment or a reply was sent, and
 * showSentComment uses that to place the server's response.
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
import ai.dranenor.app.ui.activity.MainActivity.Companion.userMid
import ai.dranenor.app.ui.activity.MainActivity.Companion.userToken
import ai.dranenor.app.utils.showStormMediaToastMsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.CommonRvLayoutBinding

import org.jetbrains.anko.startActivity

class HotCommentFragment : BaseFragment() {
    private var showSubcomment = false
    private var msgSize = 0
    /**
     * Scoped to this fragment, so each HotCommentFragment has its own CommentModel and request
     * state.
     */
    private val commentModel: CommentModel by lazy {
        ViewModelProviders.of(this).get(CommentModel::class.java)
    }

    /**
     * The same list instance is handed to CommentAdapter, so clearing or filling it changes what
     * the adapter shows.
     */
    val commentList = arrayListOf<CommentMainFragment.CommentItem>()
    private lateinit var commentRv: RecyclerView
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Set to "mainComment" or "subComment" by insertNewItem and read by showSentComment when the
     * send response arrives.
     */
    private var replyCommentType = ""
    private var nid = ""
    private var mainCommentId = ""
    private var isLoadMore = false
    private var commentPosition = 0
    /**
     * Row where the "more sub-comments" entry was removed; newly fetched sub-comments are inserted
     * there.
     */
    private var loadMorePosition = 0
    /**
     * Maps a main comment id to the count from addComment, raised by the number of sub-comments
     * added later; a missing key blocks fetching more sub-comments for that comment.
     */
    private var commentHashMap = hashMapOf<String, Int>()
    /**
     * Copied from has_more on every page; loadMore does nothing while it is false.
     */
    private var hasMore = false
    private var mLastVisibleItemPosition = 0
    private lateinit var rootLayout: NestedScrollView
    private lateinit var binding: CommonRvLayoutBinding
    private val reportItem = arrayOf("違反著作權", "惡意或不雅文字", "其他", "刪除留言")

    companion object {
        // The bundle keys must match the ones initData reads back.
        fun newInstance(nid: String, showSubcomment: Boolean, msgSize: Int): HotCommentFragment {
            val bundle = Bundle()
            bundle.putString("nid", nid)
            bundle.putBoolean("showsubcomment", showSubcomment)
            bundle.putInt("msgsize", msgSize)
            val fragment = HotCommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = CommonRvLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        arguments?.let {
            this.nid = it.getString("nid", "")
            this.showSubcomment = it.getBoolean("showsubcomment", false)
            this.msgSize = it.getInt("msgsize", 0)
            // Any msgSize of 0 from missing arguments is passed on unchanged as the page size.
            commentModel.action(GetArticleComment(userMid, userToken, "hottest", nid, size = msgSize))
            // After every page, including appended ones, the hosting CommentActivity gets a
            // sendCommentFromNews call.
            commentModel.commentData.observe(this) {
                showComments(it as CommentApi.CommentData)
                if (activity is CommentActivity) {
                    (activity as CommentActivity).sendCommentFromNews()
                }
            }
            commentModel.message.observe(this) {
                // A failed report shows the same has_report text as a successful one.
                if (it == "reportFailed") {
                    context.showStormMediaToastMsg(resources.getString(R.string.has_report))
                }
            }

            commentModel.loading.observe(this) {
                if (it != null && activity is CommentActivity) {
                    (activity as CommentActivity).showCommentProgressBar(it)
                }
            }

            commentModel.sendResponse.observe(this) {
                showSentComment((it as CommentApi.SendCommentResponse).data)
            }

            commentModel.deletedComment.observe(this) {
                if (it != null && it.isNotEmpty()) {
                    for (index in commentList.indices.reversed()) {
                        commentList[index].commentData
                    }
                    commentAdapter.notifyDataSetChanged()
                }
            }

            commentModel.reportResponse.observe(this) {
                context.showStormMediaToastMsg(resources.getString(R.string.has_report))
            }

            commentModel.moreSubComment.observe(this) {
                // New sub-comments go in at the removed "more" row, and the stored count grows by
                // the number added, so the next request starts further on.
                val added = commentAdapter.addMoreSubComments(it as CommentApi.MoreSubComment, mainCommentId, loadMorePosition)
                commentHashMap[mainCommentId] = (commentHashMap[mainCommentId] ?: 0) + added
            }
        }
    }

    override fun initViews(view: View) {
        commentRv = view.findViewById(R.id.common_rv)
        // A zero change duration stops changed rows from cross-fading when the adapter updates
        // them.
        commentRv.itemAnimator?.changeDuration = 0
        commentRv.addOnScrollListener(mScrollListener)
        rootLayout = binding.rootLayout
        // The root layout starts hidden and is shown once comments arrive.
        rootLayout.visibility = View.GONE
        setAdapter()
    }

    private fun setAdapter() {
        commentAdapter = CommentAdapter(
            "hottest",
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
        val layoutManager = LinearLayoutManager(context)
        commentRv.layoutManager = layoutManager
        commentRv.adapter = commentAdapter
        // With nested scrolling off, the list does not pass its scroll to an enclosing nested
        // scrolling parent.
        commentRv.isNestedScrollingEnabled = false
    }

    private val mScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Loads more only when scrolling has stopped with the final row visible: with 20 rows
            // and last visible position 19, 19 + 1 == 20 triggers loadMore.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLastVisibleItemPosition + 1 == commentAdapter.itemCount
                ) {
                    if (hasMore) {
                        loadMore()
                    }
                }
            }
        }

    fun loadMore() {
        if (hasMore) {
            // Makes the next showComments append to the list rather than replace it.
            isLoadMore = true
            // The offset is the adapter's row count, not the size of commentList.
            val amount = commentAdapter.itemCount.toString()
            commentModel.action(GetArticleComment(userMid, userToken, "hottest", nid, amount,
                msgSize, false))
        }
    }

    private val memberPageClick =
        object : CommentAdapter.MemberPageClick {
        }
    private val thumbClick = object : CommentAdapter.ThumbClick {
    }

    private val replyClick = object : CommentAdapter.ReplyClick {
        // Casts the parent fragment to CommentMainFragment and the activity to CommentActivity, so
        // hosting it anywhere else throws ClassCastException here.
        override fun itemSelected(position: Int, name: String, messageId: String) {
            (parentFragment as CommentMainFragment).showReplyCommentLayout(true, name, messageId, position)
            (activity as CommentActivity).isShowReplyLayout = true
        }
    }

    private val reportClick = object : CommentAdapter.ReportClick {
    }

    private val moreSubCommentClick =
        object : CommentAdapter.MoreSubCommentClick {
            // Removes the tapped "more" row before requesting, and takes the offset from the
            // stored count: a count of 2 gives offset 0, a count of 5 gives offset 4.
            override fun itemSelected(position: Int, messageId: String) {
                if (messageId.isNotEmpty()) {
                    loadMorePosition = position
                    commentAdapter.remove(position)
                    this@HotCommentFragment.mainCommentId = messageId
                    if (commentHashMap[messageId] != null) {
                        val size = commentHashMap[messageId]!!
                        val currPosition = if (size - 2 == 0) {
                            0
                        } else {
                            (size - 1)
                        }
                        commentModel.action(GetMoreSubComment(userMid, userToken, messageId, currPosition.toString(),
                            11))
                    }
                }
            }
        }

    private val showMoreClick = object : CommentAdapter.ShowMoreClick {
        override fun itemSelected() {
            // Opens the full comment screen for the same article.
            activity?.startActivity<CommentActivity>("nid" to nid)
        }
    }

    /** Shows a page of comments; a first page replaces the list. */
    private fun showComments(commentData: CommentApi.CommentData) {
        // isLoadMore is reset here, so every later page replaces the list unless loadMore sets the
        // flag again.
        if (!isLoadMore) commentList.clear()
        isLoadMore = false
        hasMore = commentData.has_more
        // Each main comment's count from the adapter is stored by its id for later sub-comment
        // paging.
        for (comment in commentData.data) commentHashMap[comment.commentId] = commentAdapter.addComment(comment)
        rootLayout.visibility = View.VISIBLE
    }

    /** A sent comment goes to the top of the list, a reply below the comment it answers. */
    private fun showSentComment(comment: CommentMainFragment.CommentData) {
        // Only a main comment gets a commentHashMap entry; a reply goes in at the position saved
        // by insertNewItem.
        if (replyCommentType == "mainComment") commentHashMap[comment.commentId] = commentAdapter.addComment(comment, 0)
        else commentAdapter.addSubComment(comment, commentPosition)
        rootLayout.visibility = View.VISIBLE
    }

    /**
     * An empty messageId sends a new main comment; any other value sends a reply to that comment
     * and keeps its row position for showSentComment.
     */
    fun insertNewItem(msg: String, messageId: String, commentPosition: Int) {
        if (messageId.isEmpty()) {
            this.replyCommentType = "mainComment"
            commentModel.action(SendArticleComment(userMid, userToken, nid, msg))
        } else {
            this.replyCommentType = "subComment"
            this.commentPosition = commentPosition
            commentModel.action(ReplyArticleSubComment(userMid, userToken, nid, msg, messageId))
        }
    }
}
