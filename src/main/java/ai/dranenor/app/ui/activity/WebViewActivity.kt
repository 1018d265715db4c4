/*
 * Shows one web page, named by intent extras, in a WebView that fills the activity. onCreate turns
 * the URL into an absolute one on smgHostName, sets cookies for it, configures the WebView and
 * then loads it. webClient times each page load, hides the progress indicator, routes mailto and
 * donation-result links, and closes the activity on some HTTP errors. webChromeClient places
 * full-screen video views over the window and switches orientation. webChromeClient and
 * onBackPressed share isShowPW, so Back first goes back in history when that is enabled, then
 * leaves full-screen video, then closes the activity.
 */
package ai.dranenor.app.ui.activity

import ai.dranenor.app.utils.StormMediaConfig
import ai.dranenor.app.utils.showDebugLog
import ai.dranenor.app.utils.showStormMediaToastMsg
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import cc.calraria.stormmedia.R
import cc.calraria.stormmedia.databinding.WebviewActivityBinding

class WebViewActivity: Activity() {
    private lateinit var binding: WebviewActivityBinding
    private var isYoutube = false
    /**
     * True from onShowCustomView until onHideCustomView; onBackPressed uses it to decide whether
     * Back should leave full-screen video.
     */
    private var isShowPW = false
    /**
     * When true, Back goes back through WebView history before anything else.
     */
    private var historyEnabled = false
    /**
     * Set in onPageStarted and read in onPageFinished to log how long the page took to load.
     */
    var time: Long = 0

    private var webUrl = ""

    private var scrollPercent = 25

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebviewActivityBinding.inflate(LayoutInflater.from(this@WebViewActivity))
        setContentView(binding.root)

        // The launching intent must carry extras; without them this throws.
        val extra = intent.extras!!
        val isRss = extra.getBoolean("isRss" , false)
        val rssTitle = extra.getString("rssTitle" , "")
        historyEnabled = extra.getBoolean("historyEnabled" , false)


        webUrl = extra.getString("webview_url", "")

        if (!webUrl.startsWith("http")) {
            webUrl = StormMediaConfig.smgHostName + (if (!webUrl.startsWith("/")) "/$webUrl" else webUrl)
        }

        // Cookies are set before loadUrl so that the first request already carries them.
        setCookie(binding.mainWebview, webUrl)

