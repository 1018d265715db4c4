package ai.dranenor.app.ui.activity

import ai.dranenor.app.ui.fragment.ChannelListFragmnet
import ai.dranenor.app.ui.fragment.CloudMessageSetFragment
import ai.dranenor.app.ui.fragment.DonateMsgListFragment
import ai.dranenor.app.ui.fragment.FansFragment
import ai.dranenor.app.ui.fragment.FavorFragment
import ai.dranenor.app.ui.fragment.NotificationMainFragment
import ai.dranenor.app.ui.fragment.SubscribedAuthorFragment
import ai.dranenor.app.ui.fragment.UserOptionFragment
import android.os.Bundle
import ai.dranenor.app.ui.fragment.EmailLoginFragment
import ai.dranenor.app.ui.fragment.EmailRegisterFragment
import ai.dranenor.app.ui.fragment.MemberOptionFragment
import ai.dranenor.app.ui.fragment.MobileLoginFragment
import me.yokeyword.fragmentation.SupportFragment
import org.jetbrains.anko.startActivity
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
            // isLogin: a member edits the profile; otherwise LoginActivity is the login screen.
            "login" -> if (intent.getBooleanExtra("isLogin", false)) UserOptionFragment() else null.also { startActivity<LoginActivity>() }
            "member_option" -> MemberOptionFragment()
            "phone_login" -> MobileLoginFragment()
            "phone_regist" -> MobileLoginFragment().also { intent.putExtra("mode", "regist") }
            "email_login" -> EmailLoginFragment()
            "email_regist" -> EmailRegisterFragment()
            "favor" -> FavorFragment()
            "channel_list" -> ChannelListFragmnet()
            "author_list", "subscribed_author_list" -> SubscribedAuthorFragment()
            "fans_list" -> FansFragment()
            "author_donate_msg_list", "article_donate_msg_list" -> DonateMsgListFragment()
            "notification" -> NotificationMainFragment()
            "cloud_message_set" -> CloudMessageSetFragment()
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
