package ai.dranenor.app.aac.model

/**
 * Daily refresh of the stored web login token.
 */
data class RefreshSmgAuthTokenData(val token: String) : Action()
