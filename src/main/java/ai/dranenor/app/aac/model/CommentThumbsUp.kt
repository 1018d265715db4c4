package ai.dranenor.app.aac.model

/**
 * Request to thumb up the comment messageId of article nid.
 */
data class CommentThumbsUp(
    val mid: String,
    val token: String,
    val nid: String,
    val messageId: String
) : Action()
