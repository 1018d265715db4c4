package ai.dranenor.app.aac.model

/**
 * 获取文章捐赠留言
 */
data class GetArticleDonateMsg(val mid: String, val token: String, val nid: String, val currentId: String, val size: Int) : Action()
