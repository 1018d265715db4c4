package ai.dranenor.app.ui.activity

import android.os.Bundle
import ai.dranenor.app.ui.fragment.EmailLoginFragment
import ai.dranenor.app.ui.fragment.EmailRegisterFragment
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
            "login" -> null.also { startActivity<LoginActivity>() }
            "phone_login" -> MobileLoginFragment()
            "phone_regist" -> MobileLoginFragment().also { intent.putExtra("mode", "regist") }
            "email_login" -> EmailLoginFragment()
            "email_regist" -> EmailRegisterFragment()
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
