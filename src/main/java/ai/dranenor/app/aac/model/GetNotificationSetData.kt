/*
 * Single-field Action wrapping a mid string; data class supplies equals and copy.
 */
package ai.dranenor.app.aac.model

data class GetNotificationSetData(val mid:String): Action()
