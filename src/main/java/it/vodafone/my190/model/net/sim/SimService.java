/*
 * Retrofit endpoint that fetches a SIM by type and number.
 */
package it.vodafone.my190.model.net.sim;

import io.reactivex.Single;
import retrofit2.http.Header;
import retrofit2.http.GET;

import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.Response;

import java.util.Map;

public interface SimService {
    /**
     * sim_type is percent-escaped; a null convergente header is left out, and each query map entry
     * becomes a query parameter.
     */
    @GET("api/v3/{sim_type}/{msisdn}")
    Single<Response<SimResponse>> fetchSim(@Path("sim_type") String sim_type, @Path("msisdn") String msisdn,
                               @Header("X-Bwb-Convergente") String convergente,
                               @QueryMap Map<String, String> query);
}
