/*
 * Action requesting article comments; by default 10 of type "newest" from currentId "0".
 */
package ai.dranenor.app.aac.model

data class GetArticleComment(
    val mid: String,
    val token: String,
    val type: String = "newest",
    val nid: String,
    val currentId: String = "0",
    val size: Int =10,
    val showPb : Boolean = false
) : Action()
