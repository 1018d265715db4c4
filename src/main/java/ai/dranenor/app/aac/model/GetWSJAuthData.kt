package ai.dranenor.app.aac.model

/**
 * WSJ access check for a member and the page it asks for.
 */
data class GetWSJAuthData(val mid: String, val token: String, val url: String) : Action()
