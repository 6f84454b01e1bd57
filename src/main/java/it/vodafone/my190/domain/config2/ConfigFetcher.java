package it.vodafone.my190.domain.config2;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.reward.RewardApi;
import it.vodafone.my190.model.net.reward.model.RewardResponse;
import it.vodafone.my190.datamodels.SimProfileDataModel;
import it.vodafone.my190.store.ContractStore;

import okhttp3.Headers;

/**
 * Use case that loads reward data through the ApiClient and stores the
 * result in the ContractStore.
 */
public class ConfigFetcher {

    private final ApiClient apiClient;

    public ConfigFetcher(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Loads the reward data for the given contract and stores it in
     * the ContractStore. On error a RewardResponse with HTTP code -1 is stored.
     */
    public void fetchConfig(String contractCode) {
        RewardApi api = apiClient.create(RewardApi.class);
        // The request sends the content path of the line profile's "HAPPY" entry with the contract
        // code; callbacks run when the call completes.
        apiClient.request(api.fetchReward(SimProfileDataModel.INSTANCE.findHomeValue("HAPPY"), contractCode)).enqueue(new ApiCallback() {
            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                // The cast assumes the API always answers with a RewardResponse.
                RewardResponse rewardResponse = (RewardResponse) response;
                handleFailure(rewardResponse, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                RewardResponse rewardResponse = (RewardResponse) response;
                storeResult(rewardResponse, headers);
            }

            public void storeResult(RewardResponse rewardResponse, Headers headers) {
                ContractStore.getInstance().setData(rewardResponse);
            }

            public void handleFailure(RewardResponse rewardResponse, Headers headers) {
                // A failed response goes through checkResponse before it is stored, so the store
                // still receives the server's answer.
                ApiClient.checkResponse(rewardResponse);
                ContractStore.getInstance().setData(rewardResponse);
            }

            @Override
            public void onFailure(Throwable throwable) {
                RewardResponse rewardResponse = new RewardResponse();
                rewardResponse.setHttpCode(-1);
                ContractStore.getInstance().setData(rewardResponse);
            }
        });
    }
}
