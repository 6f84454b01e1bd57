/*
 * Issues two banner requests and publishes each result on the AppComponent singleton: addContact
 * fetches the overlay and feeds setBannerOverlay, and removeContact fetches the tutorial and feeds
 * setBanner. The overlay request body carries the notification items plus any storage string saved
 * earlier under the msisdn. A reply with content then saves or clears that string under the same
 * msisdn. In both flows a missing result or a transport error is published as a fresh
 * BannerResponse with HTTP code -1, while failed HTTP responses pass through after ApiClient's
 * error-code handling. Nothing is returned, so callers observe AppComponent.
 */
package it.vodafone.my190.model.contacts;

import android.text.TextUtils;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.overlay.BannerService;
import it.vodafone.my190.model.net.overlay.model.BannerResponse;
import it.vodafone.my190.model.net.overlay.model.StoragePayload;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.store.AppComponent;

import okhttp3.Headers;

public class ContactsSync {

    private final ApiClient api;
    private final NotificationsRepository notifier;

    public ContactsSync(ApiClient apiClient, NotificationsRepository notifier) {
        this.api = apiClient;
        this.notifier = notifier;
    }

    /**
     * Asynchronous: returns once the overlay request is enqueued. The msisdn is final because the
     * callback uses it as the storage key.
     */
    public void addContact(String token, final String msisdn) {
        BannerService service = api.create(BannerService.class);
        api.request(service.fetchOverlay(buildContactsRequest(msisdn), msisdn, token)).enqueue(new ApiCallback() {

            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                handleFailure((BannerResponse) response, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                handleSuccess((BannerResponse) response, headers);
            }

            public void handleSuccess(BannerResponse response, Headers headers) {
                if (response != null && response.result != null) {

                    // Storage is only touched when content is present. A reply without content
                    // leaves the saved value as it was, but it is still published.
                    if (response.result.content != null) {
                        String storage = response.result.storage;
                        // Empty storage clears the saved value, so it is not sent with the next
                        // overlay request.
                        if (!TextUtils.isEmpty(storage)) {
                            AppPreferences.getInstance().setBannerOverlayStorage(msisdn, storage);
                        } else {
                            AppPreferences.getInstance().clearBannerOverlayStorage(msisdn);
                        }
                    }
                    AppComponent.getInstance().setBannerOverlay(response);
                } else {
                    // The error response is a new empty object with code -1 rather than the
                    // original reply, so any partial fields from the server are dropped.
                    BannerResponse errorResponse = new BannerResponse();
                    errorResponse.setHttpCode(-1);
                    AppComponent.getInstance().setBannerOverlay(errorResponse);
                }
            }

            public void handleFailure(BannerResponse response, Headers headers) {
                // Failed replies are published as received once ApiClient.handleErrorCode has run
                // on them. Unlike the bottom-cards flow, no error or code -1 is set here.
                ApiClient.handleErrorCode(response);
                AppComponent.getInstance().setBannerOverlay(response);
            }

            @Override
            public void onError(Throwable t) {
                BannerResponse response = new BannerResponse();
                response.setHttpCode(-1);
                AppComponent.getInstance().setBannerOverlay(response);
            }
        });
    }

    /**
     * Follows the same pattern as addContact but for the tutorial request, which sends no body and
     * reads or writes no saved storage value. Results go to setBanner.
     */
    public void removeContact(String token, final String msisdn) {
        BannerService service = api.create(BannerService.class);
        api.request(service.fetchTutorial(msisdn, token)).enqueue(new ApiCallback() {

            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                handleFailure((BannerResponse) response, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                handleSuccess((BannerResponse) response, headers);
            }

            public void handleSuccess(BannerResponse response, Headers headers) {
                // Any reply with a result is published as is. Only a missing reply or result
                // becomes a code -1 placeholder.
                if (response != null && response.result != null) {
                    AppComponent.getInstance().setBanner(response);
                } else {
                    BannerResponse errorResponse = new BannerResponse();
                    errorResponse.setHttpCode(-1);
                    AppComponent.getInstance().setBanner(errorResponse);
                }
            }

            public void handleFailure(BannerResponse response, Headers headers) {
                ApiClient.handleErrorCode(response);
                AppComponent.getInstance().setBanner(response);
            }

            @Override
            public void onError(Throwable t) {
                BannerResponse response = new BannerResponse();
                response.setHttpCode(-1);
                AppComponent.getInstance().setBanner(response);
            }
        });
    }

    /**
     * The argument passed in by addContact is the msisdn, so the saved overlay storage is looked
     * up by msisdn and placed in the payload next to the notification items.
     */
    private StoragePayload buildContactsRequest(String token) {
        return new StoragePayload(notifier.getNotificationItems(), AppPreferences.getInstance().getBannerOverlayStorage(token));
    }
}
