/*
 * This Action carries the email, password and phone supplied for registration.
 */
package ai.dranenor.app.aac.model

data class RegisterEmail(val email: String, val password: String, val phone: String): Action()
