/*
 * Retrofit call for a landline's convergence info; the msisdn argument fills the path, and the
 * Single yields the whole Response.
 */
package it.vodafone.my190.model.net.convergence;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.convergence.model.ConvergenceInfoResponse;

public interface ConvergenceApi {

    @GET("api/v3/landline/{msisdn}/convergence/info")
    public Single<Response<ConvergenceInfoResponse>> getConvergenceInfo(@Path("msisdn") String msisdn);
}