        binding.apply {
            idIncProg.visibility = View.VISIBLE
            if (webUrl.isEmpty()) finish()
            mainWebview.apply {
                settings.builtInZoomControls = false
                settings.setSupportZoom(false)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                // Cached copies are used whenever they exist, even if they are stale; the network
                // is used only on a cache miss.
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // Images stay blocked until onPageFinished clears this, so the text shows before
                // the images load.
                settings?.blockNetworkImage = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                settings.loadWithOverviewMode = false

                webChromeClient = this@WebViewActivity.webChromeClient
                if (webUrl.contains("youtube")) {
                    webChromeClient = this@WebViewActivity.webChromeClient
                    isYoutube = true
                }
            }
            showDebugLog("webactivity url : $webUrl")
            mainWebview.loadUrl(webUrl)
            mainWebview.webViewClient = webClient

            // Only RSS launches show the toolbar with its back arrow and the title passed in.
            if (isRss) {
                newsinfoBackAw.setOnClickListener {
                    onBackPressed()
                }

                newsinfoToolBar.visibility = View.VISIBLE
                tbTv.text = rssTitle
            }

            if (webUrl == "https://www.news.example/member/premium/manage") {
                mainWebview?.settings?.textZoom = 100
            }

        }
    }

    // WebViewClient
    private val webClient = object : WebViewClient() {
        // Starts the load timer; each new page resets it.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            time = System.currentTimeMillis()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showDebugLog("網頁開啟時間 : " + (System.currentTimeMillis() - time).toString())
            binding.mainWebview.settings?.blockNetworkImage = false
        }

        // Hides the progress indicator once the new page first paints; onProgressChanged can hide
        // it earlier.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            binding.idIncProg.visibility = View.GONE
        }

        // mailto links open an external mail app and are consumed. Donation-result URLs show a
        // toast and close the activity, then fall through to the default handling. Every other URL
        // is loaded into this same WebView, so links never leave the app.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url.toString()

            if (url.startsWith("mailto:")) {
                val mailTo = MailTo.parse(url)
                val emailIntent = newEmailIntent(mailTo.to.orEmpty())
                // Without an email app the link does nothing.
                try {
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                }
                view?.reload()
                return true
            } else if (url == StormMediaConfig.smgHostName + "/donate/author/result" || url == StormMediaConfig.smgHostName + "/donate/article/result") {
                onDonateFinished(binding.mainWebview, getString(R.string.donate_finished))
            } else if (url == StormMediaConfig.smgHostName + "/member/deposit-result") {
                onDonateFinished(binding.mainWebview, getString(R.string.donate_coffee_finished))
            } else {
                view?.loadUrl(url)
                return true
            }

            return super.shouldOverrideUrlLoading(view, request)
        }

        // The user chooses between proceed and cancel; the load waits until one of the dialog
        // buttons is pressed.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            val builder = AlertDialog.Builder(this@WebViewActivity)
            builder.setMessage("網站憑證無效")
            builder.setTitle("網站憑證無效")
            builder.setPositiveButton("繼續") { _, _ -> handler.proceed() }
            builder.setNegativeButton("取消") { _, _ -> handler.cancel() }
            val dialog = builder.create()
            dialog.show()
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            showDebugLog("request?.url : ${request?.url}")
            showDebugLog("onReceivedHttpError : ${errorResponse?.statusCode}")
            // Only the page this activity was opened for closes it, and only when its exact URL
            // returns 404, 500 or 503. Errors on other requests are just logged; for example, an
            // image 404 on that page leaves the page open.
            if (webUrl == "${request?.url}" && (errorResponse?.statusCode == 404 || errorResponse?.statusCode == 500 || errorResponse?.statusCode == 503)) {
                showDebugLog("test")
                try {
                    finish()
                    showStormMediaToastMsg(this@WebViewActivity, resources.getString(R.string.webview_error_page_toast))
                } catch (error: Exception) {
                    showDebugLog("onReceivedError : ${error.message}")
                }
            }
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0

        override fun getDefaultVideoPoster(): Bitmap? {
            return BitmapFactory.decodeResource(this@WebViewActivity.applicationContext.resources, R.mipmap.video_poster)
        }

        // Removes the video view and restores the saved UI flags and orientation. fullScreen then
        // flips the orientation against the current configuration, so the orientation it sets is
        // the one that ends up applied.
        override fun onHideCustomView() {
            (this@WebViewActivity.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            this@WebViewActivity.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            this@WebViewActivity.requestedOrientation = mOriginalOrientation
            // The callback is non-null only after onShowCustomView; onBackPressed calls this only
            // while isShowPW is true, which guarantees that.
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            isShowPW = false
            fullScreen()
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // A second show request while a view is already shown closes the current one instead
            // of stacking them.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = view
            // Saves the UI flags and orientation before changing them, so that onHideCustomView
            // can put them back.
            mOriginalSystemUiVisibility = this@WebViewActivity.window.decorView.systemUiVisibility
            mOriginalOrientation = this@WebViewActivity.requestedOrientation
            mCustomViewCallback = callback
            (this@WebViewActivity.window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Applies a fixed set of UI visibility flags; the previous value is restored on hide.
            this@WebViewActivity.window.decorView.systemUiVisibility = 3846
            isShowPW = true
            fullScreen()
        }



        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // progress > 20% 就隱藏。
            if (newProgress > 20) binding.idIncProg.visibility = View.GONE
        }
    }


    /** 使用"外部APP"開啟信箱 */
    private fun newEmailIntent(address: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        // This MIME type lets mail apps match the intent; the address goes in EXTRA_EMAIL as a
        // one-element array.
        intent.type = "message/rfc822"
        return intent
    }

    /** 切換螢幕方向 */
    private fun fullScreen() {
        // Toggles orientation from the current configuration: portrait becomes landscape, and
        // anything else becomes portrait.
        requestedOrientation = if (this@WebViewActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** Handle donation result. */
    private fun onDonateFinished(view: WebView, message: String) {
        // The toast is shown before finish so that it still appears after the activity closes.
        showStormMediaToastMsg(this@WebViewActivity, message)
        finish()
    }

    /** cookie */
    private fun setCookie(view: WebView?, url: String) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // The login cookies userMid and userToken are set only for URLs on the smgHostName
            // host. no_header_footer is set for every URL.
            if (isSmgHost(url)) {
                setCookie(url, "smg_mid=${MainActivity.userMid};path=/")
                setCookie(url, "smg_token=${MainActivity.userToken};path=/")
            }
            setCookie(url, "no_header_footer=true;path=/")
            setAcceptThirdPartyCookies(view, true)
            acceptCookie()
            setAcceptCookie(true)
        }
    }

    private fun isSmgHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val smgHost = Uri.parse(StormMediaConfig.smgHostName).host ?: return false
        return host.equals(smgHost, ignoreCase = true)
    }

    override fun onBackPressed() {
        // Order matters: history comes first when historyEnabled is set, then leaving full-screen
        // video, then closing the activity.
        when {
            historyEnabled && binding.mainWebview.canGoBack() -> binding.mainWebview.goBack()
            isShowPW -> webChromeClient.onHideCustomView()
            else -> finish()
        }
    }

}
