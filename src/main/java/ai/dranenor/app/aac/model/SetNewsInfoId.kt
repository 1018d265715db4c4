/*
 * An action holding a single nid. As a data class, two actions with the same nid are equal.
 */
package ai.dranenor.app.aac.model

data class SetNewsInfoId(
    val nid: String
) : Action()
