/*
 * Hosts a WebView for the news site, chooses its first page from fragment arguments or the hosting
 * activity's deeplink, and loads navigation-tab addresses picked later. Each requested navigation
 * runs through checkOpenWebInApp, which does one of three things: it rewrites site addresses to
 * the app address and loads them itself, it lets the WebView load sign-in, redirect and listed
 * pages, or it hands the link to another app. A loading overlay with a rotating icon shows from
 * the start of a load until progress reaches 90 or loading stops on an error. The isNewLoading
 * flag ties openUrl to onPageFinished, so that back history is cleared once a tab's own page has
 * loaded. pendingUrl keeps an address asked for before the view exists until startLoadUrl runs.
 */
package ai.dranenor.app.ui.newfragment

import ai.dranenor.app.ui.activity.MainActivity
import ai.dranenor.app.ui.activity.MainActivity.NavigationItem
import ai.dranenor.app.utils.AnimatorUtils
import ai.dranenor.app.utils.showDebugLog
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import cc.calraria.stormmedia.databinding.MainNewStormHomeFragmentBinding
import org.jetbrains.anko.sdk21.coroutines.onClick
import unnamed.WebCookiesManager

class NewStormHomeFragment : NewBaseFragment() {

    private lateinit var binding: MainNewStormHomeFragmentBinding
    /**
     * Base address from the arguments; an empty string means there is no initial page to load.
     */
    private lateinit var news_url: String
    /**
     * Path appended to news_url for a second, delayed load; empty when the page has no article.
     */
    private lateinit var news_article: String
    /**
     * Set by openUrl and cleared by clearHistory after the first finished page whose address
     * equals a navigation item's address.
     */
    private var isNewLoading: Boolean = false
    private var animatorObject: ObjectAnimator? = null
    /**
     * Address requested while the view or binding was not ready; startLoadUrl loads it in place of
     * news_url and clears it.
     */
    private var pendingUrl: String? = null
    private var currentNavigationItem: NavigationItem = NavigationItem.STORM

    companion object {
        /**
         * Both values travel in the fragment arguments, so initData can read them back after the
         * fragment is recreated.
         */
        fun newInstance(newsUrl: String, article: String): NewStormHomeFragment {
            return NewStormHomeFragment().apply {
                arguments = bundleOf("KEY_URL" to newsUrl, "KEY_ARTICLE" to article)
            }
        }
    }

    /**
     * Pages that the WebView loads itself. A pattern starting with a dot matches any host ending
     * in it. Other patterns must match the scheme and host, and their path must be a prefix of the
     * link's path.
     */
    private val openInAppUrlList = listOf(
        "https://app.newsroom.example/",
        "http://new7.newsroom.example",
        "https://new7.newsroom.example",
        ".wsj.com/",
        "https://sso.accounts.dowjones.com"
    )

    /**
     * Prefixes of the public site that checkOpenWebInApp replaces with stormUrlForApp before
     * loading.
     */
    private val stormUrlList = listOf(
        "https://newsroom.example/",
        "https://www.newsroom.example/"
    )

    /**
     * Each sign-in host is paired with a keyword. A link stays in the WebView only when its host
     * matches and the whole link text contains the keyword anywhere, including in the query.
     */
    private val facebookHost = "facebook.com"
    private val facebookOAuthKeyword = "oauth"
    private val googleHost = "accounts.google.com"
    private val googleOAuthKeyword = "signin"
    private val googleOAuthKeywordForWsj = "auth"
    private val appleHost = "appleid.apple.com"
    private val appleOAuthKeyword = "auth"
    private val stormUrlRedirect = "redirect_uri"
    private val stormUrlForApp = "https://app.newsroom.example/"
    private val article_url = "https://app.newsroom.example/articles/"

    /**
     * Links on this host stay in the WebView when their "url" query value starts with one of the
     * stormUrlList prefixes.
     */
    private val taboolaHost = "trc.taboola.com"
    private val taboolaUrlRedirect = "url"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainNewStormHomeFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override val webView: WebView get() {
        return binding.cnwvContent
    }

    override fun initData() {
        arguments?.run {
            // A missing key gives an empty string, which startLoadUrl reads as nothing to load.
            news_url = getString("KEY_URL","")
            news_article = getString("KEY_ARTICLE","")
        }
    }

