/*
 * An action carrying mid, token, nid and the comment content.
 */
package ai.dranenor.app.aac.model

data class SendArticleComment(
    val mid: String,
    val token: String,
    val nid: String,
    val content: String
) : Action()
