/*
 * Action for a thumbs-up on related_id, with type and emotion codes.
 */
package ai.dranenor.app.aac.model

data class ArticleThumbsUp(
    val mid: String,
    val token: String,
    val related_id: String,
    val type: Int,
    val emotion: Int
) : Action()
