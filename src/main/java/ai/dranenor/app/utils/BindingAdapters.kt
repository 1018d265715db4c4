/*
 * Data-binding adapters: setImageUrl loads a remote image with Picasso, showing a fallback
 * drawable on error, and setHtmlToText turns HTML into styled text whose links have no underline.
 */
package ai.dranenor.app.utils

import cc.calraria.stormmedia.R
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("setImageUrl")
    fun ImageView.setImageUrl(url: String) {
        // An empty url skips the load, leaving the view's current image.
        if(url.isNotEmpty())
        Picasso.with(context).load(url).error(R.drawable.ic_store_default).into(this)
    }
    @JvmStatic
    @BindingAdapter("setHtmlToText")
    fun TextView.setHtmlText(text: String) {
        // Empty text leaves the previous text in place.
        if(text.isNotEmpty()) {
            var sequence: Spannable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sequence = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) as Spannable
            } else {
                sequence = Html.fromHtml(text) as Spannable
            }
            val spans = sequence.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in spans) {
                val start = sequence.getSpanStart(span)
                val end = sequence.getSpanEnd(span)
                // Each link range gets an extra span whose draw step turns the underline off, so
                // links show without underline.
                sequence.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.isUnderlineText = false
                    }
                }, start, end, 0)
            }
            this.text = sequence
        }
    }
}
