/*
 * Action carrying mid, token and nid for adding a news favourite.
 */
package ai.dranenor.app.aac.model

data class AddFavorNews(
    val mid: String,
    val token: String,
    val nid: String
) : Action()
