/*
 * Runs paged keyword searches for articles on the new API host. Two endpoints take the same
 * keyword and next query and decode into the same SearchArticleData. Each wrapper builds its Call
 * on the shared proxy and returns what CommonUtilsKt.await yields with the caller's continuation.
 * The page cursor goes out as the string next and comes back as the int field next.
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
import retrofit2.http.Query;

public final class SearchArticleApi {
    public static final SearchArticleApi INSTANCE = new SearchArticleApi();
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getNewApiHost()).create(Service.class);

    private SearchArticleApi() {
    }

    /**
     * Plain article search through searchArticle.
     */
    @Nullable
    public final Object getSearchArticle(@NotNull String keyword, @NotNull String next,
                                         @NotNull Continuation<? super SearchArticleData> continuation) {
        return CommonUtilsKt.await(
                service.getSearchArticleData(keyword, next),
                continuation
        );
    }

    /**
     * Same shape as getSearchArticle but calls searchStormArticle, so results are read the same
     * way.
     */
    @Nullable
    public final Object getSearchStormArticle(@NotNull String keyword, @NotNull String next,
                                         @NotNull Continuation<? super SearchArticleData> continuation) {
        return CommonUtilsKt.await(
                service.getSearchStormArticleData(keyword, next),
                continuation
        );
    }

    public interface Service {
        @GET("searchArticle")
        Call<SearchArticleData> getSearchArticleData(
                @Query("keyword") String keyword,
                @Query("next") String next
        );
        @GET("searchStormArticle")
        Call<SearchArticleData> getSearchStormArticleData(
                @Query("keyword") String keyword,
                @Query("next") String next
        );
    }

    /**
     * Gson builds this through its no-arg constructor, so when a response omits data or next, the
     * list stays empty and next stays -1 rather than null or 0.
     */
    public static class SearchArticleData {
        public List<ArticleListItem> data = new ArrayList<>();
        public int next = -1;
    }

    /**
     * One search hit; with no SerializedName, the field names must match the JSON keys as written,
     * such as image_url and publish_time.
     */
    public static class ArticleListItem {
        public String nid;
        public String title;
        public String author;
        public String image_url;
        public String publish_time;
    }
}
