/*
 * Action for one mid; limit defaults to 10, type to "old".
 */
package ai.dranenor.app.aac.model

data class GetNotificationData(val mid: String, val limit: Int = 10, val lastTime: String = "", val type: String = "old") : Action()
