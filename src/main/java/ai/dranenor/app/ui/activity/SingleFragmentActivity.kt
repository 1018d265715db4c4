package ai.dranenor.app.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hosts one screen, chosen by the "fragmentName" extra.
 */
class SingleFragmentActivity : BaseActivity() {

    private var fragmentName = ""

    override fun initData() {
        fragmentName = intent.getStringExtra("fragmentName") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragment: Fragment? = when (fragmentName) {
            else -> null
        }
        if (fragment == null) finish()
    }
}
