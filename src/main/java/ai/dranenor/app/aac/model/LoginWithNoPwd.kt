/*
 * Action wrapping NoPwdLoginApi.UserInputData, a different input type from LoginWithEmail's.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.NoPwdLoginApi

data class LoginWithNoPwd(val userInputData: NoPwdLoginApi.UserInputData) : Action()
