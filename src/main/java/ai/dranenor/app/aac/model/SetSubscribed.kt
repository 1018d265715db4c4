package ai.dranenor.app.aac.model

import android.app.Activity

/**
 * Follows (subscribed = true) or unfollows the target; the activity is used for tracking.
 */
data class SetSubscribed(val mid: String, val type: String, val targetId: String, val subscribed: Boolean, val activity: Activity) : Action()
