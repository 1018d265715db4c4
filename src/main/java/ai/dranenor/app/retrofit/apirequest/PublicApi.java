/*
 * Toggles two public settings of the member on the member API host, one for collections and one
 * for subscriptions, each with a POST to a publish path and a DELETE to the matching unpublish
 * path. Every wrapper passes mid and token, which Retrofit sends as the X-SMG-Mid and X-SMG-Token
 * headers, and hands the Call with the continuation to CommonUtilsKt.await. No request has a body,
 * and every response stays untyped as Object.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class PublicApi {
    public static final PublicApi INSTANCE = new PublicApi();

    /**
     * Shared by all four methods; built once at class initialization for the host from
     * getMemberApiHost.
     */
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getMemberApiHost()).create(Service.class);

    private PublicApi() {
    }

    /**
     * POSTs setting/collect/publish; the two headers are all that identify the member.
     */
    @Nullable
    public final Object collectPublic(@NotNull String mid, @NotNull String token, @NotNull Continuation<? super Object> continuation) {
        return CommonUtilsKt.await(service.collectPublic(mid, token), continuation);
    }

    /**
     * Counterpart of collectPublic: a DELETE on setting/collect/unpublish with the same headers.
     */
    @Nullable
    public final Object collectUnPublic(@NotNull String mid, @NotNull String token, @NotNull Continuation<? super Object> continuation) {
        return CommonUtilsKt.await(service.collectUnPublic(mid, token), continuation);
    }

    /**
     * POSTs setting/subscribe/publish with the member headers.
     */
    @Nullable
    public final Object subscribedPublic(@NotNull String mid, @NotNull String token, @NotNull Continuation<? super Object> continuation) {
        return CommonUtilsKt.await(service.subscribedPublic(mid, token), continuation);
    }

    /**
     * Counterpart of subscribedPublic: a DELETE on setting/subscribe/unpublish.
     */
    @Nullable
    public final Object subscribedUnPublic(@NotNull String mid, @NotNull String token, @NotNull Continuation<? super Object> continuation) {
        return CommonUtilsKt.await(service.subscribedUnPublic(mid, token), continuation);
    }

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than
     * at the host root.
     */
    public interface Service {
        @POST("setting/collect/publish")
        Call<Object> collectPublic(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token);

        @DELETE("setting/collect/unpublish")
        Call<Object> collectUnPublic(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token);

        @POST("setting/subscribe/publish")
        Call<Object> subscribedPublic(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token);

        @DELETE("setting/subscribe/unpublish")
        Call<Object> subscribedUnPublic(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token);
    }
}
