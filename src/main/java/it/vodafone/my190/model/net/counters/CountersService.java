/*
 * Declares a Retrofit call that loads counters for the given msisdn, which fills the path, while
 * the content argument is sent as the x-aem-content header; the Single emits the full Response
 * once.
 */
package it.vodafone.my190.model.net.counters;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.counters.model.CountersResponse;

public interface CountersService {

    @GET("api/v3/sim/{msisdn}/counters")
    Single<Response<CountersResponse>> fetchCounters(@Header("x-aem-content") String content, @Path("msisdn") String msisdn);

}
