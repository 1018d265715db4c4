/*
 * Builds Retrofit clients that all share one OkHttp client, which rewrites request headers and
 * then logs each call. getRetrofitClient makes a new Retrofit for whatever base URL it gets and
 * also stores it in the shared retrofit field, so that field holds the client built last. The api
 * objects pass one of the host properties below as that base URL. Each host property is computed
 * through hostFor on every read, so one system property can send all of them to a single server.
 */
package ai.dranenor.app.retrofit

import ai.dranenor.app.ui.activity.MainActivity

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class ApiManager {


    companion object {
        /**
         * BASIC logs only the request line and the response code, time and size, never headers or
         * bodies.
         */
        private val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        /**
         * Interceptors run in the order they are added, so the logger sees the request after
         * HeaderInterceptor has rewritten it.
         */
        val client: OkHttpClient = OkHttpClient.Builder().apply {
            addInterceptor(HeaderInterceptor())
            addInterceptor(interceptor)
        }.build()


        /**
         * Reading this before any getRetrofitClient call throws
         * UninitializedPropertyAccessException; each later call overwrites it.
         */
        lateinit var retrofit: Retrofit

        fun getRetrofitClient(baseUrl: String): Retrofit {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            return retrofit
        }

        // No message is ever extracted from the error body; this always yields an empty string.
        fun getErrorMsg(e: Exception): String {
            try {
                Gson().fromJson(e.message, CommonResponse::class.java)
            } catch (se: Exception) {
                return ""
            }
            return ""
        }


        // Requests marked with isAuthorize=false get no device/member headers;
        // requests marked with X-SMG-Mid=false get the current member id added.
        class HeaderInterceptor : Interceptor {
            /**
             * All three branches strip the isAuthorize marker, so it never reaches the server, and
             * all three add the JSON Content-Type.
             */
            override fun intercept(chain: Interceptor.Chain): Response {
                // A missing isAuthorize header reads as null, which is not "false", so unmarked
                // requests get the device headers.
                if (chain.request().header("isAuthorize") != "false") {
                    // An absent X-SMG-Mid, or a real mid passed in by a Service method, is left
                    // exactly as sent.
                    if (chain.request().header("X-SMG-Mid") != "false") {
                        return chain.proceed(
                            chain.request().newBuilder()
                                .addHeader("X-SMG-DeviceID", MainActivity.idfa)
                                .addHeader("Content-Type", "application/json; charset=utf-8")
                                .removeHeader("isAuthorize")
                                .build()
                        )
                    } else {
                        // The marker X-SMG-Mid=false is replaced by the member id.
                        return chain.proceed(
                            chain.request().newBuilder()
                                .addHeader("X-SMG-DeviceID", MainActivity.idfa)
                                .header("X-SMG-Mid", MainActivity.userMid)
                                .addHeader("Content-Type", "application/json; charset=utf-8")
                                .removeHeader("isAuthorize")
                                .build()
                        )
                    }
                } else {
                    // Unauthorized requests carry no device id and no member id.
                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json; charset=utf-8")
                            .removeHeader("isAuthorize")
                            .build()
                    )
                }
            }
        }

        /**
         * With the system property "stormmedia.api" set (e.g. http://127.0.0.1:8089), every host
         * points at that server and keeps its path; unset, the hosts stay as written.
         */
        fun hostFor(url: String): String =
            System.getProperty("stormmedia.api")?.let { url.replace(Regex("^https?://[^/]+"), it) } ?: url

        val newApiHost
            get() = hostFor("https://www.newsportal.example/api/mobile/v1/")

        val memberApiHost
            get() = hostFor("https://prod-api-member.newsportal.example/v1/member/")

        val accountApiHost
            get() = hostFor("https://prod-api-member.newsportal.example/v1/account/")

        /**
         * This is the only plain-http host; the regex accepts both http and https, so it is
         * redirected as well.
         */
        val goHost
            get() = hostFor("http://prod-api-go.newsportal.example/v1/")

        val mobileDomainHost
            get() = hostFor("https://api.newsportal.example/api/mobile/")

        val webDomainHost
            get() = hostFor("https://api.newsportal.example/api/web/")

        val newWebDomainHost
            get() = hostFor("https://app.newsportal.example/")

        val apiHost
            get() = hostFor("https://prod-api-member.newsportal.example/v1/")

    }

    /**
     * Has no fields, so Gson parses any JSON object into an empty instance; only the push-setting
     * PUTs use it as their response type.
     */
    class CommonResponse
}
