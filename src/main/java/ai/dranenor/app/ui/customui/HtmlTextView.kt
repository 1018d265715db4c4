/*
 * Shows its text parsed as HTML, with the compact mode on API 24 and later and the deprecated call
 * below that. Trailing whitespace is then trimmed from the parsed result before it is stored.
 */
package ai.dranenor.app.ui.customui

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView

class HtmlTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    // Renders the text as HTML and drops trailing whitespace.
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null text becomes an empty string, so parsing never receives null.
        val parsedHtml = fromHtml(text?.toString().orEmpty())
        super.setText(trimTrailingWhitespace(parsedHtml), type)
    }

    fun fromHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    }

    fun trimTrailingWhitespace(source: CharSequence?): CharSequence {
        if (source == null)
            return ""

        // Scanning back from the end: for "ab\n\n", i stops at 1 and subSequence(0, 2) gives "ab";
        // all-whitespace input ends at -1 and yields an empty sequence.
        var i = source.length - 1
        while (i >= 0 && source[i].isWhitespace()) {
            i--
        }

        return source.subSequence(0, i + 1)
    }
}
