/*
 * Fetches the related-article list for one article id from the mobile domain host. getRelatedNews
 * sends nid as the nid query on v1/getRelatedList through the shared proxy and returns what
 * CommonUtilsKt.await yields for that Call and the continuation; the body stays untyped.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class RelatedNewsApi {
    public static final RelatedNewsApi INSTANCE = new RelatedNewsApi();
    /**
     * Built once at class initialization and reused by every call.
     */
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getMobileDomainHost()).create(Service.class);

    private RelatedNewsApi() {
    }

    @Nullable
    public final Object getRelatedNews(@NotNull String nid, @NotNull Continuation<? super Object> continuation) {
        return CommonUtilsKt.await(
                service.getRelatedNews(nid),
                continuation
        );
    }

    public interface Service {
        @GET("v1/getRelatedList")
        Call<Object> getRelatedNews(@Query("nid") String nid);
    }
}
