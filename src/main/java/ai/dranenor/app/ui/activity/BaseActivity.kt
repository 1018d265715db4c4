/*
 * Base for the app's activities: onCreate registers the instance with ActivityContainer, then
 * calls initData and initView in that order. Subclasses that use views in initView must set their
 * content before calling super.onCreate. onStop stores a timestamp, and onRestart relaunches the
 * app if the activity stayed stopped for more than three hours.
 */
package ai.dranenor.app.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import ai.dranenor.app.utils.showDebugLog
import java.util.Date
import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity() {

    /**
     * Must be assigned by the subclass before it is read, or access throws.
     */
    protected lateinit var baseBinding: ViewBinding

    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 將此 Activity 加入到 ActivityContainer singleton 管理
        ActivityContainer.getInstance().addActivity(this)
        // 抽象方法，用於初始化 Activity 上的變數
        initData()
        // 抽象方法，用於初始化 Activity 上的物件
        initView(savedInstanceState)
    }

    /** Height of the system status bar, for views laid out below it. */
    val statusBarHeight: Int
        get() = resources.getIdentifier("status_bar_height", "dimen", "android")
            .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

    abstract fun initData()

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onStop() {
        super.onStop()
        // Writes the "restartTime" key that onRestart reads back.
        preferences.edit().putLong("restartTime", System.currentTimeMillis()).apply()
    }

    override fun onRestart() {
        super.onRestart()

        // A missing value defaults to now, giving a gap near zero and no restart.
        val lastTime = Date(preferences.getLong("restartTime", System.currentTimeMillis()))
        val nowTime = Date(System.currentTimeMillis())

        val validTime = ((nowTime.time - lastTime.time) / 1000).toInt()

        // Example: stopped four hours ago gives 14400 seconds, above 10800, so the app restarts.
        if (validTime > 3 * 60 * 60) {
            // 和現在的時間差超過3小時
            showDebugLog("restart app")
            restartApp()
        }
    }

    private fun restartApp() {
        val intent = baseContext.packageManager
            .getLaunchIntentForPackage(baseContext.packageName)
        // CLEAR_TOP clears activities above the launch activity if it is already in the task; this
        // one then finishes.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
