/*
 * Action holding a mid and a limit that defaults to 10.
 */
package ai.dranenor.app.aac.model

data class GetNotificationOriData(
    val mid: String,
    val limit: Int = 10
) : Action()
