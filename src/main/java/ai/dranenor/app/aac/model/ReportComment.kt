package ai.dranenor.app.aac.model

/**
 * Request to report the comment msgId; option is the reason picked from the report menu.
 */
data class ReportComment(
    val mid: String,
    val token: String,
    val msgId: String,
    val option: String
) : Action()
