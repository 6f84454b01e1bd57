/*
 * Retrofit endpoint that posts, without a body, to fetch the middle-card banners for a number.
 */
package it.vodafone.my190.model.net.middlecards;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.middlecards.model.MiddleCardResponse;

public interface MiddleCardService {
    /**
     * home_type goes into the path unescaped, while msisdn is percent-escaped.
     */
    @Headers("Content-type: application/json")
    @POST("api/v4/{home_type}/{msisdn}/banners/middleCards")
    io.reactivex.Single<Response<MiddleCardResponse>> fetchMiddleCards(@Path("msisdn") String msisdn,
                                                  @Path(value = "home_type", encoded = true) String homeType);
}
