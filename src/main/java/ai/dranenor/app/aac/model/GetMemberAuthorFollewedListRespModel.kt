package ai.dranenor.app.aac.model

/**
 * One author row of the followed-author, fans and author-search lists (a fan who is no author has
 * no aid).
 */
data class GetMemberAuthorFollewedListRespModel(
    val aid: String? = "",
    val mid: String? = "",
    val name: String? = "",
    val avatar: String? = "",
    var is_subscribed: Boolean = false,
    val channel_token: String = ""
)
