/*
 * An action carrying mid and token, with a private type that defaults to android.
 */
package ai.dranenor.app.aac.model

data class SendFCMToken(
    val mid: String,
    val token: String,
    private val type: String = "android"
) : Action()
