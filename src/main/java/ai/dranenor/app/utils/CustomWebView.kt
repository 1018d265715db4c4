package ai.dranenor.app.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The in-app browser's WebView (webview_activity's mainWebview), inflated from XML.
 */
class CustomWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
