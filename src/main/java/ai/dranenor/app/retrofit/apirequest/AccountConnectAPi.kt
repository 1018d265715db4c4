/*
 * Turns the account service's connect and disconnect PATCH calls into suspend functions that await
 * each Call and return the parsed MaintainAccData. The Retrofit service is built once, when the
 * object is first used, against accountApiHost.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.utils.await

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH

object AccountConnectAPi {
    /**
     * The host is resolved only at this point, so changing stormmedia.api afterwards does not move
     * this service.
     */
    private val service = ApiManager.getRetrofitClient(ApiManager.accountApiHost)
            .create(Service::class.java)

    /**
     * message is nullable because the response may omit it.
     */
    data class MaintainAccData(val message: String?)

    /**
     * Callers pass a real mid, and any value other than "false" makes HeaderInterceptor keep it as
     * sent.
     */
    interface Service {
        @PATCH("disconnect")
        fun disConnectFb(
                @Header("X-SMG-Mid") mid: String,
                @Header("X-SMG-Token") token: String
        ): Call<MaintainAccData>

        // Gson serializes ConnectData's private fields by reflection; unset fields go out as empty
        // strings, and fields set to null are left out.
        @PATCH("connect")
        fun maintainAccount(
                @Header("X-SMG-Mid") mid: String,
                @Header("X-SMG-Token") token: String,
                @Body data: ConnectData
        ): Call<MaintainAccData>
    }

    // region disFbConnect
    suspend fun disFbConnect(mid: String, token: String): MaintainAccData =
            service.disConnectFb(mid, token).await()
    // endregion disFbConnect

    // region maintainAccount
    suspend fun maintainAccount(mid: String, token: String, data: ConnectData): MaintainAccData =
            service.maintainAccount(mid, token, data).await()
    // endregion maintainAccount

    // region DataClass
    data class ConnectData(
            private val type: String? = "",
            private val phone: String? = "",
            private val code: String? = "",
            private val redirect_uri: String? = "",
            private val email: String? = "",
            private val password: String? = "",
            private val access_token: String? = ""
    )
    // endregion DataClass
}
