/*
 * Declares a Retrofit GET for the landline counters of a msisdn. It returns an RxJava Single of
 * the full Response, so callers can read the status code.
 */
package it.vodafone.my190.model.net.counters.fwa

import io.reactivex.Single
import it.vodafone.my190.model.net.counters.model.FWACountersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface FWACountersListDetailService {
    @GET("api/v3/landline/{msisdn}/counters")
    fun getCounters(
            @Header("x-aem-content") xAemContent: String?,
            @Path("msisdn") msisdn: String?): Single<Response<FWACountersResponse>>
}