    override fun startLoadUrl() {
        // A pending address is loaded instead of the arguments' address, so a tab chosen early is
        // kept.
        if (pendingUrl != null) {
            processUrl(pendingUrl!!)
            pendingUrl = null
        } else if (news_url.isNotEmpty()) {
            showDebugLog("URL -> $news_url")
            hideTitleBar()
            binding.run {
                processUrl(news_url)
                if(news_article.isNotEmpty()) {
                    // The article address is loaded 100 ms after the base page starts. postDelayed
                    // returns a non-null Boolean whenever the view exists, so an article skips the
                    // activity deeplink below.
                    if (cnwvContent?.postDelayed({
                        showDebugLog("URL-deeplink -> $news_url$news_article")
                        processUrl("$news_url$news_article")
                    }, 100) != null) { return }
                }

                (activity as? MainActivity)?.deeplinkValue?.let { deeplink ->
                    if (deeplink.isNotEmpty()) {
                        // The activity's deeplink is added to news_url only when no article was
                        // given, with the same 100 ms delay.
                        cnwvContent?.postDelayed({
                            showDebugLog("URL-deeplink -> $news_url$deeplink")
                            processUrl("$news_url$deeplink")
                        }, 100)
                    }
                }
            }
        }
    }

    private fun openUrl(url: String?) {
        // Asking again for the page already shown does nothing, so the overlay is not left up for
        // a load that never starts.
        if(url != null && url != currentUrl()) {
            isNewLoading = true
            showLoading()
            if (view == null || !isBindingInitialized()) {
                pendingUrl = url
            } else {
                processUrl(url)
            }
        }
    }

    private fun isBindingInitialized(): Boolean {
        // Lets methods that can run before onCreateView skip their view work instead of reading an
        // unset lateinit.
        return ::binding.isInitialized
    }

    private fun processUrl(url: String) {
        binding.cnwvContent?.loadUrl(url)
    }

    fun selectNavigationItem(navigationItem: NavigationItem, deeplinkValue: String?) {
        currentNavigationItem = navigationItem
        // A null deeplink adds nothing, so the item's own address is loaded. Only an exact item
        // address later triggers clearHistory.
        openUrl(navigationItem.url + deeplinkValue.orEmpty())
    }

