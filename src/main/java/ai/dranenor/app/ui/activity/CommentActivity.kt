/*
 * Hosts the comment screen for one item. It reads aid, nid and newComment from the intent extras
 * and loads CommentMainFragment for nid into fl_comment. It then forwards progress, count and send
 * requests to that fragment. Back handling first closes an open reply layout, then pops a stacked
 * fragment, and only then finishes the activity.
 */
package ai.dranenor.app.ui.activity

import ai.dranenor.app.ui.fragment.CommentMainFragment
import ai.dranenor.app.utils.Snowplow
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.CommentActivityLayoutBinding
import me.yokeyword.fragmentation.anim.DefaultNoAnimator

class CommentActivity : BaseActivity() {

    private val backArw: AppCompatImageView by lazy {
        findViewById(R.id.iv_back_comment)
    }
    private var nid = ""
    var isShowReplyLayout = false
    private var aid = ""
    var newComment = ""
    private var totalCount = 0

    private lateinit var binding: CommentActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content must be set before super.onCreate, because BaseActivity.onCreate calls
        // initView, which looks up backArw through findViewById.
        binding = CommentActivityLayoutBinding.inflate(layoutInflater)
        baseBinding = binding
        setContentView(baseBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Missing extras become empty strings.
        aid = intent.extras?.getString("aid") ?: ""
        nid = intent.extras?.getString("nid") ?: ""
        newComment = intent.extras?.getString("newComment") ?: ""

    }

    override fun initView(savedInstanceState: Bundle?) {
        with(baseBinding as CommentActivityLayoutBinding) {
            initFgt()
            backArw.setOnClickListener {
                backMethod()
            }
        }
    }


    private fun initFgt() {

        // The fragment is created with nid only; DefaultNoAnimator turns off fragment transition
        // animations.
        loadRootFragment(R.id.fl_comment, CommentMainFragment.newInstance(nid))
        setFragmentAnimator(DefaultNoAnimator())
    }


    fun changeTitle(title: String) = with(binding) {

    }

    fun showCommentProgressBar(isShow: Boolean) {
        // Requires the CommentMainFragment loaded by initFgt to be present, since the result is
        // cast directly.
        val fragment = findFragment(CommentMainFragment::class.java)
        (fragment as CommentMainFragment).showProgress(isShow)
    }

    /**
     * Keeps a running total: adding 5 and then 3 shows 8 in the fragment.
     */
    fun addTotalCount(count: Int) {
        totalCount += count
        val fragment = findFragment(CommentMainFragment::class.java)
        (fragment as CommentMainFragment).setTotalCount(totalCount)
    }

    fun sendCommentFromNews() {
        val fragment = findFragment(CommentMainFragment::class.java)
        (fragment as CommentMainFragment).sendCommentFromNews()
    }

    override fun onBackPressedSupport() {
        backMethod()
    }

    fun sendCommentAction(content: String) {
        // Tracking payload: the "aid" key carries nid, and algorithm and seqNo are sent empty.
        val actionData = hashMapOf<String, String>().apply {
            put("type", "comment")
            put("algorithm", "")
            put("content", content)
            put("aid", nid)
            put("seqNo", "")
        }

        Snowplow(this, "comment", nid).initAndroidTracker(actionData)
    }

    private fun backMethod() {
        // An open reply layout is closed first, and the flag is reset so the next back press moves
        // on.
        if (isShowReplyLayout) {
            val fragment = findFragment(CommentMainFragment::class.java)
            (fragment as CommentMainFragment).showReplyCommentLayout(false)
            isShowReplyLayout = false
        } else {
            // More than one back-stack entry means a fragment sits above the root, so pop it;
            // otherwise finish.
            if (supportFragmentManager.backStackEntryCount > 1) {
                pop()
            } else {
                ActivityCompat.finishAfterTransition(this)
            }
        }

    }

}
