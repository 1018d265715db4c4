/*
 * Bundles the mid and token strings as a single Action value.
 */
package ai.dranenor.app.aac.model

data class DisconnectFb(val mid: String, val token:String):Action()
