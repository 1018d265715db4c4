/*
 * Shows a comment screen with two tabs, one hot and one newest, a reply bar and a panel for
 * replying to one chosen comment. Sending starts in onClick or sendCommentFromNews and reaches
 * sendReply. sendReply passes the typed text, messageId and commentPosition to the child list
 * fragment that matches currentTabPos. showReplyCommentLayout sets or clears that reply target,
 * and the tab listener updates currentTabPos, changes the reply bar and resizes the pager. Many
 * methods cast activity to CommentActivity, so this fragment works only inside that activity.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.adapter.CommentTabAdapter
import ai.dranenor.app.retrofit.apirequest.CommentApi
import ai.dranenor.app.ui.activity.CommentActivity
import ai.dranenor.app.utils.EnhancedWrapContentViewPager
import ai.dranenor.app.utils.isLogin
import ai.dranenor.app.widget.CustomScrollView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.CommentMainFragmentBinding
import cc.calraria.stormmedia.databinding.CommentTabItemBinding
import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.tabs.TabLayout

class CommentMainFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: CommentMainFragmentBinding
    /**
     * Index in this array equals tab position: sendReply sends index 0 to HotCommentFragment and
     * index 1 to NewCommentFragment.
     */
    private val commentTabs = arrayOf("熱門", "最新")
    private lateinit var commentSv: CustomScrollView
    private lateinit var commentTb: TabLayout
    private lateinit var commentVp: EnhancedWrapContentViewPager
    private lateinit var commentTabAdapter: CommentTabAdapter

    private lateinit var replyCancelLayout: FrameLayout
    private lateinit var replySubcommentLayout: ConstraintLayout
    private lateinit var replySubCancelBtn: FrameLayout
    private lateinit var replySubNameTv: TextView

    // for hide and show the reply bar
    private lateinit var commentReplyLayout: ConstraintLayout

    private lateinit var commentEdt: EditText
    private lateinit var sendBtn: Button

    private lateinit var commentTotalCountTv: TextView

    /**
     * Read from the arguments in initData and handed to CommentTabAdapter in setAdapter, so it
     * must be set before initViews runs.
     */
    private var nid: String = ""
    /**
     * Id of the comment being replied to, or empty when no reply target is set; passed unchanged
     * to insertNewItem.
     */
    private var messageId = ""

    /**
     * One more than the tapped comment's position while replying, and 0 otherwise.
     */
    private var commentPosition = 0

    private lateinit var rootView: View
    private lateinit var progressBar: FrameLayout

    /**
     * binding is used by setAdapter for the tab layout and pager, and initViews looks up the other
     * views by id in the same root.
     */
    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = CommentMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // If the arguments have no nid key, nid becomes an empty string.
            nid = bundle.getString(NID, "")
        }
    }

    override fun initViews(view: View) {
        rootView = view
        commentSv = view.findViewById(R.id.comment_sv)
        commentTb = view.findViewById(R.id.comment_tb)
        commentVp = view.findViewById(R.id.comment_vp)
        commentTotalCountTv = view.findViewById(R.id.comment_total_count_tv)
        commentReplyLayout = view.findViewById(R.id.comment_reply_layout)

        replyCancelLayout = view.findViewById(R.id.reply_cancel_layout)
        replyCancelLayout.setOnClickListener(this)

        replySubcommentLayout = view.findViewById(R.id.reply_subcomment_layout)
        replySubCancelBtn = view.findViewById(R.id.reply_sub_cancel_btn)
        replySubCancelBtn.setOnClickListener(this)
        replySubNameTv = view.findViewById(R.id.reply_sub_name_tv)

        commentEdt = view.findViewById(R.id.comment_edt)
        sendBtn = view.findViewById(R.id.send_btn)
        sendBtn.setOnClickListener(this)

        progressBar = view.findViewById(R.id.progress_bar)

        // setAdapter must run first because setupWithViewPager creates the tabs. If the order
        // changed, getTabAt in setTabs would return null and no custom tab views would be set.
        setAdapter()
        setTabs()
    }

    fun showProgress(isShow: Boolean) {
        progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Writes the count both into the total label and into the activity title.
     */
    fun setTotalCount(count: Int) {
        commentTotalCountTv.text = getString(R.string.comment_total_count, count.toString())
        (activity as CommentActivity).changeTitle(
            getString(
                R.string.comment_title_count,
                count.toString()
            )
        )
    }

    private fun setAdapter() {
        commentTabAdapter = CommentTabAdapter(childFragmentManager, nid, commentTabs)
        commentVp.adapter = commentTabAdapter

        // bind ViewPager with TabLayout
        binding.commentTb.setupWithViewPager(binding.commentVp)
        commentTb.tabMode = TabLayout.MODE_FIXED
        binding.commentTb.addOnTabSelectedListener(tabListener)
        // Opens on tab 1, the newest tab, which matches the starting value of currentTabPos.
        commentTb.setScrollPosition(1, 0f, true)
        commentVp.currentItem = 1
    }

    /**
     * Starts at 1 to match the page chosen in setAdapter.
     */
    private var currentTabPos = 1

    override fun onClick(v: View) {
        when (v.id) {
            R.id.reply_cancel_layout, R.id.reply_sub_cancel_btn -> showReplyCommentLayout()
            R.id.send_btn -> {
                // A send goes ahead only if isLogin returns true and the edit box holds text.
                // Otherwise the click does nothing.
                if (isLogin(requireContext(), true)) {
                    if (commentEdt.text.toString().isNotEmpty()) {
                        // sendReply reads the edit box, so the text is cleared only after it has
                        // been sent.
                        sendReply()
                        commentEdt.text.clear()
                        hideSoftInput()
                    }
                }
            }
        }
    }

    /**
     * Show or hide the layout for replying to a comment
     *
     * @param showSubComment true to show the reply layout, false to hide it
     * @param name  nickName shown in the reply hint
     * @param messageId the id of the comment being replied to
     * @param commentPos the position of the comment being replied to
     */
    fun showReplyCommentLayout(
        showSubComment: Boolean = false,
        name: String = "",
        messageId: String = "",
        commentPos: Int = 0
    ) {
        // Setting a reply target stores messageId and shifts the position by one; for example,
        // commentPos 3 gives commentPosition 4. Focus and the soft keyboard then move to the edit
        // box.
        if (showSubComment) {
            replyCancelLayout.visibility = View.VISIBLE
            replySubcommentLayout.visibility = View.VISIBLE

            this.messageId = messageId
            commentPosition = commentPos + 1

            commentEdt.requestFocus()

            showSoftInput(commentEdt)

        } else {
            replyCancelLayout.visibility = View.GONE
            replySubcommentLayout.visibility = View.GONE

            // Clearing the target lets the next send go out with an empty messageId and position
            // 0. It also resets the activity's isShowReplyLayout flag.
            this.messageId = ""
            commentPosition = 0
            hideSoftInput()
            (activity as CommentActivity).isShowReplyLayout = false
        }

        // Runs in both branches, so hiding with the default values sets the hint using an empty
        // name.
        replySubNameTv.text = getString(R.string.reply_to, name)
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Saved before resetHeight runs, so resetHeightForComment receives the new index as
            // both of its arguments.
            currentTabPos = tab.position

            when (currentTabPos) {
                0 -> {
                    // On the hot tab only the cancel layout is hidden. Other parts of the reply
                    // panel keep their state.
                    replyCancelLayout.visibility = View.GONE
                }
                1 -> {
                    // On the newest tab the reply bar is shown again and the activity title
                    // changes to the new-comment string.
                    commentReplyLayout.visibility = View.VISIBLE
                    (activity as CommentActivity).changeTitle(
                        getString(R.string.new_comment)
                    )
                }
            }

            resetHeight(currentTabPos)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    private fun sendReply() {

        // Tab positions other than 0 or 1 send nothing. If the child fragment is not found, the
        // safe call skips the insert.
        when (currentTabPos) {
            0 -> {
                val fragment =
                    findChildFragment(HotCommentFragment::class.java)
                fragment?.insertNewItem(
                    commentEdt.text.toString(),
                    messageId,
                    commentPosition
                )
            }
            1 -> {
                val fragment =
                    findChildFragment(NewCommentFragment::class.java)
                fragment?.insertNewItem(
                    commentEdt.text.toString(),
                    messageId,
                    commentPosition
                )
            }
        }
    }

    private fun setTabs() {
        // Gives every tab a custom view inflated from CommentTabItemBinding, using its title from
        // commentTabs.
        for (pos in commentTabs.indices) {
            val tabBinding: CommentTabItemBinding = CommentTabItemBinding.inflate(
                LayoutInflater.from(context),
                commentTb,
                false
            )

            val tab: TabLayout.Tab? = commentTb.getTabAt(pos)
            tabBinding.title = commentTabs[pos]

            if (tab != null) {
                tab.customView = tabBinding.root
            }
        }
    }

    /** A comment or reply as the server sends it, with a comment's first replies. */
    class CommentData(
        val member: CommentApi.MemberData = CommentApi.MemberData(),
        val id: String = "",
        @SerializedName("comment_id") val commentId: String = "",
        val content: String = "",
        val sub_comments: List<CommentData> = ArrayList(),
        val sub_count: Int = 0
    )

    /** One row of the comment list: its type, the comment it belongs to and, but for "more" rows, its data. */
    class CommentItem(
        private val type: Int,
        val commentId: String,
        val commentData: CommentData?
    ) : MultiItemEntity {
        /**
         * Row type codes: getItemType returns one of these for the list adapter.
         */
        companion object {
            val comment = 1
            val subComment = 2
            val showMore = 3
            val moreSubComment = 4
        }

        override fun getItemType(): Int = type
    }

    /**
     * Passes the stored tab index and the given one to the pager so it can resize its height for
     * the comment list.
     */
    fun resetHeight(currentTab: Int) {
        commentVp.resetHeightForComment(currentTabPos, currentTab)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    /**
     * Takes text waiting in the activity and clears it there first so it is not sent again. It
     * then sends on the current tab without checking login.
     */
    fun sendCommentFromNews() {
        if (activity is CommentActivity) {
            if ((activity as CommentActivity).newComment.isNotEmpty()) {
                commentEdt.setText((activity as CommentActivity).newComment)
                (activity as CommentActivity).newComment = ""
                sendReply()
                commentEdt.text.clear()
                hideSoftInput()
            }
        }
    }

    companion object {
        const val NID = "nid"

        /**
         * Puts nid into the arguments bundle, where initData reads it back.
         */
        fun newInstance(nid: String): CommentMainFragment {
            val args = Bundle()
            args.putString(NID, nid)
            val fragment = CommentMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
