/*
 * Adds or removes a thumb on a donation message. Both methods send the same DonateThumbItem as the
 * request body to donate_message/thumb, using POST to add and DELETE to remove. Each call carries
 * the member headers and suspends through CommonUtilsKt.await on an untyped response.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

public final class DonateThumbsUp {

    @NotNull
    public static final DonateThumbsUp INSTANCE;
    private static final Service service;

    /**
     * The raw Continuation means Kotlin callers receive an untyped result.
     */
    @Nullable
    public final Object donateMsgThumbsUp(@NotNull String mid, @NotNull String token, @NotNull DonateThumbsUp.DonateThumbItem bodyData, @NotNull Continuation continuation) {
        return CommonUtilsKt.await(service.donateThumbsUp(mid, token, bodyData), continuation);
    }

    @Nullable
    public final Object donateMsgThumbsCancel(@NotNull String mid, @NotNull String token, @NotNull DonateThumbsUp.DonateThumbItem bodyData, @NotNull Continuation continuation) {
        return CommonUtilsKt.await(service.donateThumbsCancel(mid, token, bodyData), continuation);
    }

    private DonateThumbsUp() {
    }

    /**
     * Serialised as the request body, with the single field name donate_message_id becoming the
     * JSON key.
     */
    public static class DonateThumbItem {
        public String donate_message_id;

        public DonateThumbItem(String donateMessageId) {
            this.donate_message_id = donateMessageId;
        }
    }

    public interface Service {

        @NotNull
        @POST("donate_message/thumb")
        Call<Object> donateThumbsUp(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Body DonateThumbsUp.DonateThumbItem bodyData);

        @NotNull
        @HTTP(
                method = "DELETE",
                path = "donate_message/thumb",
                hasBody = true
        )
        Call<Object> donateThumbsCancel(@NotNull @Header("X-SMG-Mid") String mid, @NotNull @Header("X-SMG-Token") String token, @NotNull @Body DonateThumbsUp.DonateThumbItem bodyData);
    }

    static {
        INSTANCE = new DonateThumbsUp();
        // Uses the same API host as DonateMessageApi and is built once at class load.
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.getApiHost()).create(Service.class);
    }
}
