/*
 * Hosts a web page in a fragment whose subclasses supply the WebView, its two clients, data setup,
 * title bar wiring and the first load. initData runs in onCreate. After the view exists,
 * onViewCreated sets cookies, settings, clients and a JavaScript bridge, then calls
 * setTitleBarEvent, but only when webView is non-null. It calls startLoadUrl in every case. The
 * bridge registers a share method under the name AndroidWebShare, and injectSharePolyfill lets a
 * loaded page reach it through navigator.share.
 */
package ai.dranenor.app.ui.newfragment

import cc.calraria.stormmedia.R
import ai.dranenor.app.utils.CustomNestedWebView
import ai.dranenor.app.utils.UtilsKt
import ai.dranenor.app.utils.showDebugLog
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import me.yokeyword.fragmentation.SupportFragment

abstract class NewBaseFragment : SupportFragment() {





    abstract val webViewClient: WebViewClient?

    abstract val webChromeClient: WebChromeClient?

    abstract val webView: WebView?


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView?.also {
            initEvent(it)
        }

        // Runs after initEvent, so the first load already sees the cookie policy, settings,
        // clients and bridge.
        startLoadUrl()


    }


    abstract fun initData()




    abstract fun startLoadUrl()



    private fun initEvent(wv: WebView) {
        setCookies(wv)
        setWebEvent(
            wv,
            webViewClient = webViewClient,
            webChromeClient = webChromeClient
        )
        setTitleBarEvent()
    }

    private fun setCookies(wv: WebView) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(wv, true)
            acceptCookie()
        }
    }


    private fun setWebEvent(
        webView: WebView,
        webViewClient: WebViewClient?,
        webChromeClient: WebChromeClient?
    ) {
        webView.settings.setBuiltInZoomControls(false)
        webView.settings.setSupportZoom(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.domStorageEnabled = true //开启DOM storage
        webView.settings.databaseEnabled = true //开启数据库
        // Every load skips the HTTP cache and goes to the network.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView.settings?.blockNetworkImage = true
        webView.getSettings().apply {
        // Removes every case-insensitive "; wv" and appends the tag, while a null agent leaves
        // just the bare tag. Running this twice on one WebView appends the tag twice.
        webView.settings.setUserAgentString(
            webView.settings?.userAgentString?.replace("; wv", "", true)
                ?.plus("/smgwebview-android") ?: "smgwebview-android"

        )
        }
        showDebugLog((webView.settings?.userAgentString ?: "") + "/smgwebview-android")

        webView.settings?.javaScriptCanOpenWindowsAutomatically = true//允许使用javascript打开窗口
        if (webViewClient != null) {
            webView.webViewClient = webViewClient
        }

        if (webChromeClient != null) {
            webView.webChromeClient = webChromeClient
        }
        webView.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // loadsImagesAutomatically was set true above, so this branch always runs and lifts the
        // network image block set earlier in this method.
        if(webView.getSettings().loadsImagesAutomatically) {

            webView.getSettings().setBlockNetworkImage(false);   //下面这两行代码表示加载网络图片

        webView.getSettings().setLoadsImagesAutomatically(true);
        }
        // Feeds the reported vertical offset back into scrollTo with x fixed at 0, so the
        // horizontal offset is reset to 0 on each scroll change.
        if (webView is CustomNestedWebView) {
            webView.onScrollChangedCallback = CustomNestedWebView.OnScrollChangedCallback { _, t, _, _ ->
                webView.scrollTo(0, t)
            }
        }
        //生成JavaScript接口，这里的AndroidWebShare一定要与html里面的一样
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun share(title: String, url: String) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TITLE, title)
                    // Title and url are joined with no separator: title A and url u give Au.
                    putExtra(Intent.EXTRA_TEXT, "$title$url")

                    // Attaches the app logo as a preview URI. FLAG_GRANT_READ_URI_PERMISSION below
                    // lets the chosen app read it.
                    webView.context?.also { context ->
                        clipData = ClipData.newUri(
                            webView.context.contentResolver,
                            "preview",
                            UtilsKt.getOrCreateShareImageUri(context, R.drawable.ic_applogo)
                        )
                    }
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                // Fragment.startActivity needs the fragment attached to a host, otherwise it
                // throws IllegalStateException.
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "\u5206\u4eab"
                    )
                )
            }
        }, "AndroidWebShare")

    }

    /**
     * Does nothing for null. evaluateJavascript acts on the current document, so this must run
     * after each page load. The script sets navigator.share only when the page lacks one and the
     * bridge exists, falls back to document.title and location.href, and resolves at once.
     */
    fun injectSharePolyfill(webView: WebView?) {
        val webView = webView ?: return
        val setJS =  """(function () {
  if (!navigator.share && window.AndroidWebShare) {
    navigator.share = function (data) {
      AndroidWebShare.share(
        data.title || document.title,
        data.url || location.href
      );
      return Promise.resolve();
    }
  }
})();"""
        webView.evaluateJavascript(setJS, null)
    }


    abstract fun setTitleBarEvent()

}
