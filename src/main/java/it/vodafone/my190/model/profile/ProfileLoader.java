/*
 * Fetches middle cards for an msisdn and token and publishes the outcome on the ProfileBus
 * singleton. A reply is forwarded only when it holds a middle card. A missing reply, result or
 * card, and also a transport error, each become a new MiddleCardResponse with HTTP code -1. Failed
 * HTTP responses are forwarded after ApiClient.handleErrorCode runs on them.
 */
package it.vodafone.my190.model.profile;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.middlecards.MiddleCardService;
import it.vodafone.my190.model.net.middlecards.model.MiddleCardResponse;
import it.vodafone.my190.store.ProfileBus;

import okhttp3.Headers;

public class ProfileLoader {

    private final ApiClient api;

    public ProfileLoader(ApiClient apiClient) {
        this.api = apiClient;
    }

    /**
     * Asynchronous: returns once the request is enqueued, so callers observe ProfileBus for the
     * result.
     */
    public void fetchProfile(String token, final String msisdn) {
        MiddleCardService service = api.create(MiddleCardService.class);
        api.request(service.fetchMiddleCards(msisdn, token)).enqueue(new ApiCallback() {

            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                handleFailure((MiddleCardResponse) response, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                handleSuccess((MiddleCardResponse) response, headers);
            }

            public void handleSuccess(MiddleCardResponse response, Headers headers) {
                // All three levels must be non-null. For example, a reply whose result has no
                // middle card is replaced rather than published, so listeners never see a partial
                // reply as success.
                if (response != null && response.result != null && response.result.middleCard != null) {
                    ProfileBus.getInstance().setData(response);
                } else {
                    MiddleCardResponse responseNull = new MiddleCardResponse();
                    responseNull.setHttpCode(-1);
                    ProfileBus.getInstance().setData(responseNull);
                }
            }

            public void handleFailure(MiddleCardResponse response, Headers headers) {
                ApiClient.handleErrorCode(response);
                ProfileBus.getInstance().setData(response);
            }

            @Override
            public void onError(Throwable t) {
                MiddleCardResponse response = new MiddleCardResponse();
                response.setHttpCode(-1);
                ProfileBus.getInstance().setData(response);
            }
        });
    }
}
