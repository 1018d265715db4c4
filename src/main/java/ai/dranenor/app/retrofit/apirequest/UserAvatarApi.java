/*
 * Uploads and removes a member's avatar on the member API host. sendAvatar POSTs an ImgBase64 JSON
 * body, and deleteAvatar sends a DELETE to the same avatar path. Both carry the X-SMG-Mid and
 * X-SMG-Token headers, and both decode into AvatarData. Each wrapper hands its Call and the
 * continuation to CommonUtilsKt.await.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class UserAvatarApi {
    public static final UserAvatarApi INSTANCE = new UserAvatarApi();
    private static final Service service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getMemberApiHost()).create(Service.class);

    private UserAvatarApi() {
    }

    @Nullable
    public final Object deleteAvatar(@NotNull String mid, @NotNull String token,
                                     @NotNull Continuation<? super AvatarData> continuation) {
        return CommonUtilsKt.await(
                service.deleteAvatar(mid, token),
                continuation
        );
    }

    /**
     * The image must already be base64 text inside imgBase64; this method only sends it.
     */
    @Nullable
    public final Object sendAvatar(@NotNull String mid, @NotNull String token, @NotNull ImgBase64 imgBase64,
                                   @NotNull Continuation<? super AvatarData> continuation) {
        return CommonUtilsKt.await(service.sendAvatar(mid, token, imgBase64), continuation);
    }

    public interface Service {
        @DELETE("avatar")
        Call<AvatarData> deleteAvatar(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token
        );

        /**
         * Posts an ImgBase64 body to avatar.
         */
        @POST("avatar")
        Call<AvatarData> sendAvatar(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token,
                @Body ImgBase64 imgBase64
        );
    }

    /** status "error" carries data.message; otherwise data.result holds the stored image. */
    public static class AvatarData {
        public String status;
        public Data data;
    }

    public static class Data {
        public String message;
        /**
         * With Gson's default handling, a byte[] maps to a JSON array of numbers, not to a base64
         * string.
         */
        public byte[] result;
    }

    /** The image as base64 text. */
    public static class ImgBase64 {
        /**
         * Written under the key image; final, so a built body cannot change before it is sent.
         */
        public final String image;

        public ImgBase64(String image) {
            this.image = image;
        }
    }

}
