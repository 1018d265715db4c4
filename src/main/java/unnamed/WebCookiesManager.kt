/*
 * Keeps the auth cookie in the WebView cookie store and its saved copy in preferences in step,
 * through one lazily created instance. syncSmgAuthFromWebViewIfNeeded copies a changed cookie
 * value into preferences, and attachSmgAuthToWebView pushes the saved value back into the cookie
 * store. Both depend on UserDefaultService.init having run first.
 */
package unnamed

import ai.dranenor.app.extension.StringExtension
import ai.dranenor.app.utils.userdefault.UserDefaultKey
import ai.dranenor.app.utils.userdefault.UserDefaultService
import android.webkit.CookieManager

class WebCookiesManager private constructor() {

    companion object {
        private const val STORM_BASE_URL = "https://app.newsportal.example/"

        @Volatile
        private var instance: WebCookiesManager? = null

        /**
         * The volatile field is checked again inside the lock, so concurrent first calls create
         * only one instance.
         */
        fun getInstance(): WebCookiesManager =
            instance ?: synchronized(this) {
                instance ?: WebCookiesManager().also { instance = it }
            }
    }

    fun syncSmgAuthFromWebViewIfNeeded() {
        val rawCookie = cookieManager.getCookie(STORM_BASE_URL) ?: return
        // With no cookies or no smgAuth entry, the saved state stays as it is.
        val currentSmgAuth = extractSmgAuth(rawCookie) ?: return

        val localValue = getLocalSmgAuth()

        if (localValue != currentSmgAuth) {
            saveSmgAuth(currentSmgAuth)
        }
    }

    fun attachSmgAuthToWebView(completion: () -> Unit) {
        val localValue = getLocalSmgAuth()

        // With nothing saved, completion runs at once and synchronously, and no cookie is written.
        if (localValue.isNullOrBlank()) {
            completion()
            return
        }

        cookieManager.setAcceptCookie(true)
        // completion runs from the setCookie callback, after the flush.
        cookieManager.setCookie(
            STORM_BASE_URL,
            buildCookieString(localValue)
        ) {
            cookieManager.flush()
            completion()
        }
    }

    private val cookieManager: CookieManager = CookieManager.getInstance()

    private fun getLocalSmgAuth(): String? {
        // A blank saved value counts as absent.
        val value = UserDefaultService.get(UserDefaultKey.SmgAuthValue, "") as String
        return if (value.isBlank()) null else value
    }

    private fun saveSmgAuth(value: String) {
        cookieManager.setCookie(STORM_BASE_URL, buildCookieString(value))
        cookieManager.flush()

        UserDefaultService.set(UserDefaultKey.SmgAuthValue, value)
        UserDefaultService.set(UserDefaultKey.SmgAuthLastUpdateDate, with(StringExtension) { String().todayString() })
    }

    private fun buildCookieString(value: String): String {
        return "smgAuth=$value; Domain=.newsportal.example; Path=/; Secure; SameSite=None"
    }

    private fun extractSmgAuth(rawCookie: String): String? {
        // For "a=1; smgAuth=x=y", the trimmed entry "smgAuth=x=y" gives "x=y", because only the
        // first "=" splits; with no such entry the result is null.
        return rawCookie
            .split(";")
            .map { it.trim() }
            .firstOrNull { it.startsWith("smgAuth=") }
            ?.substringAfter("=")
    }

}
