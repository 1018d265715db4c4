/*
 * Action for one targetMid; limit defaults to 10, type to "new".
 */
package ai.dranenor.app.aac.model

data class GetFavorList(
    val targetMid: String,
    val limit: Int = 10,
    val lastId: String = "",
    val type: String = "new"
) : Action()
