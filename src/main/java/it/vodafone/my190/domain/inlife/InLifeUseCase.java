/*
 * Loads the convergence information for the user's current line and publishes every outcome to the
 * shared InLifeConvergenceInfoDataModel singleton. loadConvergenceInfo builds an InLifeService
 * through RetrofitWorker, sends the request and subscribes a RetrofitRequesterObserver. All three
 * of the observer's callbacks post a response. Observers of the data model therefore hear back
 * alike on success, API error and transport failure.
 */
package it.vodafone.my190.domain.inlife;

import android.text.TextUtils;

import it.vodafone.my190.datamodels.InLifeConvergenceInfoDataModel;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.net.inlife.InLifeService;
import it.vodafone.my190.model.net.inlife.convergence.InLifeConvergenceInfoResponse;

import okhttp3.Headers;

public class InLifeUseCase {
    private final UserUseCase userUseCase;
    private final RetrofitWorker retrofitWorker;

    public InLifeUseCase(UserUseCase userUseCase, RetrofitWorker retrofitWorker) {
        this.userUseCase = userUseCase;
        this.retrofitWorker = retrofitWorker;
    }

    public void loadConvergenceInfo() {
        String code = userUseCase.getUser().getCurrentMsisdn();
        // With an empty or null line number, no request is made and nothing is posted.
        if (!TextUtils.isEmpty(code)) {
            InLifeService inLifeService = retrofitWorker.createService(InLifeService.class);
            retrofitWorker.request(inLifeService.fetchConvergenceInfo(code))
                    .subscribe(new RetrofitRequesterObserver<InLifeConvergenceInfoResponse>() {
                        @Override
                        public void onApiError(InLifeConvergenceInfoResponse response, Headers headers) {
                            // The error is shown first, and the failed response is still posted to
                            // the data model afterwards.
                            RetrofitWorker.showErrorIfNeeded(response);
                            InLifeConvergenceInfoDataModel.getInstance().postInLifeInfo(response);
                        }

                        @Override
                        public void onApiSuccess(InLifeConvergenceInfoResponse response, Headers headers) {
                            InLifeConvergenceInfoDataModel.getInstance().postInLifeInfo(response);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // A transport failure brings no response body, so a new empty response
                            // with HTTP code -1 is posted in its place.
                            InLifeConvergenceInfoResponse response = new InLifeConvergenceInfoResponse();
                            response.setHttpCode(-1);
                            InLifeConvergenceInfoDataModel.getInstance().postInLifeInfo(response);
                        }
                    });
        }
    }
}
