/*
 * Requests the bottom cards for a page and publishes the outcome on the BottomCardsBus singleton,
 * one response per callback path. The request body carries the page id, the notification items
 * from NotificationsRepository and any storage string saved earlier under the token. A successful
 * reply may carry a new storage string, which is saved or cleared under the same token so the next
 * request sends it back. Success without card data, a failed HTTP response and a transport error
 * each become a response with an error and HTTP code -1 before publishing, so listeners tell
 * failures apart by that code.
 */
package it.vodafone.my190.model.bottomcards;

import android.text.TextUtils;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.ServiceError;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.net.bottomcards.BottomCardsApi;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardsRequest;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardsResponse;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.store.BottomCardsBus;
import it.vodafone.my190.store.ConfigStore;

import java.util.List;

import okhttp3.Headers;

public class BottomCardsLoader {

    private final ApiClient api;
    private final NotificationsRepository notifier;

    public BottomCardsLoader(ApiClient apiClient, NotificationsRepository notifier) {
        this.api = apiClient;
        this.notifier = notifier;
    }

    /**
     * Runs asynchronously: the call returns once the request is enqueued, and results arrive only
     * through the bus. The endpoint is the value ConfigStore holds for the BOTTOM-CARDS key, and
     * msisdn and token go to the service call alongside the built body.
     */
    public void loadBottomCards(String msisdn, final String token, String pageId) {
        BottomCardsRequest tobiRequest = new BottomCardsRequest();
        tobiRequest.setPageId(pageId);
        BottomCardsApi service = api.create(BottomCardsApi.class);
        api.request(service.fetchBottomCards(ConfigStore.getInstance().findValue("BOTTOM-CARDS"), buildBottomCardsRequest(pageId, token), msisdn, token)).enqueue(new ApiCallback() {

            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                handleFailure((BottomCardsResponse) response, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                handleSuccess((BottomCardsResponse) response, headers);
            }

            public void handleSuccess(BottomCardsResponse response, Headers headers) {
                // A reply with a result block always updates the saved storage value first, even
                // when the card list is absent. A reply with no result block is handled like a
                // failure below.
                if (response != null && response.result != null) {
                    List<BannerData> bannerData = response.result.bottomCards;
                    String storage = response.result.storage;

                    // An empty or missing storage string clears the saved value, so the next
                    // request omits storage rather than resending an old one.
                    if (!TextUtils.isEmpty(storage)) {
                        AppPreferences.getInstance().setBottomCardsStorage(token, storage);
                    } else {
                        AppPreferences.getInstance().clearBottomCardsStorage(token);
                    }
                    // When the card list is null the reply is still published, but marked with an
                    // unavailable error and code -1 so listeners treat it as a failure.
                    if (bannerData != null) {
                        BottomCardsBus.getInstance().setData(response);
                    } else {
                        response.setError(ServiceError.unavailable(this.getClass().getSimpleName()));
                        response.setHttpCode(-1);
                        BottomCardsBus.getInstance().setData(response);
                    }
                } else {
                    // A null reply is replaced by a fresh response, so the bus still receives an
                    // object carrying the error.
                    if (response == null) {
                        response = new BottomCardsResponse();
                    }
                    response.setError(ServiceError.unavailable(this.getClass().getSimpleName()));
                    response.setHttpCode(-1);
                    BottomCardsBus.getInstance().setData(response);
                }
            }

            public void handleFailure(BottomCardsResponse response, Headers headers) {
                // ApiClient handles the error code before the response is overwritten with the
                // parsed API error and code -1.
                ApiClient.handleErrorCode(response);
                response.setError(ApiClient.parseApiError(response));
                response.setHttpCode(-1);
                BottomCardsBus.getInstance().setData(response);
            }

            @Override
            public void onError(Throwable t) {
                // A transport failure has no server response, so a new one is built with an
                // unavailable error named after this callback class.
                BottomCardsResponse response = new BottomCardsResponse();
                response.setError(ServiceError.unavailable(this.getClass().getSimpleName()));
                response.setHttpCode(-1);
                BottomCardsBus.getInstance().setData(response);
            }
        });
    }

    /**
     * Builds the body sent with the request. The storage value saved for this token is added only
     * when non-empty (an empty string leaves storage unset), and the current notification items
     * are always attached.
     */
    private BottomCardsRequest buildBottomCardsRequest(String pageId, String token) {
        BottomCardsRequest request = new BottomCardsRequest();
        String storage = AppPreferences.getInstance().getBottomCardsStorage(token);
        if (!TextUtils.isEmpty(storage)) {
            request.setStorage(storage);
        }
        request.setPageId(pageId);
        request.setPushList(notifier.getNotificationItems());
        return request;
    }
}
