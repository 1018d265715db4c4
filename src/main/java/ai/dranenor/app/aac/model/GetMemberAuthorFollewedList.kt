/*
 * Immutable Action carrying two string ids, mid and self, compared by value.
 */
package ai.dranenor.app.aac.model

data class GetMemberAuthorFollewedList(val mid:String,val self:String) : Action()
