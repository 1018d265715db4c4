/*
 * Registers an account by posting email, password and phone as form fields to the member host's
 * register path. RegisterEmailData has no fields, so the caller learns only whether the call
 * succeeded or failed.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.utils.await
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

object RegisterEmailApi {
    private val service: Service = ApiManager.getRetrofitClient(ApiManager.memberApiHost).create(Service::class.java)

    /**
     * contentType is left out here, so the interface's default form-encoded value is sent.
     * Retrofit skips any field whose value is null.
     */
    suspend fun registerEmail(email: String?, password: String?, phone: String?) = service.registerEmail(
            email = email,
            password = password,
            phone = phone
    ).await()

    interface Service {
        // @FormUrlEncoded already sets the form content type; the contentType header parameter
        // sends the same value again.
        @FormUrlEncoded
        @POST("register")
        fun registerEmail(
                @Header("Content-Type") contentType: String? = "application/x-www-form-urlencoded",
                @Field("email") email: String?,
                @Field("password") password: String?,
                @Field("phone") phone: String?
        ): Call<RegisterEmailData>
    }

    /** Model Data Class */
    class RegisterEmailData
}
