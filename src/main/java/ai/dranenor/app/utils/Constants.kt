package ai.dranenor.app.utils

import com.onesignal.OneSignal
import java.security.MessageDigest

/**
 * Values sent with author channel requests.
 */
object Constants {
    /**
     * Concatenated before the player id in checksumAuthor, so the checksum changes when either
     * value changes.
     */
    const val authorChannelToken = "YOUR_AUTHOR_CHANNEL_TOKEN"

    // The OneSignal push subscription of this device ("" until it is registered)
    val playerID: String
        get() = OneSignal.User.pushSubscription.id

    // SHA-256 (hex) of the channel token and the player id
    fun checksumAuthor(): String = MessageDigest.getInstance("SHA-256")
        .digest((authorChannelToken + playerID).toByteArray())
        .joinToString("") { "%02x".format(it) }
}
