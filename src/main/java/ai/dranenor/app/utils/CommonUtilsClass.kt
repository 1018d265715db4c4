package ai.dranenor.app.utils

import android.content.Context

/**
 * Context-bound helpers; the file CommonUtils.kt holds the top-level ones.
 */
class CommonUtils(private val context: Context) {

    /** Base of an article's web address, to which the share link adds the nid. */
    fun getStormMediaHeader(): String = "https://www.newsportal.example/article/"
}

/** Emotion codes of the five reactions, in the order of the article screen's emoji row. */
val array_emotion = arrayOf("like", "sad", "surprise", "angry", "disgusting")
