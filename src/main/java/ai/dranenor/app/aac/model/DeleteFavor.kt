/*
 * Bundles the mid, token and nid strings as a single Action value.
 */
package ai.dranenor.app.aac.model

data class DeleteFavor(val mid: String, val token: String, val nid: String) : Action()
