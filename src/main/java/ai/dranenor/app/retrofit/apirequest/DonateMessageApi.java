/*
 * Reads donation messages for one article or for one author from the API host. Both methods share
 * one service and suspend through CommonUtilsKt.await. Each returns DonateMessageData, which holds
 * a page of messages plus a has_more flag.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public final class DonateMessageApi {

    @NotNull
    public static final DonateMessageApi INSTANCE;
    private static final Service service;

    @Nullable
    public final Object getArticleDonateMsg(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull String currentId, int size, @NotNull Continuation<? super DonateMessageData> continuation) {
        // nid, currentId and size become path segments after donate_message/article.
        return CommonUtilsKt.await(service.getArticleDonateMsg(mid, token, nid, currentId, size), continuation);
    }

    @Nullable
    public final Object getAuthorDonateMsg(@NotNull String mid, @NotNull String token, @NotNull String aid, @NotNull String currentId, int size, @NotNull Continuation<? super DonateMessageData> continuation) {
        // The aid is bound to the {nid} placeholder of the author path, so the URL reads
        // donate_message/author/<aid>/<currentId>/<size>.
        return CommonUtilsKt.await(service.getAuthorDonateMsg(mid, token, aid, currentId, size), continuation);
    }

    private DonateMessageApi() {
    }

    public interface Service {

        @NotNull
        @GET("donate_message/article/{nid}/{current_id}/{size}")
        Call<DonateMessageApi.DonateMessageData> getArticleDonateMsg(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("nid") String nid, @NotNull @Path("current_id") String currentId, @Path("size") int size);

        @NotNull
        @GET("donate_message/author/{nid}/{current_id}/{size}")
        Call<DonateMessageApi.DonateMessageData> getAuthorDonateMsg(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("nid") String nid, @NotNull @Path("current_id") String currentId, @Path("size") int size);
    }

    public static class DonateMessageData {
        /**
         * Starts as an empty list, so a freshly built instance holds a list rather than null.
         */
        public List<DonateMessage> data = new ArrayList<>();
        public boolean has_more;
    }

    public static class DonateMessage {
        public String id;
        public String name;
        public String avatar;
        /**
         * amount and thumb_count are ints, so the JSON must hold whole numbers that fit in 32
         * bits.
         */
        public int amount;
        public String message;
        public int thumb_count;
    }

    static {
        INSTANCE = new DonateMessageApi();
        // Built once at class load against the API host and shared by both methods.
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getApiHost()).create(Service.class);
    }
}
