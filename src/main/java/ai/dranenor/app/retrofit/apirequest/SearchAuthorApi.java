/*
 * Searches members by keyword on the new API host through searchUser, paging with the next query.
 * Each hit decodes into GetMemberAuthorFollewedListRespModel, the model SubscribedAuthorApi's list
 * uses too. getSearchAuthor hands the Call and the continuation to CommonUtilsKt.await.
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

public final class SearchAuthorApi {
    public static final SearchAuthorApi INSTANCE = new SearchAuthorApi();
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);

    private SearchAuthorApi() {
    }

    @Nullable
    public final Object getSearchAuthor(@NotNull String keyword, @NotNull String next,
                                        @NotNull Continuation<? super SearchAuthorData> continuation) {
        return CommonUtilsKt.await(
                service.getSearchAuthorData(keyword, next),
                continuation
        );
    }

    public interface Service {
        @GET("searchUser")
        Call<SearchAuthorData> getSearchAuthorData(
                @Query("keyword") String keyword,
                @Query("next") String next
        );
    }

    /**
     * Defaults survive when a key is absent, since Gson builds the object with the no-arg
     * constructor: data stays an empty list and next stays -1.
     */
    public static class SearchAuthorData {
        public List<GetMemberAuthorFollewedListRespModel> data = new ArrayList<>();
        public int next = -1;
    }
}
