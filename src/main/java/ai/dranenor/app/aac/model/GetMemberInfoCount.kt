package ai.dranenor.app.aac.model

/**
 * Counts of an author (targetAid) or, when it is empty, of a member (targetMid).
 */
data class GetMemberInfoCount(val mid: String, val token: String, val targetAid: String, val targetMid: String) : Action()
