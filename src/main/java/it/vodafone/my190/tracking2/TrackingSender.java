/*
 * Sends a tracking call for an action code and only logs how it ends. It builds a TrackingApi from
 * the ApiClient given at construction, wraps the call with that client and enqueues it, so the
 * caller never learns the outcome.
 */
package it.vodafone.my190.tracking2;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;

import okhttp3.Headers;

public class TrackingSender {

    private final ApiClient apiClient;

    public TrackingSender(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void sendTrackingAction(String actionCode){
        // A new API proxy is built through the client on every call; this class caches nothing.
        TrackingApi api = apiClient.create(TrackingApi.class);

        apiClient.request(api.trackAction(actionCode))
                .enqueue(new ApiCallback<BaseResponse>() {
                    // Success, application failure and transport error each write only an info log
                    // under the same tag; bodies and headers are ignored.
                    @Override
                    public void onSuccessResponse(BaseResponse baseResponse, Headers headers) {
                        Logger2.info("TrackingAnchors", "onSuccess ");

                    }

                    @Override
                    public void onFailedResponse(BaseResponse baseResponse, Headers headers) {
                        Logger2.info("TrackingAnchors", "onApplicationError ");

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger2.info("TrackingAnchors", "onError");

                    }
                });
    }


}
