package ai.dranenor.app.aac.model

/**
 * Get thumb info.
 */
data class GetArticleThumbInfo(
    val mid: String, val token: String, var nid: String
) : Action()
