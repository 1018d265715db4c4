/*
 * Fetches a user's profile by aid and mid from getUserInfo on the newer API host and maps it to
 * MemberInfoData, suspending through CommonUtilsKt.await. The service also declares an RxJava form
 * of the same endpoint.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Type MemberInfoApi
 * @Desc request member info api
 */
public final class MemberInfoApi {

    @NotNull
    public static final MemberInfoApi INSTANCE;
    private static final Service service;

    @Nullable
    public final Object getMemberInfo(@NotNull String aid, @NotNull String mid, @NotNull Continuation<? super MemberInfoData> continuation) {
        return CommonUtilsKt.await(service.getMemberInfo(aid, mid), continuation);
    }

    private MemberInfoApi() {
    }

    /**
     * Top-level aid, mid and type sit beside a nested data object holding the name, avatar,
     * description, three counts and donate_enabled.
     */
    public static class MemberInfoData {
        public String aid;
        public String mid;
        public String type;
        public Data data;

        public static class Data {
            public String name;
            public String avatar;
            public String description;
            public int article_count;
            public int fans_count;
            public int follow_count;
            /**
             * Reads as false when the key is absent, since it is a primitive.
             */
            public boolean donate_enabled;
        }
    }

    public interface Service {

        @NotNull
        @GET("getUserInfo")
        Call<MemberInfoApi.MemberInfoData> getMemberInfo(@NotNull @Query("aid") String aid, @NotNull @Query("mid") String mid);

        /**
         * Sends only aid and returns a raw Observable, so subscribers get untyped items.
         */
        @NotNull
        @GET("getUserInfo")
        Observable getMemberInfoWithObservabler(@NotNull @Query("aid") String aid);
    }

    static {
        INSTANCE = new MemberInfoApi();
        // One service, built at class load.
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);
    }
}
