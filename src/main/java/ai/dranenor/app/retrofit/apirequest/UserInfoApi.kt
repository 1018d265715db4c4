/*
 * Wraps a Retrofit service for member-account calls on ApiManager.memberApiHost: verification,
 * email and Facebook login, reading and updating profile info, and registering an FCM device
 * token. Each suspend function forwards its arguments to the matching Service method and awaits
 * the returned Call through the await extension. Callers receive the parsed UserInfoData, or
 * CommonResponse for the token call. Profile reads and updates pass mid and token as the X-SMG-Mid
 * and X-SMG-Token headers, while the device-token call sends them as form fields.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.utils.await
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

object UserInfoApi {

    /**
     * Created when the object is first accessed and shared by every call below.
     */
    private val service = ApiManager.getRetrofitClient(ApiManager.memberApiHost)
        .create(Service::class.java)

    /**
     * Sent as the JSON body of POST verify; login_type defaults to "1" and every other field
     * defaults to an empty string.
     */
    data class VerifyData(
        val email: String = "",
        val phone: String = "",
        val login_type: String = "1",
        val verification: String = "",
        val code: String = "",
        val action: String = ""
    )

    suspend fun verifyData(data: VerifyData): UserInfoData {
        return service.verifyMember(data).await()
    }

    /**
     * Both properties are private, so Kotlin code can't read them back; the instance serves only
     * as the login-password request body.
     */
    data class UserInputData(
        private var email: String,
        private var password: String
    )

    /**
     * Sent whole as the PUT info body; any field the caller leaves out is an empty string, not
     * absent.
     */
    data class ModifyUserInputData(
        val name: String = "",
        val nick_name: String = "",
        val address: String = "",
        val email: String = "",
        val phone: String = "",
        val sex: String = "",
        val birthday: String = "",
        val zipcode: String = "",
        val country_code: String = ""
    )

    /**
     * Email login posts to login-password.
     */
    suspend fun loginWithEmail(data: UserInputData): UserInfoData {
        return service.loginWithEmail(data).await()
    }

    suspend fun getUserInfo(mid: String, token: String): UserInfoData {
        return service.getUserInfo(mid, token).await()
    }

    suspend fun modifyUserInfo(
        mid: String,
        token: String,
        data: ModifyUserInputData
    ): UserInfoData {
        return service.modifyUserInfo(mid, token, data).await()
    }

    suspend fun loginWithFb(accessToken: String): UserInfoData {
        return service.loginWithFb(accessToken).await()
    }

    /**
     * Only mid and token are passed here, so the Service default fills type with "android".
     */
    suspend fun sendFCMToken(
        mid: String,
        token: String
    ): ApiManager.CommonResponse {
        return service.sendFCMToken(mid, token).await()
    }

    /**
     * Every field is nullable, so callers must handle any value missing from the response.
     */
    data class UserInfoData(
        val result: String?,
        val returnCode: String?,
        val message: String?,
        val toastMessage: String?,
        val mid: String?,
        val accessToken: String?,
        val defaultLang: String?,
        val orgBody: String?,
        val orgUrl: String?
    )

    interface Service {

        @POST("verify")
        fun verifyMember(@Body data: VerifyData): Call<UserInfoData>

        /**
         * Posts to the same verify path as verifyMember, but carries its values as query
         * parameters instead of a body.
         */
        @POST("verify")
        fun verifyEmailMember(
            @Query("login_type") loginType: String,
            @Query("code") code: String,
            @Query("action") action: String
        ): Call<UserInfoData>

        @POST("login-password")
        fun loginWithEmail(@Body data: UserInputData): Call<UserInfoData>

        @GET("info")
        fun getUserInfo(@Header("X-SMG-Mid") mid: String, @Header("X-SMG-Token") token: String): Call<UserInfoData>

        @PUT("info")
        fun modifyUserInfo(
            @Header("X-SMG-Mid") mid: String, @Header("X-SMG-Token") token: String,
            @Body data: ModifyUserInputData
        ): Call<UserInfoData>

        /**
         * FormUrlEncoded makes the Field arguments go out as a form-encoded body, not JSON.
         */
        @FormUrlEncoded
        @POST("auth/facebook")
        fun loginWithFb(@Field("access_token") accessToken: String): Call<UserInfoData>

        @FormUrlEncoded
        @POST("device-token")
        fun sendFCMToken(
            @Field("mid") mid: String,
            @Field("token") token: String,
            @Field("type") type: String = "android"
        ): Call<ApiManager.CommonResponse>

    }
}
