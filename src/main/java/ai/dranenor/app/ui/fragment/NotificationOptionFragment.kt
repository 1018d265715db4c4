/*
 * Shows five notification toggles, fills them from the server's settings and sends their states
 * back when the page is hidden. initViews binds the toggles that the observers in initData and the
 * save in onSupportInvisible read, so it has to run before either of them fires. The model's
 * loading flag swaps the settings layout for a progress bar, and its notice data sets each toggle
 * by type. On hide, getAllStatus rebuilds toggleStatus in type order and each entry becomes one
 * item carrying its type number.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.GetNotificationSetData
import ai.dranenor.app.aac.model.NotificationModel
import ai.dranenor.app.aac.model.SetNotificationSetData
import ai.dranenor.app.retrofit.apirequest.NotificationApi
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.getColor
import ai.dranenor.app.utils.isLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ToggleButton

import androidx.lifecycle.ViewModelProviders

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.NotificationOptionLayoutBinding

class NotificationOptionFragment : BaseFragment() {
    private lateinit var progressBar: ProgressBar
    /**
     * Created on first access and scoped to this fragment, so initData and onSupportInvisible
     * share one model.
     */
    private val notificationModel: NotificationModel by lazy { ViewModelProviders.of(this).get(NotificationModel::class.java) }

    private lateinit var noticeCommentToggle: ToggleButton
    private lateinit var noticeThumbsToggle: ToggleButton
    private lateinit var newFollowToggle: ToggleButton
    private lateinit var newArticleSetToggle: ToggleButton
    private lateinit var noticeFollowToggle: ToggleButton
    /**
     * Toggle states in type order, with position i holding type i + 1; cleared and refilled by
     * getAllStatus before each save.
     */
    private val toggleStatus: ArrayList<Boolean> = ArrayList()

    private lateinit var setLayout: LinearLayout

    private lateinit var binding: NotificationOptionLayoutBinding
    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = NotificationOptionLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        if (isLogin(requireContext(), false)) notificationModel.action(action = GetNotificationSetData(MainActivity.userMid))

        // A null value is skipped; true hides the settings layout behind the progress bar, and
        // false reverses it.
        notificationModel.loading.observe(this) { loadingStatus ->
            loadingStatus ?: return@observe
            if (loadingStatus) {
                setLayout.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                setLayout.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }

        notificationModel.noticeData.observe(this) {
            // Each item's type is its toggle's place in getAllStatus (1 new article ... 5 comment).
            val toggles = listOf(newArticleSetToggle, newFollowToggle, noticeFollowToggle, noticeThumbsToggle, noticeCommentToggle)
            // A type outside 1 to 5 is ignored by getOrNull, and any result other than 1 unchecks
            // the toggle; for example, type 3 with result 1 checks noticeFollowToggle.
            it?.notice_type?.forEach { item -> toggles.getOrNull(item.type - 1)?.isChecked = item.result == 1 }
        }
    }


    companion object {
        fun newInstance() = NotificationOptionFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Collects every toggle's state and sends the whole set each time the page is hidden, so
     * leaving the page is what saves the settings; only once the server's settings are shown, so
     * the layout defaults never overwrite them.
     */
    override fun onSupportInvisible() {
        getAllStatus()

        val items: ArrayList<NotificationApi.NoticeSetItem> = ArrayList()
        // With toggles checked, unchecked, unchecked, checked, checked, the items are (1, 1), (0,
        // 2), (0, 3), (1, 4), (1, 5), the second value being the type.
        toggleStatus.forEachIndexed { index, b ->
            items.add(NotificationApi.NoticeSetItem(if (b) 1 else 0, index + 1))
        }
        val data = NoticeSetData(notice_type = items)
        if (notificationModel.noticeData.value != null) notificationModel.action(action = SetNotificationSetData(mid = MainActivity.userMid, noticeSetData = data))
        super.onSupportInvisible()
    }

    override fun initViews(view: View) {
        setLayout = view.findViewById(R.id.set_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        //新文章提醒
        binding.newArticleSet.listTv.text = resources.getString(R.string.notification_new_article_remind)
        //新关注通知
        binding.newFollow.listTv.text = resources.getString(R.string.notification_follow_notice)
        binding.newFollow.toggleBg.setBackgroundColor(getColor(requireActivity(), R.color.message_follow))

        //通知关注
        binding.noticeFollow.listTv.text = resources.getString(R.string.notice_follow_title)
        binding.noticeFollow.listTv.text = resources.getString(R.string.notice_follow_notice)
        binding.noticeFollow.toggleBg.setBackgroundColor(getColor(requireActivity(), R.color.message_follow))

        //for comment
        binding.noticeComment.listTv.text = resources.getString(R.string.dranenor_notification_comments)

        // Toggles are bound here; the notice observer and getAllStatus read these lateinit fields
        // and would throw if they ran before this.
        newArticleSetToggle = binding.newArticleSet.listToggle
        newFollowToggle = binding.newFollow.listToggle
        noticeFollowToggle = binding.noticeFollow.listToggle
        noticeThumbsToggle = binding.noticeThumbs.listToggle
        noticeCommentToggle = binding.noticeComment.listToggle
    }

    /**
     * The add order must match the type numbering used by the notice observer, or saved settings
     * land on the wrong type.
     */
    private fun getAllStatus() {
        toggleStatus.clear()
        toggleStatus.add(newArticleSetToggle.isChecked)
        toggleStatus.add(newFollowToggle.isChecked)
        toggleStatus.add(noticeFollowToggle.isChecked)
        toggleStatus.add(noticeThumbsToggle.isChecked)
        toggleStatus.add(noticeCommentToggle.isChecked)
    }
}
