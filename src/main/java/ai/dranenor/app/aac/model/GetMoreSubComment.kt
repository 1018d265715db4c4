package ai.dranenor.app.aac.model

// Load more subComment.
data class GetMoreSubComment(
    val mid: String,
    val token: String,
    val commentId: String,
    val currentId: String, val size: Int
) :
    Action()
