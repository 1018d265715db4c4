package ai.dranenor.app.aac.model

/**
 * Request to delete the comment messageId of article nid; only its author may.
 */
data class DeleteArticleComment(
    val mid: String,
    val token: String,
    val nid: String,
    val messageId: String
) : Action()
