package ai.dranenor.app.aac.model

/**
 * Request to take back a thumb on the comment messageId of article nid.
 */
data class CommentThumbsCancel(
    val mid: String,
    val token: String,
    val nid: String,
    val messageId: String
) : Action()
