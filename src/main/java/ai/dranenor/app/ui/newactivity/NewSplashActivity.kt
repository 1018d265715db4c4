/*
 * Splash screen that spins an image while it decides whether the stored auth token needs
 * refreshing before MainActivity opens. onResume reads the saved token and its last update date.
 * When that date is set, is not today and a token exists, onResume asks StormHomeModel to refresh
 * and waits; otherwise it opens MainActivity at once. The observers set up in initData save the
 * new token from smgAuthValue and navigate once loading turns false. saveNewToken stores today's
 * date, so a later launch on the same day skips the refresh.
 */
package ai.dranenor.app.ui.newactivity

import ai.dranenor.app.aac.model.RefreshSmgAuthTokenData
import ai.dranenor.app.aac.model.StormHomeModel
import ai.dranenor.app.extension.StringExtension
import ai.dranenor.app.ui.activity.BaseActivity
import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.utils.AnimatorUtils
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.userdefault.UserDefaultKey
import ai.dranenor.app.utils.userdefault.UserDefaultService

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import cc.calraria.stormmedia.databinding.ActivityNewSplashBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.internals.AnkoInternals

class NewSplashActivity : BaseActivity() {
    private var mainBinding: ActivityNewSplashBinding? = null
    private var animator: ObjectAnimator? = null
    private val stormHomeModel by lazy { ViewModelProviders.of(this).get(StormHomeModel::class.java) }

    private fun gotoMainActivity() {
        AnkoInternals.internalStartActivity(this, MainActivity::class.java, emptyArray())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window's layout extend past the screen limits, drawing under the system bars.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Assigned before super.onCreate runs; initView reads it back through baseBinding.
        baseBinding = ActivityNewSplashBinding.inflate(LayoutInflater.from(this))
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(baseBinding.root)
        mainBinding = (baseBinding as? ActivityNewSplashBinding)
        // Kept so onDestroy can cancel the 2000 ms rotation.
        animator = AnimatorUtils.start(mainBinding?.ivRolling, AnimatorUtils.Property.ROTATION, 2000L)

        lifecycleScope.launch {
            delay(2000)
        }
    }

    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }

    override fun initData() {
        stormHomeModel.loading.observe(this) {
            // Null or true means the refresh is still loading. Only false navigates, so a refresh
            // sends the user on once it finishes.
            if (it == null || it) return@observe
            gotoMainActivity()
        }
        stormHomeModel.smgAuthValue.observe(this) {
            // An empty token becomes null, so nothing is saved for it.
            val newToken = it.newToken.run {
                if (length > 0) this
                else null
            }
            if (newToken != null) {
                saveNewToken(newToken)
                showDebugLog("NewSplashActivity -> newToken received")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        var isRefreshing = false
        // A saved token from an earlier day is refreshed before continuing
        val savedToken = UserDefaultService.get(UserDefaultKey.SmgAuthValue, "") as String
        (UserDefaultService.get(UserDefaultKey.SmgAuthLastUpdateDate, "") as String)
            ?.run {
                // An empty date means no token was ever saved, so there is no refresh. If the
                // saved date equals todayString(), the refresh is also skipped and the user goes
                // straight to MainActivity.
                if (this.length > 0 && this != with(StringExtension) { String().todayString() }) {
                    if (savedToken.length > 0) {
                        // isRefreshing marks a pending refresh. Navigation then waits for the
                        // loading observer instead of happening right away.
                        isRefreshing = true
                        stormHomeModel.action(RefreshSmgAuthTokenData(savedToken))
                    }
                }
            }

        // Without a pending refresh nothing would ever emit loading=false, so navigation has to
        // happen here.
        if (!isRefreshing) {
            gotoMainActivity()
        }
    }

    /**
     * Stores a "Bearer " token without its prefix, together with today's date.
     * */
    private fun saveNewToken(value: String?) {
        // Only values with the "Bearer " prefix are kept; for example "Bearer abc" is stored as
        // "abc", and "abc" alone is ignored.
        var newValue = value?.takeIf {
            it.startsWith("Bearer ")
        }

        if (newValue != null) {
            newValue = newValue.removePrefix("Bearer ");
            UserDefaultService.set(UserDefaultKey.SmgAuthValue, newValue);
            UserDefaultService.set(
                UserDefaultKey.SmgAuthLastUpdateDate,
                with(StringExtension) { String().todayString() }
            );

            showDebugLog("Save RemovePrefix Auth Token");
        }
    }
}
