/*
 * Fetches the version-check document from the mobile API in a suspend function and maps it onto
 * nested data classes: a state and version, a maintenance block and the Android update details.
 * The service is built once against mobileDomainHost.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.utils.await

import com.google.gson.annotations.SerializedName

import retrofit2.Call
import retrofit2.http.GET

object CheckUpdateApi {
    private val service = ApiManager.getRetrofitClient(ApiManager.mobileDomainHost)
            .create(Service::class.java)

    interface Service {
        @GET("v1/checkVersion")
        fun getUpdateData(): Call<CheckData>
    }

    // region getUpdateData
    suspend fun getUpdateData(): CheckData = service.getUpdateData().await()
    // endregion getUpdateData

    // region DataClass
    data class CheckData(
            @SerializedName("state")
            val state: String,
            @SerializedName("version")
            val version: String,
            @SerializedName("data")
            val data: UpdateData
    )

    data class UpdateData(
            @SerializedName("maintenance")
            val maintenance: Maintenance,
            @SerializedName("android")
            val android: Android
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and any
     * field missing from the JSON keeps its default.
     */
    data class Maintenance(
            @SerializedName("shutdown")
            val shutdown: Boolean = false,
            @SerializedName("end_time")
            val endTime: String = "",
            @SerializedName("message")
            val message: String = ""
    )

    /**
     * Also has all parameters defaulted; for example, a missing focus_update stays false and a
     * missing code stays 0.
     */
    data class Android(
            @SerializedName("version")
            val version: String = "",
            @SerializedName("code")
            val code: Int = 0,
            @SerializedName("url")
            val url: String = "",
            @SerializedName("message")
            val message: String = "",
            @SerializedName("focus_update")
            val focusUpdate: Boolean = false
    )
    // endregion DataClass
}
