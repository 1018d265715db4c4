/*
 * Action withdrawing a thumbs-up on related_id, with its type code.
 */
package ai.dranenor.app.aac.model

data class ArticleThumbsCancel(
    val mid: String,
    val token: String,
    val related_id: String,
    val type: Int
) : Action()
