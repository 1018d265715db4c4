/*
 * Loads an article by nid from the mobile host with a Retrofit GET. Gson maps the response into
 * NewsInfoData, whose data field holds the article itself as a Data. NewsInfoConvert turns a Data
 * into a JSON string and back again, so the nested object can be kept as text.
 */
package ai.dranenor.app.retrofit.apirequest

import ai.dranenor.app.retrofit.ApiManager
import ai.dranenor.app.utils.await
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

object NewsInfoApi {
    private val service: Service = ApiManager.getRetrofitClient(ApiManager.mobileDomainHost).create(Service::class.java)

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null nid sends the request
     * with no nid at all.
     */
    suspend fun getNewsInfo(nid: String?) = service.getNewsInfo(nid).await()

    /** Interface */
    interface Service {
        @GET("v1/getArticleInfo")
        fun getNewsInfo(@Query("nid") nid: String?): Call<NewsInfoData>
    }

    /** Model Data Class */
    data class NewsInfoData(
            val id: Long,

            @SerializedName("news_Id")
            var nid: String,

            @SerializedName("state")
            val state: String,

            @SerializedName("version")
            val version: String,

            @SerializedName("data")
            val data: Data
    )

    /**
     * Any field missing from the JSON keeps its default: an empty string, or an empty list for
     * image_urls.
     */
    class Data(
            val nid: String = "",
            val title: String = "",
            val author: String = "",
            val cat_name: String = "",
            val image_url: String = "",
            val image_urls: List<String> = ArrayList(),
            val image_desc: String = "",
            val publish_time: String = "",
            val content: String = "",
            val url: String = ""
    )

    class NewsInfoConvert {
        fun fromString(value: String): Data {
            // TypeToken of the Data type; every field has a default, so Gson builds it through
            // the no-argument constructor.
            val listType = object : TypeToken<Data>() {}.type

            // Gson.fromJson throws JsonSyntaxException when value is not well-formed JSON.
            return Gson().fromJson(value, listType)
        }

        /**
         * Does the reverse of fromString: serializes the whole Data, image_urls included, into one
         * JSON string.
         */
        fun fromArrayList(data: Data): String {
            val gson = Gson()

            return gson.toJson(data)
        }
    }
}
