package ai.dranenor.app.ui.activity

import android.os.Bundle
import me.yokeyword.fragmentation.SupportFragment
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.SingleFragmentLayoutBinding

/**
 * Hosts one screen, chosen by the "fragmentName" extra; the other extras are handed to it as its
 * arguments.
 */
class SingleFragmentActivity : BaseActivity() {

    private var fragmentName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        baseBinding = SingleFragmentLayoutBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        fragmentName = intent.getStringExtra("fragmentName") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragment: SupportFragment? = when (fragmentName) {
            "favor" -> ai.dranenor.app.ui.fragment.FavorFragment()
            "channel_list" -> ai.dranenor.app.ui.fragment.ChannelListFragmnet()
            "notification" -> ai.dranenor.app.ui.fragment.NotificationMainFragment()
            "cloud_message_set" -> ai.dranenor.app.ui.fragment.CloudMessageSetFragment()
            else -> null
        }
        if (fragment == null) {
            finish()
            return
        }
        fragment.arguments = intent.extras
        if (savedInstanceState == null) loadRootFragment(R.id.container, fragment)
    }
}
