package it.vodafone.my190.widget.api;

import io.reactivex.Single;
import it.vodafone.my190.model.net.balance.SimBalanceResponse;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The calls the widget makes for the chosen line: its counters and, for a SIM, the balance box
 * (a top-up line answers with its credit; a subscription has none).
 */
public interface WidgetApi {

    @GET("api/v3/sim/{msisdn}/counters")
    Single<Response<CountersResponse>> fetchSimCounters(@Header("x-aem-content") String aemContent, @Path("msisdn") String msisdn);

    @GET("api/v3/landline/{msisdn}/counters")
    Single<Response<CountersResponse>> fetchLandlineCounters(@Header("x-aem-content") String aemContent, @Path("msisdn") String msisdn);

    @GET("api/v3/sim/{msisdn}/balance/box")
    Single<Response<SimBalanceResponse>> fetchBalance(@Path("msisdn") String msisdn);
}
