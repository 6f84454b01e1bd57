/*
 * Fetches convergence information for the current session's msisdn and stores the outcome in
 * ConvergenceStore. execute does nothing when the msisdn is null or empty. Otherwise it enqueues
 * the request, and each of the three callback paths writes a response to the store, so readers see
 * a success, an error response or a transport failure.
 */
package it.vodafone.my190.domain.sync;

import android.text.TextUtils;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.convergence.ConvergenceApi;
import it.vodafone.my190.model.net.convergence.model.ConvergenceInfoResponse;
import it.vodafone.my190.store.ConvergenceStore;

import okhttp3.Headers;

public class ProfileSyncTask {

    private final SessionManager repository;
    private final ApiClient requestFactory;

    public ProfileSyncTask(SessionManager repository, ApiClient requestFactory) {
        this.repository = repository;
        this.requestFactory = requestFactory;
    }

    public void execute() {
        String msisdn = repository.getSession().getMsisdn();
        if (!TextUtils.isEmpty(msisdn)) {
            ConvergenceApi api = requestFactory.create(ConvergenceApi.class);
            requestFactory.request(api.getConvergenceInfo(msisdn)).enqueue(new ApiCallback<ConvergenceInfoResponse>() {
                @Override
                public void onFailedResponse(ConvergenceInfoResponse response, Headers allHeaders) {
                    handleFailedResponse(response, allHeaders);
                }

                @Override
                public void onSuccessResponse(ConvergenceInfoResponse response, Headers allHeaders) {
                    storeResponse(response, allHeaders);
                }

                public void storeResponse(ConvergenceInfoResponse infoResponse, Headers allHeaders) {
                    ConvergenceStore.getInstance().setResponse(infoResponse);
                }

                public void handleFailedResponse(ConvergenceInfoResponse response, Headers allHeaders) {
                    // handleErrorCode runs first, and the error response is then still stored so
                    // readers of ConvergenceStore can see it.
                    ApiClient.handleErrorCode(response);
                    ConvergenceStore.getInstance().setResponse(response);
                }

                @Override
                public void onFailure(Throwable t) {
                    // With no server response, a fresh ConvergenceInfoResponse with HTTP code -1,
                    // which no real HTTP status uses, is stored to mark the failure.
                    ConvergenceInfoResponse resource = new ConvergenceInfoResponse();
                    resource.setHttpCode(-1);

                    ConvergenceStore.getInstance().setResponse(resource);
                }
            });
        }
    }
}
