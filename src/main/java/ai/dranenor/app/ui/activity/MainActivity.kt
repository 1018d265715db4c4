/*
 * Hosts one NewStormHomeFragment under a four-slot bottom bar and steers it by telling it which
 * NavigationItem to show. initView wires the bar, starts the update check, marks slot 2 selected
 * and loads the fragment, then posts checkDeepLink. checkDeepLink turns an "nid" extra from the
 * launching or a new intent into a deeplink passed through switchFgt. The three lazy view lists
 * share index order 0–3, which switchFgt, selectNavigationItem and showSelectPage all rely on.
 * Back presses pop fragments, or exit only after two presses within two seconds.
 */
package ai.dranenor.app.ui.activity

import ai.dranenor.app.aac.model.CheckUpdateData
import ai.dranenor.app.aac.model.CheckUpdateModel
import ai.dranenor.app.retrofit.apirequest.UserInfoApi
import ai.dranenor.app.ui.newfragment.NewStormHomeFragment
import ai.dranenor.app.utils.showDebugLog

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.BarMainLayoutBinding

import com.onesignal.OneSignal

import com.snowplowanalytics.snowplow.tracker.utils.Util

import eightbitlab.com.blurview.RenderScriptBlur

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.jetbrains.anko.coroutines.experimental.POOL
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity() {

    private lateinit var binding: BarMainLayoutBinding
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always lands outside the wait window.
     */
    private var backTouchTime = 0L
    private var mainFragment: NewStormHomeFragment? = null
    /**
     * Index of the selected bar slot, written only by selectNavigationItem; starts at 2 to match
     * the home slot that initView selects.
     */
    private var oldPosition = 2
    private val backWaitTime = 2000L
    /**
     * Prepended to the "nid" extra, e.g. nid "123" gives deeplinkValue "articles/123".
     */
    private val deeplinkPrefix = "articles/"

    var haveNewNotification = false
    /**
     * Empty until an intent carries "nid"; it is kept after use, so a later initFgts or
     * checkDeepLink passes the same value again.
     */
    var deeplinkValue = ""
        private set

    private val checkUpdateModel: CheckUpdateModel by lazy { ViewModelProviders.of(this).get(CheckUpdateModel::class.java) }

    /**
     * All three lists must keep the same order (0 vip, 1 video, 2 home, 3 members) to match
     * showSelectPage; being lazy, findViewById runs only after the content view is set.
     */
    private val barAry: ArrayList<ImageButton> by lazy {
        arrayListOf(
            findViewById(R.id.nav_vip_bar),
            findViewById(R.id.nav_video_bar),
            findViewById(R.id.nav_home_bar),
            findViewById(R.id.nav_members_bar)
        )
    }

    private val btnAry: ArrayList<ImageButton> by lazy {
        arrayListOf(
            findViewById(R.id.nav_vip),
            findViewById(R.id.nav_video),
            findViewById(R.id.nav_home),
            findViewById(R.id.nav_members)
        )
    }
    private val txtViewAry: ArrayList<TextView> by lazy {
        arrayListOf(
            findViewById(R.id.nav_vip_text),
            findViewById(R.id.nav_video_text),
            findViewById(R.id.nav_home_text),
            findViewById(R.id.nav_members_text)
        )
    }

    companion object {
        val userData: UserInfoApi.UserInfoData?
            get() {
                return null
            }

        var userMid = ""

        var userToken = ""

        /**
         * Written from a background coroutine in initData, so readers can still see the empty
         * value until that finishes.
         */
        var idfa = ""
            private set

        /**
         * Cleared by checkUpdate when the server reports a higher version code than the installed
         * one.
         */
        var isLatestVersion = true

        /** The member's avatar, set when a new one is uploaded. */
        var avatarBitmap: android.graphics.Bitmap? = null
    }

    /**
     * Each item carries the page URL the fragment is asked to show; its ordinal matches the bar
     * index.
     */
    enum class NavigationItem(val url: String) {
        VIP("https://app.portal.example/premium"),
        VIDE("https://app.portal.example/channel/6"),
        STORM("https://app.portal.example/"),
        MEMBER("https://app.portal.example/member/profile")
    }

    /**
     * The binding is stored as baseBinding and set as the content view before super.onCreate, so
     * any setup reached from the base class already finds it in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val barBinding = BarMainLayoutBinding.inflate(LayoutInflater.from(this))
        baseBinding = barBinding
        setContentView(baseBinding.root)

        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Reads the advertising ID on anko's POOL dispatcher; nothing waits for the result.
        GlobalScope.async(POOL) {
            idfa = Util.getAndroidIdfa(this@MainActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This cast only holds because onCreate stored a BarMainLayoutBinding.
        binding = baseBinding as BarMainLayoutBinding
        setStatusBar()
        setBottomNavigation()
        binding.apply {
            navVipLayout.setOnClickListener {
                switchFgt(0)
            }

            navVideoLayout.setOnClickListener {
                switchFgt(1)
            }

            navHomeLayout.setOnClickListener {
                switchFgt(2)
            }

            navMembersLayout.setOnClickListener {
                switchFgt(3)
            }
        }
        checkUpdate()
        // Marks the home slot directly, without selectNavigationItem; the default oldPosition of 2
        // already agrees.
        barAry[2].isSelected = true
        btnAry[2].isSelected = true
        txtViewAry[2].isSelected = true
        initFgts()

        // OneSignal's permission request runs in a coroutine rather than blocking view setup.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(true)
        }

        // Posted so the view tree and the root fragment load complete before checkDeepLink looks
        // the fragment up.
        binding.root.post {
            checkDeepLink()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent makes checkDeepLink read the new extras rather than those of the
        // launching intent.
        setIntent(intent)

        checkDeepLink()
    }

    private fun setStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.nav_home_color)
    }

    private fun setBottomNavigation() {
        val windowBackground = window.decorView.background

        // Blurs content sampled from binding.root, clears frames with the window background, and
        // keeps updating at radius 20.
        binding.blurView.setupWith(binding.root)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(20f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
    }

    /**
     * Position must be 0–3: selectNavigationItem indexes the lists first, so a larger value throws
     * there before showSelectPage's else branch is reached.
     */
    fun switchFgt(position: Int, deeplink: String = "") {
        selectNavigationItem(position)
        showSelectPage(position, deeplink)
    }

    /**
     * Clears every item, then selects one; e.g. position 1 leaves only the video button, bar and
     * text selected.
     */
    fun selectNavigationItem(position: Int) {
        for (i in barAry)
            i.isSelected = false

        for (i in btnAry)
            i.isSelected = false

        for (i in txtViewAry)
            i.isSelected = false

        barAry[position].isSelected = true
        btnAry[position].isSelected = true
        txtViewAry[position].isSelected = true

        oldPosition = position
    }

    private fun showSelectPage(position: Int, deeplink: String) {
        // Creates the root fragment on demand if initFgts has not run yet.
        if (mainFragment == null)
            initFgts()

        mainFragment?.selectNavigationItem(
            when (position) {
                0 -> NavigationItem.VIP
                1 -> NavigationItem.VIDE
                2 -> NavigationItem.STORM
                3 -> NavigationItem.MEMBER
                else -> NavigationItem.STORM
            },
            deeplink
        )
    }

    private fun initFgts() {
        // The fragment starts on the home page with whatever deeplinkValue holds now, usually
        // empty on first setup because checkDeepLink runs later via post.
        mainFragment = NewStormHomeFragment.newInstance("https://app.portal.example/", deeplinkValue).also {
            supportDelegate.loadRootFragment(R.id.fl_container, it)
        }
    }

    private fun checkDeepLink() {
        // Without an "nid" extra the previous deeplinkValue stays, so it is sent again.
        intent.getStringExtra("nid")?.let {
            deeplinkValue = "${deeplinkPrefix}${it}"
        }

        // Only switches once the fragment exists, always to the home slot carrying the deeplink.
        if (findFragment(NewStormHomeFragment::class.java) != null) {
            switchFgt(2, deeplinkValue)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressedSupport() {
        // More than one back stack entry means there is a page to pop instead of exiting.
        if (supportFragmentManager.backStackEntryCount > 1)
            pop()
        else {
            // 在等待時間內再按一次返回鍵即結束程式
            if (System.currentTimeMillis() - backTouchTime < backWaitTime) {
                // Example: a press at 0 ms shows the toast, one at 1500 ms ends the process, one
                // at 2500 ms would only restart the window.
                finish()
                exitProcess(0)
            } else {
                backTouchTime = System.currentTimeMillis()
                Toast.makeText(this, R.string.disconnect_exit, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun checkUpdate() {
        // The request is fired first, then the observer is tied to this activity's lifecycle to
        // receive the result.
        checkUpdateModel.action(CheckUpdateData())
        checkUpdateModel.data.observe(this) {
            try {
                // 獲取服務器 json 中 android 的資料
                if (it != null) {
                    // Compares the server's Android version code with the installed one; only a
                    // strictly higher server code shows the alert.
                    val androidVersionCode = it.data.android.code
                    // 獲取目前安裝的 version 版本
                    val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode

                    // 透過版本判斷是否更新
                    if (versionCode < androidVersionCode) {
                        isLatestVersion = false
                        showUpdateAlert(it.data.android.url, it.data.android.message, it.data.android.focusUpdate)
                    }
                } else
                    startActivity<MainActivity>()
            } catch (e: Exception) {
                // Any failure in reading the response or package info is only logged, and no alert
                // is shown.
                showDebugLog(e.toString())
            }
        }
    }
    private fun showUpdateAlert(
        url: String,
        message: String?,
        focusUpdate: Boolean
    ) {
        val mBuilder = AlertDialog.Builder(this)
        mBuilder.setMessage(message)

        // The dialog stays non-cancelable unless focusUpdate is false, which also adds the cancel
        // button; the update button opens the URL and finishes this activity.
        mBuilder.setCancelable(false)
        mBuilder.setPositiveButton(getString(R.string.update_now)) { _,
                                                                    _ -> startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
            finish()
        }

        if (!focusUpdate) {
            mBuilder.setNegativeButton(getString(R.string.cancel)) { _,
                                                                    _ -> }
            mBuilder.setCancelable(true)
        }

        val mDialog = mBuilder.create()
        mDialog.show()
        // The dialog's buttons exist only after show, so the colour is set afterwards.
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.ok_btn))
    }
}
