/*
 * Immutable Action holding three string ids: aid, targetMid and selfMid.
 */
package ai.dranenor.app.aac.model

data class GetFansList(val aid:String,val targetMid:String,val selfMid:String ) : Action()
