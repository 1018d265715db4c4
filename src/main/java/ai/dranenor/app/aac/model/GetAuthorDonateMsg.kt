package ai.dranenor.app.aac.model

/**
 * 获取作者捐赠留言
 */
data class GetAuthorDonateMsg(val mid: String, val token: String, val aid: String, val currentId: String, val size: Int) : Action()
