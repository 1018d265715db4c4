/*
 * Screen with a single push-notification switch. initViews labels the switch, tags it, and hooks
 * up a shared change listener that copies the checked state into notificationEnable. listData
 * holds a fixed set of topic entries built from CloudMessageApi.SetListData. The view model is
 * created lazily on first access.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.CloudMessageModel
import ai.dranenor.app.retrofit.apirequest.CloudMessageApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.CloudMessageFragmentBinding

class CloudMessageSetFragment : BaseFragment() {
    companion object {
        fun newInstance() = CloudMessageSetFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var binding: CloudMessageFragmentBinding
    private lateinit var cloudMessageRv: RecyclerView
    private lateinit var notificationToggleButton: ToggleButton
    /**
     * Scoped to this fragment, so it lasts as long as the fragment does.
     */
    private val cloudMessageModel by lazy { ViewModelProviders.of(this).get(CloudMessageModel::class.java) }
    private var notificationEnable: Boolean = true
    /**
     * Each entry passes an id, the value "1" and a display label, in that order, to SetListData.
     */
    private var listData = listOf(
        CloudMessageApi.SetListData("118", "1", "政治"),
        CloudMessageApi.SetListData("117", "1", "國際"),
        CloudMessageApi.SetListData("23083", "1", "財經"),
        CloudMessageApi.SetListData("2", "1", "評論"),
        CloudMessageApi.SetListData("104", "1", "生活"),
        CloudMessageApi.SetListData("24264", "1", "科技")
    )

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = CloudMessageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(view: View) {
        cloudMessageRv = binding.fcmRv
        binding.enableNotificationSet.listTv.text = resources.getString(R.string.push_message)
        notificationToggleButton = binding.enableNotificationSet.listToggle
        // The tag lets the shared listener tell which switch fired.
        notificationToggleButton.tag = "enablePushNotification"
        notificationToggleButton.setOnCheckedChangeListener(onToogleChecked)
    }


    override fun initData() {
    }
    
    /**
     * A button whose tag is not "enablePushNotification" is ignored. The field starts as true
     * until the switch first changes.
     */
    private val onToogleChecked = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (button.tag == "enablePushNotification") notificationEnable = isChecked
    }
    
    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }
}
