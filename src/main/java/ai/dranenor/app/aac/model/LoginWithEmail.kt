/*
 * Action wrapping one UserInfoApi.UserInputData so it passes as an Action.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.UserInfoApi

data class LoginWithEmail(val userInputData: UserInfoApi.UserInputData) :
    Action()
