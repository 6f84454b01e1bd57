/*
 * Retrofit interface that fetches the counters for one SIM line. The number goes into the path and
 * a caller-supplied value is sent as the x-aem-content header. The full response arrives once as a
 * Single.
 */
package it.vodafone.my190.model.net.counters;

import io.reactivex.Single;

import it.vodafone.my190.model.net.counters.model.CountersResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface SimCountersListDetailService {

  @GET("api/v3/sim/{msisdn}/counters")
  Single<Response<CountersResponse>> fetchCounters(
      @Header("x-aem-content") String header,
      @Path("msisdn") String msisdn);

}
