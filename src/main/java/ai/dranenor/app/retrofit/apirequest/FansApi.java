/*
 * Loads the fan list for an aid from the newer API host as a list of followed-list response
 * models, suspending through CommonUtilsKt.await.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.aac.model.GetMemberAuthorFollewedListRespModel;
import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class FansApi {

    @NotNull
    public static final FansApi INSTANCE;
    private static final Service service;

    @Nullable
    public final Object getFans(@NotNull String aid, @NotNull String mid, @NotNull String self, @NotNull Continuation<? super FansData> continuation) {
        // aid, mid and self all go out as query strings, so callers pass self in its text form.
        return CommonUtilsKt.await(service.getFans(aid, mid, self), continuation);
    }

    private FansApi() {
    }

    public interface Service {

        @NotNull
        @GET("getFansList")
        Call<FansApi.FansData> getFans(@NotNull @Query("aid") String aid, @NotNull @Query("mid") String mid, @NotNull @Query("self") String self);
    }

    public static class FansData {
        /**
         * Empty by default rather than null when the object is built with its initializer.
         */
        public List<GetMemberAuthorFollewedListRespModel> data = new ArrayList<>();
    }

    static {
        INSTANCE = new FansApi();
        // One shared service, created when the class loads.
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);
    }
}
