/*
 * Declares the subscription endpoints, each authenticated by the X-SMG-Mid and X-SMG-Token headers
 * and each returning an untyped body.
 */
package ai.dranenor.app.retrofit.apirequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CollectionApiService {

    @GET("v1/subscribe/weekly/hotList")
    Call<Object> getRecommendData(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token);

    /**
     * Carries two pairs of integer query values, next/size and term_next/term_size.
     */
    @GET("v2/member/subscribe/category-list")
    Call<Object> getCollectionTermListData(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                           @Query("next") int nextId, @Query("size") int nextsize, @Query("term_next") int termnext, @Query("term_size") int termsize);

    /**
     * Same shape as the category list, with author_next and author_size as the second pair.
     */
    @GET("v2/member/subscribe/author-list")
    Call<Object> getCollectionAuthorListData(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                             @Query("next") int nextId, @Query("size") int size, @Query("author_next") int anextid, @Query("author_size") int asize);

    /**
     * Only the single next/size pair.
     */
    @GET("v2/member/subscribe/list")
    Call<Object> getCollectionRecommendListData(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token,
                                                @Query("next") int nextId, @Query("size") int size);
}
