/*
 * Carries a member id, token and connect data as one Action.
 */
package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.AccountConnectAPi

data class MaintainAccount(
    val mid: String,
    val token: String,
    val connectData: AccountConnectAPi.ConnectData
) : Action()
