/*
 * Manages a member's collected articles on the web domain host. The operations page through the
 * collection, add or remove one article, and check whether an article is collected. Each coroutine
 * method passes its arguments to one shared Retrofit service and suspends through
 * CommonUtilsKt.await.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import io.reactivex.Observable;

import java.util.List;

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

/**
 * @Type FavorApi
 * @Desc request favor api
 */
public final class FavorApi {

    @NotNull
    public static final FavorApi INSTANCE;
    private static final Service service;

    /**
     * Sends no token. mid goes in the path, limit as an int query value, and lastId and type as
     * string query values.
     */
    @Nullable
    public final Object getFavorData(@NotNull String mid, int limit, @NotNull String lastId, @NotNull String type, @NotNull Continuation<? super FavorData> continuation) {
        return CommonUtilsKt.await(service.getFavorData(mid, limit, lastId, type), continuation);
    }

    /**
     * Posts to the nid path with only the member headers and no body. The raw Continuation hands
     * Kotlin callers the CommonResponse typed only as Object.
     */
    @Nullable
    public final Object addFavorNews(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull Continuation continuation) {
        return CommonUtilsKt.await(service.addFavorNews(mid, token, nid), continuation);
    }

    /**
     * Same path as addFavorNews, sent with DELETE.
     */
    @Nullable
    public final Object deleteFavorNews(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull Continuation continuation) {
        return CommonUtilsKt.await(service.deleteFavorNews(mid, token, nid), continuation);
    }

    /**
     * Queries the status sub-path, and the answer sits at data.is_collect.
     */
    @Nullable
    public final Object checkFavorData(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull Continuation<? super FavorApi.FavorCheckData> continuation) {
        return CommonUtilsKt.await(service.checkFavorData(mid, token, nid), continuation);
    }

    private FavorApi() {
    }

    public interface Service {

        /**
         * Here {mid} is the member id, while the other calls put an article id at the same
         * position after v1/member/collect/.
         */
        @NotNull
        @GET("v1/member/collect/{mid}")
        Call<FavorApi.FavorData> getFavorData(@NotNull @Path("mid") String mid, @Query("limit") int limit, @Query("lastId") @NotNull String lastId, @Query("type") @NotNull String type);

        @NotNull
        @POST("v1/member/collect/{nid}")
        Call<ApiManager.CommonResponse> addFavorNews(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("nid") String nid);

        /**
         * Returns an RxJava Observable and uses "collect/{nid}" without the "v1/member" prefix
         * that the coroutine version uses.
         */
        @NotNull
        @POST("collect/{nid}")
        Observable<Object> addFavorNewsObserver(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("nid") String nid);

        @NotNull
        @DELETE("v1/member/collect/{nid}")
        Call<ApiManager.CommonResponse> deleteFavorNews(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("nid") String nid);

        @NotNull
        @GET("v1/member/collect/{nid}/status")
        Call<FavorApi.FavorCheckData> checkFavorData(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("nid") String nid);
    }

    /**
     * Each AdmFavorABean carries an article's id, title, author, publish time and image URL as
     * strings, read by field name.
     */
    public static class FavorData {
        public List<AdmFavorABean> data;

        public static class AdmFavorABean {
            public String id;
            public String title;
            public String author;
            public String publish_time;
            public String image_url;
        }
    }

    /**
     * Wraps the flag one level down, so callers read data.is_collect, and a missing data object
     * leaves data null.
     */
    public static class FavorCheckData {
        public CheckData data;

        public static class CheckData {
            public boolean is_collect;
        }
    }

    static {
        INSTANCE = new FavorApi();
        // Created once on class load and shared by every method.
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getWebDomainHost()).create(Service.class);
    }
}
