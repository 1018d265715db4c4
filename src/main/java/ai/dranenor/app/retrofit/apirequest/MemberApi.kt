/*
 * Gets a member's membership data and refreshes an auth token, using one Retrofit Service
 * interface built twice, once per host. The membership call suspends through the project's await
 * helper. The refresh instead runs a blocking execute on the IO dispatcher and reads the new token
 * from the response's Authorization header. Callers always get a SmgAuthTokenData back; its token
 * is empty when the refresh gave nothing.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.utils.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

object MemberApi {
    private val service: Service = ApiManager.getRetrofitClient(ApiManager.webDomainHost).create(Service::class.java)
    val newService: Service = ApiManager.getRetrofitClient(ApiManager.newWebDomainHost).create(Service::class.java)

    suspend fun getMemberShipData(mid: String?, token: String?) = service.getMemberShipData(mid, token).await()

    /**
     * The token is sent as "Bearer <token>". A new token counts only if the call succeeded and the
     * Authorization header is present; otherwise newToken is "".
     */
    suspend fun refreshSmgAuthTokenData(token: String?): SmgAuthTokenData =
            withContext(Dispatchers.IO) {
                val response = newService.refreshTokenData("Bearer $token").execute()
                val newToken = response.headers()["Authorization"]

                return@withContext if (response.isSuccessful && newToken != null) SmgAuthTokenData(newToken)
                else SmgAuthTokenData("")
            }

    /** Interface */
    interface Service {
        @GET("v1/member/membership/light")
        fun getMemberShipData(
                @Header("X-SMG-Mid") mid: String?,
                @Header("X-SMG-Token") token: String?
        ): Call<MemberShipData>

        @POST("member/refreshData")
        fun refreshTokenData(
                @Header("Authorization") token: String
        ): Call<Unit>
    }

    /** Data */
    class MemberShipData
    data class SmgAuthTokenData(@Header("Authorization")val newToken: String)
}
