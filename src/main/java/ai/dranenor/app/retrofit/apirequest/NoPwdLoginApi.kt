/*
 * Sends a login request with no password, posting the user's input as the request body to the
 * member host's login path. The reply is read into UserInfoData, whose fields are all nullable.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.utils.await
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

object NoPwdLoginApi {
    private val service: Service = ApiManager.getRetrofitClient(ApiManager.memberApiHost).create(Service::class.java)

    suspend fun noPwdLogin(data: UserInputData?) = service.noPwdLogin(data).await()

    /** Interface */
    interface Service {
        @POST("login")
        fun noPwdLogin(
                @Body data: UserInputData?
        ): Call<UserInfoData>
    }

    /** Model Data Class */
    data class UserInfoData(
            val result: String?,
            val resultCd: String?,
            val resultDesc: String?,
            val message: String?
    )

    /**
     * If the caller gives only an email or a phone, login_type stays "2" and redirect_uri stays
     * "/".
     */
    data class UserInputData(
            private val email: String = "",
            private val phone :String = "",
            private val login_type: String = "2",
            private val redirect_uri: String = "/"
    )
}
