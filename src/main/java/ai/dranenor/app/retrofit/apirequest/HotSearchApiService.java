/*
 * Declares the search endpoints: hot keyword categories and lists, subscribe status and join/leave
 * for ids and keywords, keyword article search and the rank list, all returning untyped bodies.
 */
package ai.dranenor.app.retrofit.apirequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HotSearchApiService {

    @GET("v1/setting/category-keyword")
    Call<Object> getHotSearchCategory();

    @GET("v1/getHotSearch")
    Call<Object> getHotSearchList();

    /**
     * Status, join and leave name the subscription by type and target query values rather than a
     * body, alongside the member headers.
     */
    @GET("v1/subscribe/status")
    Call<Object> getHotSearchSubscribeIDState(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                              @Query("type") String type, @Query("target") String target);

    @POST("v1/subscribe/join")
    Call<Object> addHotSearchSubscribeID(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                         @Query("type") String type, @Query("target") String target);

    @POST("v1/subscribe/leave")
    Call<Object> removeHotSearchSubscribeID(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                            @Query("type") String type, @Query("target") String target);

    /**
     * The keyword variants use terms_name in place of target.
     */
    @GET("v1/subscribe/status/terms_name")
    Call<Object> getHotSearchSubscribeKeywordState(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                                   @Query("type") String type, @Query("terms_name") String terms_name);

    @POST("v1/subscribe/terms/name")
    Call<Object> addHotSearchSubscribeKeyword(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                              @Query("type") String type, @Query("terms_name") String terms_name);

    /**
     * Keyword search pages with next and size as integer query values, and searchStormArticle
     * takes the same three values.
     */
    @GET("v1/searchArticle")
    Call<Object> getHotSearchAllArticle(@Query("keyword") String keyword, @Query("next") int id, @Query("size") int size);

    @GET("v1/searchStormArticle")
    Call<Object> getHotSearchStormArticle(@Query("keyword") String keyword, @Query("next") int id, @Query("size") int size);

    /**
     * Sends the fixed header isAuthorize: false and takes no arguments.
     */
    @GET("v2/search/article/rank/list")
    @Headers({"isAuthorize: false"})
    Call<Object> getHotSearchRankList();
}
