/*
 * Action that carries mid, token and user-input data for a user-info modification.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.UserInfoApi

data class ModifyUserInfo(val mid: String, val token: String, val modifyUserInputData: UserInfoApi.ModifyUserInputData) : Action()
