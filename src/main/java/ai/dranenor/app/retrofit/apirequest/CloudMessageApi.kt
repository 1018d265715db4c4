/*
 * Declares the push-setting endpoints: a GET that reads the member's settings and two PUTs that
 * write them, which differ only in their body type. Every call sends the member id and token
 * headers.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager

import com.google.gson.annotations.SerializedName

import org.json.JSONArray

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

object CloudMessageApi {
    interface Service {
        /**
         * Typed Any, so Gson returns generic maps, lists and Double numbers instead of a typed
         * class.
         */
        @GET("push-setting")
        fun getCloudMessageSet(@Header("X-SMG-Mid") mid: String,
                               @Header("X-SMG-Token") token: String
        ): Call<Any>

        @PUT("push-setting")
        fun setCloudMessageSet(@Header("X-SMG-Mid") mid: String,
                               @Header("X-SMG-Token") token: String,
                               @Body body: JSONArray
        ): Call<ApiManager.CommonResponse>

        /**
         * FCMSetData is abstract and has no fields, so the body carries only what a subclass
         * declares.
         */
        @PUT("push-setting")
        fun setCloudMessageSetOri(@Header("X-SMG-Mid") mid: String,
                                  @Header("X-SMG-Token") token: String,
                                  @Body body: FCMSetData
        ): Call<ApiManager.CommonResponse>
    }

    abstract class FCMSetData

    /**
     * Gson writes these private fields under cid, result and description; result is the only
     * mutable field.
     */
    data class SetListData(
            @SerializedName("cid")
            private val type: String,
            @SerializedName("result")
            private var result: String,
            @SerializedName("description")
            private val description: String
    )
}
