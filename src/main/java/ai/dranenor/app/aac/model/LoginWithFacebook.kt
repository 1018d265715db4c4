/*
 * Action carrying one access_token string; equality compares only that token.
 */
package ai.dranenor.app.aac.model

data class LoginWithFacebook(
    val access_token: String
) : Action()
