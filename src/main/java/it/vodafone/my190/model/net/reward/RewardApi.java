package it.vodafone.my190.model.net.reward;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import it.vodafone.my190.model.net.reward.model.RewardResponse;

/**
 * Specifies API of the Reward endpoint
 */

public interface RewardApi {

    /**
     * Hook to get the reward screen content
     *
     * @param msisdnParam The selected msisdn
     * @return the reward response
     */
    @GET("api/v3/sim/{msisdn}/reward")
    Single<Response<RewardResponse>> fetchReward(@Header("x-aem-content") String aemContentParam,
                                     @Path("msisdn") String msisdnParam);

}
