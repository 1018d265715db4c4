package ai.dranenor.app.retrofit.apirequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface MustReadApiService {

    /**
     * date and device_token are query parameters, so the list can be fetched without member
     * headers.
     */
    @GET("v1/must-read/get/list")
    Call<Object> getTodayArticleData(@Query("date") String today, @Query("device_token") String device_token);

    /**
     * Forces a JSON body so the converter serialises MustReadThumbData as JSON for the PATCH.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v1/must-read/patch/thumb")
    Call<Object> updateTodayThumb(@Query("device_token") String device_token, @Body MustReadThumbData data);
}
