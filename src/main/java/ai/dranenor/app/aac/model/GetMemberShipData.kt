/*
 * Action pairing a mid with a token; data class gives value equality.
 */
package ai.dranenor.app.aac.model

data class GetMemberShipData(val mid: String, val token: String) : Action()
