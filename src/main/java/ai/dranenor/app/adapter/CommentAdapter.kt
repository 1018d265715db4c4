/*
 * Shows a comment thread as one list with four row kinds: top-level comments, replies, a "show
 * more" footer and a "load more replies" row. Each CommentItem holds its row type, a comment id
 * and, for comment and reply rows, the CommentData to show. convert binds each row and routes taps
 * to the callback interfaces given to the constructor, passing adapter positions and comment ids.
 * The add methods insert rows straight into the backing list by casting it to MutableList, so the
 * list passed in must be mutable.
 */
package ai.dranenor.app.adapter

import ai.dranenor.app.retrofit.apirequest.CommentApi
import ai.dranenor.app.ui.fragment.CommentMainFragment.CommentData
import ai.dranenor.app.ui.fragment.CommentMainFragment.CommentItem
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.calraria.stormmedia.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.textColor

class CommentAdapter(
    private val type: String,
    data: List<CommentItem>,
    private val thumbClick: ThumbClick,
    private val replyClick: ReplyClick,
    private val reportClick: ReportClick,
    private val moreSubCommentClick: MoreSubCommentClick,
    private val showMoreClick: ShowMoreClick,
    private val memberPageClick: MemberPageClick,
    private val showSubComment: Boolean = false,
    private val showReplyButton: Boolean = true
) : BaseMultiItemQuickAdapter<CommentItem, BaseViewHolder>(data) {
    /**
     * Comments and replies share item_comment, and convert tells them apart by which parts it
     * shows or hides.
     */
    init {
        addItemType(CommentItem.comment, R.layout.item_comment)
        addItemType(CommentItem.subComment, R.layout.item_comment)
        addItemType(CommentItem.showMore, R.layout.load_more_comment)
        addItemType(CommentItem.moreSubComment, R.layout.sub_comment)
    }

    override fun convert(helper: BaseViewHolder, item: CommentItem) {
        when (helper.itemViewType) {
            CommentItem.comment -> {
                helper.getView<FrameLayout>(R.id.subMenu).visibility = View.GONE
                helper.getView<ImageView>(R.id.avatarimg).visibility = View.VISIBLE
                // Comment and reply rows must carry commentData; a null here throws.
                val comment = item.commentData!!
                helper.setText(R.id.nickNameTv, comment.member.nick_name)
                helper.setText(R.id.msgTv, comment.content)
                // Tapping a comment answers it.
                helper.itemView.setOnClickListener { replyClick.itemSelected(helper.adapterPosition, comment.member.nick_name, comment.commentId) }
            }
            CommentItem.subComment -> {
                helper.getView<FrameLayout>(R.id.subMenu).visibility = View.GONE
                // paddingLayout is made visible only for reply rows.
                helper.getView<FrameLayout>(R.id.paddingLayout).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.avatarimg).visibility = View.VISIBLE
                val subcomment = item.commentData!!
                helper.setText(R.id.nickNameTv, subcomment.member.nick_name)
                helper.setText(R.id.msgTv, subcomment.content)
                helper.itemView.setOnClickListener { replyClick.itemSelected(helper.adapterPosition, subcomment.member.nick_name, subcomment.commentId) }
            }
            // Aligns the row's own root to the end; the cast assumes the root of load_more_comment
            // is a LinearLayout.
            CommentItem.showMore -> {
                val showMore = helper.itemView as LinearLayout
                showMore.gravity = Gravity.END
                helper.getView<TextView>(R.id.button).setText(mContext.resources.getString(R.string.show_more))
                helper.getView<TextView>(R.id.button).textColor = mContext.resources.getColor(R.color.app_color_highlight)
                helper.getView<TextView>(R.id.button).setOnClickListener { showMoreClick.itemSelected() }
            }
            CommentItem.moreSubComment -> {
                val showMoreChild = helper.getView<TextView>(R.id.loadMore)
                showMoreChild.setText(mContext.resources.getString(R.string.load_more))
                // On this row, item.commentId is the id of the top-level comment whose replies are
                // loaded, as set by addComment and addMoreSubComments.
                showMoreChild.setOnClickListener { v: View? -> moreSubCommentClick.itemSelected(helper.getAdapterPosition(), item.commentId) }
            }
        }
    }

    /**
     * Appends a comment's rows at position (the end by default): the comment, its first replies
     * when sub comments are shown, and a "load more" row when the server holds more replies.
     * Returns the number of replies added.
     */
    fun addComment(comment: CommentData, position: Int = data.size): Int {
        val rows = mutableListOf(CommentItem(CommentItem.comment, comment.commentId, comment))
        if (showSubComment) {
            comment.sub_comments.forEach { rows.add(CommentItem(CommentItem.subComment, comment.commentId, it)) }
            // For example, sub_count 5 with 2 replies included adds a load-more row, while
            // sub_count 2 with 2 included adds none.
            if (comment.sub_count > comment.sub_comments.size) rows.add(CommentItem(CommentItem.moreSubComment, comment.commentId, null))
        }
        (data as MutableList<CommentItem>).addAll(position, rows)
        // Rebinds every row, not just the inserted range.
        notifyDataSetChanged()
        // This counts replies, not rows: a comment with 2 replies and a load-more row adds 4 rows
        // but returns 2.
        return if (showSubComment) comment.sub_comments.size else 0
    }

    /** A sent reply goes below the comment it answers. */
    fun addSubComment(comment: CommentData, position: Int) {
        (data as MutableList<CommentItem>).add(position, CommentItem(CommentItem.subComment, comment.commentId, comment))
        // Only the one inserted position is announced, so later rows shift without a full rebind.
        notifyItemInserted(position)
    }

    /** Puts fetched replies where the "load more" row was, skipping those already shown; returns how many were added. */
    fun addMoreSubComments(moreSubComment: CommentApi.MoreSubComment, mainCommentId: String, position: Int): Int {
        // Replies are matched by commentData.id against every row already shown, and rows without
        // data never match. If 3 replies arrive and 1 is already listed, 2 rows are added and 2 is
        // returned.
        val replies = moreSubComment.data.filter { reply -> data.none { it.commentData?.id == reply.id } }
        val rows = replies.map { CommentItem(CommentItem.subComment, mainCommentId, it) }.toMutableList()
        // A new load-more row follows the replies only when the server reports has_more.
        if (moreSubComment.has_more) rows.add(CommentItem(CommentItem.moreSubComment, mainCommentId, null))
        (data as MutableList<CommentItem>).addAll(position, rows)
        notifyDataSetChanged()
        return replies.size
    }

    interface ThumbClick

    /**
     * Receives the adapter position, the author's name and the id of the comment being answered.
     */
    interface ReplyClick {
        fun itemSelected(position: Int, name: String, messageId: String)
    }

    interface ReportClick

    interface MoreSubCommentClick {
        /**
         * Receives the load-more row's position and the top-level comment id.
         */
        fun itemSelected(position: Int, commentId: String)
    }

    interface ShowMoreClick {
        /**
         * Called with no arguments from the show-more footer button.
         */
        fun itemSelected()
    }

    interface MemberPageClick
}
