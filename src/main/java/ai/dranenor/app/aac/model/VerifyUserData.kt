/*
 * Carries a UserInfoApi.VerifyData so it can travel as an Action.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.UserInfoApi

data class VerifyUserData (
    val verifyData: UserInfoApi.VerifyData
) : Action()
