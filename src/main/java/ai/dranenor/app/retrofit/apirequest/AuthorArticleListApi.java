/*
 * Requests one page of an author's article list from the newer API host and returns the body as an
 * untyped Object, leaving parsing to the caller.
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

public final class AuthorArticleListApi {

    @NotNull
    public static final AuthorArticleListApi INSTANCE;
    private static final Service service;

    @Nullable
    public final Object getAuthorArticleList(@NotNull String aid, @NotNull String size, @NotNull String page, @NotNull Continuation continuation) {
        return CommonUtilsKt.await(service.getAuthorArticleList(aid, size, page), continuation);
    }

    private AuthorArticleListApi() {
    }

    public interface Service {

        @NotNull
        @GET("getAuthorArticleList")
        Call<Object> getAuthorArticleList(@NotNull @Query("aid") String aid, @NotNull @Query("size") String size, @NotNull @Query("page") String page);
    }

    static {
        INSTANCE = new AuthorArticleListApi();
        // The single service is built once when the class loads and is shared by every call.
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);
    }
}
