/*
 * Checks a member against a url on the mobile domain host. memberAuth sends mid and token as
 * headers and url as a query on v1/auth/wsj/member, passes the Call with the continuation to
 * CommonUtilsKt.await, and yields an AuthResponse holding authorized and redirect_url.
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
import retrofit2.http.Query;

public final class WsjApi {
    public static final WsjApi INSTANCE = new WsjApi();

    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getMobileDomainHost()).create(Service.class);

    private WsjApi() {
    }

    @Nullable
    public final Object memberAuth(@NotNull String mid, @NotNull String token, @NotNull String url,
                                   @NotNull Continuation<? super AuthResponse> continuation) {
        return CommonUtilsKt.await(
                service.memberAuth(mid, token, url),
                continuation
        );
    }

    /**
     * data is null if the key is absent; inside it, authorized defaults to false and redirect_url
     * to null when missing.
     */
    public static class AuthResponse {
        public Data data;

        public static class Data {
            public boolean authorized;
            public String redirect_url;
        }
    }

    public interface Service {
        @GET("v1/auth/wsj/member")
        Call<AuthResponse> memberAuth(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token,
                @Query("url") String url);
    }
}
