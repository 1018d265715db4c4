/*
 * Loads the list of authors a member subscribes to from the new API host. getMemberSubList sends
 * mid and self as query parameters on getSubscibeList and hands the Call with the continuation to
 * CommonUtilsKt.await. Entries decode into GetMemberAuthorFollewedListRespModel, as
 * SearchAuthorApi's results do.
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

public final class SubscribedAuthorApi {
    public static final SubscribedAuthorApi INSTANCE = new SubscribedAuthorApi();
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);

    private SubscribedAuthorApi() {
    }

    @Nullable
    public final Object getMemberSubList(@NotNull String mid, @NotNull String self,
                                         @NotNull Continuation<? super SubscribedAuthorData> continuation) {
        return CommonUtilsKt.await(
                service.getSubscribed(mid, self),
                continuation
        );
    }

    public interface Service {
        @GET("getSubscibeList")
        Call<SubscribedAuthorData> getSubscribed(
                @Query("mid") String mid,
                @Query("self") String self
        );
    }

    /**
     * data starts as an empty list and keeps it when the response has no data key. Unlike
     * SearchAuthorData, there is no next cursor field.
     */
    public static class SubscribedAuthorData {
        public List<GetMemberAuthorFollewedListRespModel> data = new ArrayList<>();
    }
}
