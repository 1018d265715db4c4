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
    /**
     * Uses the member API host with the member id and token headers.
     */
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

    public interface Service {
        @DELETE("avatar")
        Call<AvatarData> deleteAvatar(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token
        );

        /**
         * Named getAuthorInfo but posts an ImgBase64 body to avatar; no wrapper in this class
         * calls it.
         */
        @POST("avatar")
        Call<AvatarData> getAuthorInfo(
                @Header("X-SMG-Mid") String mid,
                @Header("X-SMG-Token") String token,
                @Body ImgBase64 imgBase64
        );
    }

    public static abstract class AvatarData {
    }

    public static abstract class ImgBase64 {
    }

}
