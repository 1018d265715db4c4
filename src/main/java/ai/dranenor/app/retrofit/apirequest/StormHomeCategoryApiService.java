package ai.dranenor.app.retrofit.apirequest;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API service for category specific functionality
 * Handles API requests for category articles and related operations
 */
public interface StormHomeCategoryApiService {

    /**
     * Get articles by category with pagination
     */
    @POST("v2/article/category-list")
    Call<Object> getArticlesByCategory(
            @Query("page") int page,
            @Query("size") int pageSize,
            @Query("type") String categoryType,
            @Query("type_id") String categoryId,
            @Query("last_nid") String lastNid,
            @Query("publish_time") String timeParamForNextQuery
    );

    /**
     * Get category keyword list
     */
    @GET("v1/setting/category-keyword")
    Call<Object> getCategoryKeywordList();

    /**
     * Check the more-action state of an article
     * GET /v1/checkArticleMoreAction/{nid}
     * @param mid Member ID
     * @param token User token
     * @param nid Article ID
     * @return More-action state of the article
     */
    @GET("v1/checkArticleMoreAction/{nid}")
    Call<Object> getArticleMoreState(
            @Header("X-SMG-Mid") String mid,
            @Header("X-SMG-Token") String token,
            @Path("nid") String nid
    );

    /**
     * Add article to user collection
     * POST /v1/member/collect/{nid}
     * @param mid Member ID
     * @param token User token
     * @param nid Article ID
     * @return Success response
     */
    @POST("v1/member/collect/{nid}")
    Call<Object> addCollectArticle(
            @Header("X-SMG-Mid") String mid,
            @Header("X-SMG-Token") String token,
            @Path("nid") String nid
    );

    /**
     * Remove article from user collection
     * DELETE /v1/member/collect/{nid}
     * @param mid Member ID
     * @param token User token
     * @param nid Article ID
     * @return Success response
     */
    @DELETE("v1/member/collect/{nid}")
    Call<Object> removeCollectArticle(
            @Header("X-SMG-Mid") String mid,
            @Header("X-SMG-Token") String token,
            @Path("nid") String nid
    );
}
