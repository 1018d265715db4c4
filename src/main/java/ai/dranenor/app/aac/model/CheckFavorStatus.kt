/*
 * Action asking whether nid is a favourite for mid and token.
 */
package ai.dranenor.app.aac.model

data class CheckFavorStatus(
    val mid: String,
    val token: String,
    val nid: String
) : Action()
