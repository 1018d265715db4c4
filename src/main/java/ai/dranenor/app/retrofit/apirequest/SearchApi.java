/*
 * Reads the hot search words from the new API host with a GET to getHotSearch, sending the
 * member's mid and token as the X-SMG-Mid and X-SMG-Token headers. The untyped result is whatever
 * CommonUtilsKt.await returns for that Call and the continuation.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public final class SearchApi {
    public static final SearchApi INSTANCE = new SearchApi();
    /**
     * Created once at class initialization; the host is read only then.
     */
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);

    private SearchApi() {
    }

    @Nullable
    public final Object getHotWords(@NotNull String mid, @NotNull String token, @NotNull Continuation<? super Object> continuation) {
        return CommonUtilsKt.await(
                service.getHotWords(mid, token),
                continuation
        );
    }

    public interface Service {
        @GET("getHotSearch")
        Call<Object> getHotWords(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token);
    }
}
