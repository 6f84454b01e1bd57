/*
 * Retrofit interface that requests convergence info for a landline number. It returns the full
 * HTTP response once through a Single, so both status and body can be checked.
 */
package it.vodafone.my190.model.net.inlife;

import io.reactivex.Single;

import it.vodafone.my190.model.net.inlife.convergence.InLifeConvergenceInfoResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface InLifeService {

    @GET("api/v3/landline/{msisdn}/convergence/info")
    Single<Response<InLifeConvergenceInfoResponse>> fetchConvergenceInfo(@Path("msisdn") String msisdn);
}
