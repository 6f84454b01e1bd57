/*
 * Loads a message result and stores it in the shared RedirectStore as its menu items. loadProfile
 * uses the three-argument item request when the log id, conversation and msisdn are all non-null,
 * and the msisdn-only request otherwise. Both requests are enqueued asynchronously with callbacks
 * of the same shape. A successful response with a body replaces the items with a one-element list
 * holding its result. A failed response or a transport failure sets the items to null.
 */
package it.vodafone.my190.domain.profile;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.message.MessageApi;
import it.vodafone.my190.model.net.message.dto.MessageResponse;
import it.vodafone.my190.store.RedirectStore;

import java.util.Collections;
import java.util.List;

import okhttp3.Headers;

public class ProfileLoader {

    private final ApiClient service;
    private RedirectStore responseHandler;

    public ProfileLoader(ApiClient service) {
        this.service = service;
        // The store is looked up once at construction and then used by every callback.
        this.responseHandler = RedirectStore.getInstance();
    }

    public void loadProfile(String logId, String conversa, String msisdn) {
        if (logId != null && conversa != null && msisdn != null) {
            fetchProfile(logId, conversa, msisdn);
        } else {
            // Taken whenever any of the three is null, including msisdn itself, which is then
            // passed on as null; for example logId "a", conversa null and msisdn "x" leads to
            // fetchProfileByMsisdn("x").
            fetchProfileByMsisdn(msisdn);
        }

    }

    private void fetchProfile(final String logId, final String conversa, final String msisdn) {
        MessageApi userApi = service.create(MessageApi.class);

        // enqueue returns at once, so the store changes only later, when a callback runs.
        service.request(userApi.getItemMessage(logId, conversa, msisdn)).enqueue(new ApiCallback() {
            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                // The cast relies on this call delivering a MessageResponse; the body is ignored
                // here and the items are cleared.
                handleFailure((MessageResponse) response, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                handleSuccess((MessageResponse) response, headers);
            }

            @Override
            public void onFailure(Throwable t) {
                responseHandler.setMenuItems((List) null);
            }

            public void handleSuccess(MessageResponse response, Headers headers) {
                // A successful call with a null body leaves the previous items untouched, whereas
                // failures clear them.
                if (response != null) {
                    responseHandler.setMenuItems(Collections.singletonList(response.getResult()));
                }
            }

            public void handleFailure(MessageResponse response, Headers headers) {
                responseHandler.setMenuItems((List) null);
            }
        });

    }

    private void fetchProfileByMsisdn(String msisdn) {
        MessageApi userApi = service.create(MessageApi.class);

        // Same callback handling as fetchProfile, so both request paths leave the store in the
        // same states.
        service.request(userApi.getMessage(msisdn)).enqueue(new ApiCallback() {
            @Override
            public void onFailedResponse(BaseResponse response, Headers headers) {
                handleFailure((MessageResponse) response, headers);
            }

            @Override
            public void onSuccessResponse(BaseResponse response, Headers headers) {
                handleSuccess((MessageResponse) response, headers);
            }

            @Override
            public void onFailure(Throwable t) {
                responseHandler.setMenuItems((List) null);
            }

            public void handleSuccess(MessageResponse response, Headers headers) {
                if (response != null) {
                    responseHandler.setMenuItems(Collections.singletonList(response.getResult()));
                }
            }

            public void handleFailure(MessageResponse response, Headers headers) {
                responseHandler.setMenuItems((List) null);
            }
        });

    }
}
