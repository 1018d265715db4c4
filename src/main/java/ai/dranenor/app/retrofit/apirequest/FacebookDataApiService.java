/*
 * Fetches the email and name of the account that owns the given access token.
 */
package ai.dranenor.app.retrofit.apirequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FacebookDataApiService {

    @GET("me?fields=email,name")
    Call<Object> getData(@Query("access_token") String accessToken);

}
