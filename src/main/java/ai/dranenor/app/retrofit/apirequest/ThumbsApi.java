/*
 * Reads and changes an article's thumbs on the web domain host. getThumbsInfo returns the count
 * and the is_thumb flag, thumbsUp creates a thumb with a type and an emotion value, and
 * thumbsCancel destroys one. All three send mid and token as the X-SMG-Mid and X-SMG-Token headers
 * and pass the Call with the continuation to CommonUtilsKt.await.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class ThumbsApi {
    public static final ThumbsApi INSTANCE = new ThumbsApi();
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getWebDomainHost()).create(Service.class);

    private ThumbsApi() {
    }

    @Nullable
    public final Object getThumbsInfo(@NotNull String mid, @NotNull String token, @NotNull String nid,
                                      @NotNull Continuation<? super ArticleThumbsInfo> continuation) {
        return CommonUtilsKt.await(
                service.getThumbsInfo(mid, token, nid),
                continuation
        );
    }

    /**
     * nid travels as the related_id query and emtion as emotion, with nothing in a body. For
     * example, nid a, type 1 and emtion 2 give v1/thumb/create?related_id=a&type=1&emotion=2.
     */
    @Nullable
    public final Object thumbsUp(@NotNull String mid, @NotNull String token,
                                 @NotNull String nid, final int type, final int emtion,
                                 @NotNull Continuation<? super ApiManager.CommonResponse> continuation) {
        return CommonUtilsKt.await(
                service.articleThumbsUP(mid, token, nid, type, emtion),
                continuation
        );
    }

    /**
     * thumbsId is sent under related_id, the same query key thumbsUp fills with nid, and type goes
     * with it; the request is a DELETE on v1/thumb/destroy.
     */
    @Nullable
    public final Object thumbsCancel(@NotNull String mid, @NotNull String token,
                                     @NotNull String thumbsId, final int type,
                                     @NotNull Continuation<? super ApiManager.CommonResponse> continuation) {
        return CommonUtilsKt.await(
                service.articleCancelThumbs(mid, token, thumbsId, type),
                continuation
        );
    }

    public interface Service {
        @GET("v1/thumb/article/{nid}")
        Call<ArticleThumbsInfo> getThumbsInfo(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token,
                @Path("nid") String nid
        );

        @POST("v1/thumb/create")
        Call<ApiManager.CommonResponse> articleThumbsUP(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token,
                @Query("related_id") String nid,
                @Query("type") int type,
                @Query("emotion") int emtion
        );

        @DELETE("v1/thumb/destroy")
        Call<ApiManager.CommonResponse> articleCancelThumbs(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token,
                @Query("related_id") String thumbsId,
                @Query("type") int type
        );
    }

    /**
     * Gson leaves data null when the key is missing. Inside data, count stays 0 and is_thumb stays
     * false when those keys are absent.
     */
    public static class ArticleThumbsInfo {
        public ThumbData data;

        public static class ThumbData {
            public int count;
            public boolean is_thumb;
        }
    }
}
