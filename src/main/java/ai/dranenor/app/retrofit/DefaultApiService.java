package ai.dranenor.app.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface DefaultApiService {

    /**
     * The path "." resolves to the client's base URL itself, so this call hits whatever base the
     * Retrofit instance was built with.
     */
    @GET(".")
    Call<Object> getData(@Header("X-SMG-Mid") String mid, @Header("X-SMG-Token") String token);

}
