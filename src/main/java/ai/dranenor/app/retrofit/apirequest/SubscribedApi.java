/*
 * Reads and sets a member's subscription to a target of a given type on the new API host. Every
 * subscribe request is a GET with mid, type and target as query parameters; the set variants add a
 * boolean subscribe query, and the answer decodes into SubscribedData. The two public wrappers go
 * through Call and CommonUtilsKt.await with a continuation. The Observable methods on Service
 * return RxJava streams and are not wrapped here. requestSubscribedAuthor is the only POST,
 * carrying a header, a path action and a JSON body.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class SubscribedApi {
    public static final SubscribedApi INSTANCE = new SubscribedApi();
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);

    private SubscribedApi() {
    }

    /**
     * Read form of the subscribe endpoint: no subscribe query is sent.
     */
    @Nullable
    public final Object getSubscribedData(@NotNull String mid, @NotNull String type, @NotNull String target,
                                          @NotNull Continuation<? super SubscribedData> continuation) {
        return CommonUtilsKt.await(
                service.getSubscribed(mid, type, target),
                continuation
        );
    }

    /**
     * Write form: isSub becomes subscribe=true or subscribe=false. For example, mid m, type t,
     * target x and isSub true give subscribe?mid=m&type=t&target=x&subscribe=true.
     */
    @Nullable
    public final Object setSubscribed(@NotNull String mid, @NotNull String type, @NotNull String target,
                                      boolean isSub,
                                      @NotNull Continuation<? super SubscribedData> continuation) {
        return CommonUtilsKt.await(
                service.setSubscribed(mid, type, target, isSub),
                continuation
        );
    }

    public interface Service {
        @GET("subscribe")
        Call<SubscribedData> getSubscribed(
                @Query("mid") String mid,
                @Query("type") String type,
                @Query("target") String target
        );

        /**
         * Observable twin of getSubscribed with the same three queries.
         */
        @GET("subscribe")
        Observable<SubscribedData> getSubscribedWithObservabler(
                @Query("mid") String mid,
                @Query("type") String type,
                @Query("target") String target
        );

        @GET("subscribe")
        Call<SubscribedData> setSubscribed(
                @Query("mid") String mid,
                @Query("type") String type,
                @Query("target") String target,
                @Query("subscribe") boolean isSub
        );

        /**
         * Author channel request for the member mid; action "cancel" unfollows the author whose
         * channel token the body names.
         */
        @POST("subscribeAuthor/{action}")
        Observable<Object> requestSubscribedAuthor(
                @Header("X-SMG-Mid") String mid,
                @Path("action") String action,
                @Body SubscribedAuthorObj body
        );

        /**
         * Observable twin of setSubscribed with the same four queries.
         */
        @GET("subscribe")
        Observable<SubscribedData> setSubscribedObservable(
                @Query("mid") String mid,
                @Query("type") String type,
                @Query("target") String target,
                @Query("subscribe") boolean isSub
        );
    }

    /**
     * Gson leaves data null when the response has no data key, so check it before reading target
     * or subscribed.
     */
    public static class SubscribedData {
        public Data data;

        public static class Data {
            public String target;
            public boolean subscribed;
        }
    }
}
