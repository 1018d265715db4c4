/*
 * Action pairing mid and token, same fields as GetMemberShipData, distinct type.
 */
package ai.dranenor.app.aac.model

data class GetUserInfo (val mid: String, val token: String) : Action()
