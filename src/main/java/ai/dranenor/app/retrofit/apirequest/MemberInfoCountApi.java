/*
 * Reads the article, fan and follow counts for either a member or an author from the member API
 * host. Both methods send the member headers, put the target id in the path and suspend through
 * CommonUtilsKt.await on MemberInfoCountData.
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
import retrofit2.http.Path;

/**
 * @Type MemberInfoCountApi
 * @Desc request member count info api
 */
public final class MemberInfoCountApi {

    @NotNull
    public static final MemberInfoCountApi INSTANCE;
    private static final Service service;

    /**
     * Hits badge-count/author/{id}. The id fills the path and need not equal the mid sent in the
     * header.
     */
    @Nullable
    public final Object getAuthorInfoCount(@NotNull String mid, @NotNull String token, @NotNull String id, @NotNull Continuation<? super MemberInfoCountData> continuation) {
        return CommonUtilsKt.await(service.getAuthorInfoCount(mid, token, id), continuation);
    }

    /**
     * Same call on badge-count/member/{id}.
     */
    @Nullable
    public final Object getMemberInfoCount(@NotNull String mid, @NotNull String token, @NotNull String id, @NotNull Continuation<? super MemberInfoCountData> continuation) {
        return CommonUtilsKt.await(service.getMemberInfoCount(mid, token, id), continuation);
    }

    private MemberInfoCountApi() {
    }

    /**
     * The counts sit under data, and because they are ints, any missing count reads as 0.
     */
    public static class MemberInfoCountData {
        public Data data;

        public static class Data {
            public int article_count;
            public int fans_count;
            public int follow_count;
        }
    }

    public interface Service {

        @NotNull
        @GET("badge-count/member/{id}")
        Call<MemberInfoCountApi.MemberInfoCountData> getMemberInfoCount(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("id") String id);

        @NotNull
        @GET("badge-count/author/{id}")
        Call<MemberInfoCountApi.MemberInfoCountData> getAuthorInfoCount(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("id") String id);
    }

    static {
        INSTANCE = new MemberInfoCountApi();
        // Built against the member API host, unlike the info call in MemberInfoApi, and created
        // once at class load.
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getMemberApiHost()).create(Service.class);
    }
}
