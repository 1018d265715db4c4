/*
 * Fetches a static zipcode JSON file and maps it to a tree of cities and districts. One Retrofit
 * service backs the single method. The static initializer builds that service once against a fixed
 * storage host, and the method suspends through CommonUtilsKt.await until the call finishes.
 */
package ai.dranenor.app.retrofit.apirequest;

import ai.dranenor.app.retrofit.ApiManager;
import ai.dranenor.app.utils.CommonUtilsKt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @Type AddressApi
 * @Desc request zipcode json
 */
public final class AddressApi {

    @NotNull
    public static final AddressApi INSTANCE;
    private static final Service service;

    /**
     * The Continuation parameter and Object return follow the Kotlin suspend-function convention,
     * so Kotlin callers see a suspend call that yields AddressData.
     */
    @Nullable
    public final Object getAddressData(@NotNull Continuation<? super AddressData> continuation) {
        return CommonUtilsKt.await(service.getAddressData(), continuation);
    }

    private AddressApi() {
    }

    /**
     * The zipcode data: the cities of Taiwan, each with its districts and their zip codes.
     */
    public static class AddressData {
        /**
         * Maps the JSON key Taiwan to this lowercase field.
         */
        @SerializedName("Taiwan")
        public List<City> taiwan;
    }

    public static class City {
        public String city;
        public List<District> districts;
    }

    public static class District {
        public String name;
        public String zip;
    }

    public interface Service {

        @NotNull
        @GET("zipcode.json")
        Call<AddressApi.AddressData> getAddressData();
    }

    static {
        INSTANCE = new AddressApi();
        service = ApiManager.Companion.getRetrofitClient(ApiManager.Companion.hostFor("https://s3-ap-northeast-1.amazonaws.com/smg-app-resources/")).create(Service.class);
    }
}
