package ai.dranenor.app.retrofit.apirequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface only; num sets how many top readers the server returns.
 */
public interface TopReadersApiService {

    /**
     * Get top readers
     * @param num Number of top readers to retrieve
     * @return Call containing the top readers response
     */
    @GET("getTopReaders")
    Call<Object> getTopReaders(@Query("num") int num);
}