    override val webViewClient: WebViewClient get() {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Auth cookies are attached before every navigation decision, and the result
                // callback is ignored. A return of true stops the WebView's own load, because
                // checkOpenWebInApp has already loaded or opened the link.
                WebCookiesManager.getInstance().attachSmgAuthToWebView { }
                return this@NewStormHomeFragment.checkOpenWebInApp(view, request?.url.toString())
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                this@NewStormHomeFragment.showLoading()
                showDebugLog(javaClass.name + " - Started loading: \"" + url + "\"")
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // History is cleared only when this page's address equals a navigation item's
                // address exactly and the load began through openUrl.
                this@NewStormHomeFragment.clearHistory(view, url in NavigationItem.values().map { it.url })
                WebCookiesManager.getInstance().syncSmgAuthFromWebViewIfNeeded()
                this@NewStormHomeFragment.injectSharePolyfill(view)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Hides the overlay, because a load stopped by a certificate error may never reach
                // the 90 progress mark, then passes handling to the default client.
                this@NewStormHomeFragment.hidLoading()
                showDebugLog("SslError ->　${error?.url}")
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    override val webChromeClient: WebChromeClient get() {
        return object : WebChromeClient() {
            /**
             * A request that includes protected media ID is granted that resource alone. Other
             * requests go to the default handling.
             */
            override fun onPermissionRequest(request: PermissionRequest) {
                for (permission in request.resources) {
                    when (permission) {
                        "android.webkit.resource.PROTECTED_MEDIA_ID" -> {
                            request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                            return
                        }
                    }
                }
                super.onPermissionRequest(request)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hides the overlay at 90 rather than 100, so the last part of a load is shown
                // without it.
                if (newProgress >= 90) {
                    this@NewStormHomeFragment.hidLoading()
                }
            }
        }
    }

    private fun openExternalUrl(url: String?) {
        hidLoading()
        // A link that no installed app opens is dropped.
        try {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun checkOpenWebInApp(view: WebView?, url: String?): Boolean {
        url?.run {
            // An address that throws while being parsed is opened outside the app.
            val uri = try { toUri() } catch (e: Exception) { null }
            uri ?: run {
                openExternalUrl(url)
                return true
            }

            val matchedStormUrl = stormUrlList.firstOrNull { startsWith(it) }
            if (matchedStormUrl != null || startsWith(this@NewStormHomeFragment.stormUrlForApp)) {
                // Only a matched public prefix is replaced, once. An address that already starts
                // with the app prefix is kept as it is.
                var urlForOpen = matchedStormUrl?.let {
                    replaceFirst(it, this@NewStormHomeFragment.stormUrlForApp)
                } ?: url
                // On the app host, paths under /article/, /articles/ or /lifestyle/ get the
                // wholePage fragment, so "/articles/5" is loaded as "/articles/5#wholePage".
                normalizeArticleUrlIfNeeded(urlForOpen)?.let { normalizedUri ->
                    urlForOpen = normalizedUri.toString()
                }
                view?.loadUrl(urlForOpen)
                return true
            }

            // Returning false lets the WebView load these sign-in pages itself.
            if ((isHostOrSubdomain(uri.host, facebookHost) && contains(facebookOAuthKeyword))
                || (isHostOrSubdomain(uri.host, googleHost) && (contains(googleOAuthKeyword) || contains(googleOAuthKeywordForWsj)))
                || (isHostOrSubdomain(uri.host, appleHost) && contains(appleOAuthKeyword))
            ) return false

            // A redirect_uri query value that points at the app address keeps the whole sign-in
            // flow in the WebView.
            val stormUrlRedirectValue = uri.getQueryParameter(stormUrlRedirect)
            stormUrlRedirectValue?.run {
                if (startsWith(this@NewStormHomeFragment.stormUrlForApp)) return false
            }

            if (isHostOrSubdomain(uri.host, taboolaHost)) {
                stormUrlList.forEach {
                    // The value is read again for each prefix, but it is the same value each time.
                    val useUrlRedirectValue = uri.getQueryParameter(taboolaUrlRedirect)
                    useUrlRedirectValue?.run {
                        if (startsWith(it)) return false
                    }
                }
            }

            if (openInAppUrlList.any { matchesUrlPattern(uri, it) }) return false

            // Every link that is not matched above goes to another app. Returning true keeps the
            // WebView on its current page.
            openExternalUrl(url)
            return true
        } ?: run {
            openExternalUrl(url)
        }
        return true
    }

    private fun isHostOrSubdomain(host: String?, domain: String): Boolean {
        host ?: return false
        // The leading dot stops near-miss names from matching: "a.example.org" matches
        // "example.org", but "otherexample.org" does not.
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }

    private fun matchesUrlPattern(uri: Uri, pattern: String): Boolean {
        val host = uri.host ?: return false
        // The trailing slash is dropped so the pattern can be compared with a bare host, which has
        // no path.
        if (pattern.startsWith(".")) return host.endsWith(pattern.trimEnd('/'), ignoreCase = true)
        val patternUri = try { pattern.toUri() } catch (e: Exception) { null } ?: return false
        return uri.scheme.equals(patternUri.scheme, ignoreCase = true)
            && host.equals(patternUri.host, ignoreCase = true)
            && (uri.path ?: "").startsWith(patternUri.path ?: "")
    }

    private fun hidLoading() {
        if (!isBindingInitialized()) return
        binding.loadingView.run {
            clLoadingContent.visibility = View.GONE
            // Cancels the animation stored by showLoading, so the icon stops turning while the
            // overlay is hidden.
            animatorObject?.cancel()
        }
    }

    private fun hideTitleBar() {
        binding.clTitleBar?.visibility = View.GONE
    }

    private fun showLoading() {
        if (!isBindingInitialized()) return
        binding.loadingView.run {
            clLoadingContent.visibility = View.VISIBLE
            // The empty click listener makes the overlay clickable, so taps on it do not reach the
            // page underneath.
            clLoadingContent.onClick { }
            // The icon turns for 2000 ms per cycle. The animator is kept so that hidLoading can
            // cancel it.
            animatorObject = AnimatorUtils.start(ivLoadingProgress, AnimatorUtils.Property.ROTATION, 2000)
        }
    }

    private fun normalizeArticleUrlIfNeeded(url: String): Uri? {
        val uri = try { url.toUri() } catch (e: Exception) { null } ?: return null
        val host = uri.host ?: return null
        if (host != stormUrlForApp.toUri().host) return null

        val path = uri.path ?: return null
        val isArticlePath = path.startsWith("/article/") || path.startsWith("/articles/") || path.startsWith("/lifestyle/")
        if (!isArticlePath) return null
        // Returning null when the fragment is already present stops the caller from rewriting the
        // same address.
        if (uri.fragment == "wholePage") return null

        return uri.buildUpon().fragment("wholePage").build()
    }

    override fun setTitleBarEvent() {
        // The title bar's back button uses the same back handling as the system back key.
        binding.ivBack?.setOnClickListener {
            onBackPressedSupport()
        }
    }

    private fun clearHistory(view: WebView?, matchesNavItem: Boolean) {
        if ((view != null) && isNewLoading && matchesNavItem) {
            showDebugLog("clearHistory")
            view.clearHistory()
            isNewLoading = false
        }
    }

    private fun currentUrl(): String {
        return runCatching {
            // url can be empty while a page is still loading, so originalUrl is tried next.
            // runCatching gives "" when the binding is not yet set.
            var finalUrl = binding.cnwvContent?.url
            if (finalUrl.isNullOrEmpty()) {
                finalUrl = binding.cnwvContent?.originalUrl
            }
            finalUrl ?: ""
        }.getOrDefault("")
    }

    override fun onBackPressedSupport(): Boolean {
        hideTitleBar()
        binding.cnwvContent?.run {
            // Steps back through WebView history first, and hands back to the base fragment only
            // when there is nowhere left to go.
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the fragment's resume and pause to the WebView, so page activity follows the
        // fragment's visibility.
        binding.cnwvContent?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.cnwvContent?.onPause()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base fragment's own teardown runs.
        binding.cnwvContent?.destroy()
        super.onDestroy()
    }
}
