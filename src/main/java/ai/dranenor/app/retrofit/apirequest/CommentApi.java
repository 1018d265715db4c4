/*
 * Wraps the article comment endpoints, covering comment and sub-comment listing, posting,
 * replying, deleting, thumbs and reports. Every method passes its arguments straight to one
 * Retrofit service built on the web domain host, then suspends through CommonUtilsKt.await, so
 * Kotlin callers receive the typed response. Each request carries the member id and token in the
 * X-SMG-Mid and X-SMG-Token headers. Writes go as form-encoded fields, while reads put their
 * cursor and page size in the URL path.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.ui.fragment.CommentMainFragment;
import ai.dranenor.app.utils.CommonUtilsKt;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public final class CommentApi {

    @NotNull
    public static final CommentApi INSTANCE;
    /**
     * Shared by all eight calls and created in the static block right after INSTANCE.
     */
    private static final Service service;

    /**
     * Type, nid and currentId fill path segments, and size is written into the path as a decimal
     * number, so size 20 gives a last segment of 20. The result holds that page and the has_more
     * flag.
     */
    @Nullable
    public final Object getCommentList(@NotNull String mid, @NotNull String token, @NotNull String type, @NotNull String nid, @NotNull String currentId, int size, @NotNull Continuation<? super CommentApi.CommentData> continuation) {
        return CommonUtilsKt.await(service.getCommentList(mid, token, type, nid, currentId, size), continuation);
    }

    /**
     * Posts nid and content as form fields, and the server's created comment comes back as the
     * single data object of SendCommentResponse.
     */
    @Nullable
    public final Object sendComment(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull String content, @NotNull Continuation<? super CommentApi.SendCommentResponse> continuation) {
        return CommonUtilsKt.await(service.sendComment(mid, token, nid, content), continuation);
    }

    /**
     * Same as sendComment, but posts to the reply path and adds message_id as a third form field.
     */
    @Nullable
    public final Object replyArticleSubComment(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull String content, @NotNull String messageId, @NotNull Continuation<? super CommentApi.SendCommentResponse> continuation) {
        return CommonUtilsKt.await(service.replyArticleSubComment(mid, token, nid, content, messageId), continuation);
    }

    /**
     * Deletes by nid and message id; serves both top-level and sub-comments.
     */
    @Nullable
    public final Object deleteArticleComment(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull String messageId, @NotNull Continuation<? super ApiManager.CommonResponse> continuation) {
        return CommonUtilsKt.await(service.deleteArticleComment(mid, token, nid, messageId), continuation);
    }

    /**
     * Pages the sub-comments under commentId, with currentId and size as path segments as in
     * getCommentList.
     */
    @Nullable
    public final Object getMoreSubComment(@NotNull String mid, @NotNull String token, @NotNull String commentId, @NotNull String currentId, int size, @NotNull Continuation<? super CommentApi.MoreSubComment> continuation) {
        return CommonUtilsKt.await(service.getMoreSubComment(mid, token, commentId, currentId, size), continuation);
    }

    /**
     * Posts nid and message_id to the thumb path, and commentThumbsCancel sends the same fields to
     * the same path with DELETE.
     */
    @Nullable
    public final Object commentThumbsUp(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull String messageId, @NotNull Continuation<? super ApiManager.CommonResponse> continuation) {
        return CommonUtilsKt.await(service.commentThumbsUp(mid, token, nid, messageId), continuation);
    }

    @Nullable
    public final Object commentThumbsCancel(@NotNull String mid, @NotNull String token, @NotNull String nid, @NotNull String messageId, @NotNull Continuation<? super ApiManager.CommonResponse> continuation) {
        return CommonUtilsKt.await(service.commentThumbsCancel(mid, token, nid, messageId), continuation);
    }

    /**
     * Needs no nid, because the comment is named only by message_id, with option as the second
     * form field.
     */
    @Nullable
    public final Object reportComment(@NotNull String mid, @NotNull String token, @NotNull String messageId, @NotNull String option, @NotNull Continuation<? super ApiManager.CommonResponse> continuation) {
        return CommonUtilsKt.await(service.reportComment(mid, token, messageId, option), continuation);
    }

    private CommentApi() {
    }

    public interface Service {

        @NotNull
        @GET("v1/article_comment/list/{type}/{nid}/{current_id}/{size}")
        Call<CommentApi.CommentData> getCommentList(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("type") String type, @NotNull @Path("nid") String nid, @NotNull @Path("current_id") String currentId, @Path("size") int size);

        @NotNull
        @GET("article_comment/list/subcomment/{comment_id}/{current_id}/{size}")
        Call<CommentApi.MoreSubComment> getMoreSubComment(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Path("comment_id") String commentId, @NotNull @Path("current_id") String currentId, @Path("size") int size);

        @NotNull
        @FormUrlEncoded
        @POST("v1/article_comment/create")
        Call<CommentApi.SendCommentResponse> sendComment(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @Field("nid") @NotNull String nid, @NotNull @Field("content") String content);

        @NotNull
        @FormUrlEncoded
        @POST("v1/article_comment/reply")
        Call<CommentApi.SendCommentResponse> replyArticleSubComment(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Field("nid") String nid, @NotNull @Field("content") String content, @NotNull @Field("message_id") String messageId);

        @NotNull
        @FormUrlEncoded
        @HTTP(
                method = "DELETE",
                path = "v1/article_comment/destroy",
                hasBody = true
        )
        Call<ApiManager.CommonResponse> deleteArticleComment(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Field("nid") String nid, @NotNull @Field("message_id") String messageId);

        @NotNull
        @FormUrlEncoded
        @POST("v1/article_comment/thumb")
        Call<ApiManager.CommonResponse> commentThumbsUp(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Field("nid") String nid, @NotNull @Field("message_id") String messageId);

        @NotNull
        @FormUrlEncoded
        @HTTP(
                method = "DELETE",
                path = "v1/article_comment/thumb",
                hasBody = true
        )
        Call<ApiManager.CommonResponse> commentThumbsCancel(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Field("nid") String nid, @NotNull @Field("message_id") String messageId);

        @NotNull
        @FormUrlEncoded
        @POST("v1/article_comment/report")
        Call<ApiManager.CommonResponse> reportComment(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Field("message_id") String messageId, @NotNull @Field("option") String option);
    }

    /**
     * One page of top-level comments. Field names are read as JSON keys, so has_more must keep its
     * snake_case name.
     */
    public static class CommentData {
        public List<CommentMainFragment.CommentData> data;
        public boolean has_more;
    }

    public static class SendCommentResponse {
        public CommentMainFragment.CommentData data;
    }

    /**
     * Same fields as CommentData, kept as its own type for the sub-comment call.
     */
    public static class MoreSubComment {
        public List<CommentMainFragment.CommentData> data;
        public boolean has_more;
    }

    public static class MemberData {
        /**
         * nick_name and avatar are likewise matched to JSON keys by name.
         */
        public String nick_name;
        public String avatar;
    }

    static {
        // Runs once when the class first loads. If building the service throws, the class fails to
        // initialise and every later use of CommentApi errors.
        INSTANCE = new CommentApi();
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getWebDomainHost()).create(Service.class);
    }
}
