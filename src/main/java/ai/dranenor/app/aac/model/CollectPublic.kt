package ai.dranenor.app.aac.model

/**
 * Carries only the member id and token.
 */
data class CollectPublic(
    val mid: String,
    val token: String
) : Action()
