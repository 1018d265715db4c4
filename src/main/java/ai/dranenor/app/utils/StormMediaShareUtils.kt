package ai.dranenor.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Shares an article's link through the system chooser.
 */
class StormMediaShareUtils(private val activity: Activity) {

    /**
     * The nid is added as the last path segment of url, before its query: for example
     * "https://www.newsportal.example/article/?type=5" and "123" give
     * "https://www.newsportal.example/article/123?type=5".
     */
    fun getShareUrl(subject: String, title: String, url: String, nid: String) {
        // appendPath encodes nid as a single segment, so a "/" inside it becomes %2F and does not
        // add a level.
        val link = Uri.parse(url).buildUpon().appendPath(nid).build().toString()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // Title and link go on separate lines of one text extra.
        intent.putExtra(Intent.EXTRA_TEXT, "$title\n$link")
        // The subject is also the chooser's title.
        activity.startActivity(Intent.createChooser(intent, subject))
    }
}
