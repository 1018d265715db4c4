package ai.dranenor.app.retrofit.apirequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit API service for home page functionality
 * Handles API requests for home page specific operations
 */
public interface StormHomeHomePageApiService {

    /**
     * Get the top blocks of articles
     */
    @GET("v2/getHomeBlockArticleList")
    Call<Object> getTopThreeBlocksArticles(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Get home page articles with pagination
     */
    @GET("v2/getHomeBlockNewestArticleList")
    Call<Object> getHomePageArticles(
            @Query("page") int page,
            @Query("size") int size
    );
}
