/*
 * Declares one Retrofit POST call that sends a BottomCardsRequest body for a line and emits the
 * raw Retrofit Response, with status and headers, through an RxJava Single.
 */
package it.vodafone.my190.model.net.bottomcards;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import it.vodafone.my190.model.net.bottomcards.model.BottomCardsRequest;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardsResponse;

/**
 * Specifies API of the bottom cards endpoint
 */
public interface BottomCardsApi {

    /**
     * home_type is marked encoded, so Retrofit inserts it as given, keeping slashes or escapes,
     * while msisdn is URL-encoded.
     */
    @POST("api/v4/{home_type}/{msisdn}/banners/bottomcards")
    Single<Response<BottomCardsResponse>> fetchBottomCards(@Header("x-aem-content") String aemContentParam,
                                               @Body BottomCardsRequest request,
                                               @Path(value = "home_type", encoded = true) String homeTypeParam,
                                               @Path("msisdn") String msisdnParam);

}
