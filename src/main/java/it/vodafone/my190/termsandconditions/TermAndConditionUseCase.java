/*
 * Loads the terms page over HTTP and publishes every outcome to the shared
 * TermAndConditionDataModel. That outcome is a successful body, an API error body, or, on a
 * transport failure, an empty response marked with HTTP code -1. Observers of that model, such as
 * TermsAndConditionsViewModel, react to whatever is posted, so loadTerms returns nothing.
 */
package it.vodafone.my190.termsandconditions;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;

import okhttp3.Headers;

public class TermAndConditionUseCase {

    private static final String TAG = TermAndConditionUseCase.class.getCanonicalName();

    private final NetConfigInfoProvider configInfoProvider;

    private final RetrofitWorker retrofitWorker;

    public TermAndConditionUseCase(RetrofitWorker retrofitWorker, NetConfigInfoProvider configInfoProvider) {
        this.retrofitWorker = retrofitWorker;
        this.configInfoProvider = configInfoProvider;
    }

    /**
     * execute loading of terms and conditions
     * post result into TermAndConditionDataModel live data
     */
    void loadTerms(String path) {
        TermAndConditionApiService service = (TermAndConditionApiService) retrofitWorker.createService(TermAndConditionApiService.class);
        // The path is appended as is to the configured base URL, so the separating slash must
        // already be present on one side.
        String url = configInfoProvider.getApiBaseUrl() + path;

        retrofitWorker.request(service.fetchTermsPage(url))
                .subscribe(new RetrofitRequesterObserver<TermAndConditionResponse>() {
                    @Override
                    public void onApiSuccess(TermAndConditionResponse response, Headers headers) {
                        // postValue lets these callbacks run off the main thread; LiveData
                        // delivers the value to observers on the main thread.
                        TermAndConditionDataModel.getInstance().postResponse(response);
                    }

                    @Override
                    public void onApiError(TermAndConditionResponse response, Headers headers) {
                        TermAndConditionDataModel.getInstance().postResponse(response);
                        MyVFLog.v(TAG, "onApplicationError() called with: response = [" + response + "], headers = [" + headers + "]");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A fresh response with HTTP code -1 stands for a failure with no server
                        // reply; the view model turns that code into the error view.
                        TermAndConditionResponse response = new TermAndConditionResponse();
                        response.setHttpCode(-1);
                        TermAndConditionDataModel.getInstance().postResponse(response);
                        MyVFLog.v(TAG, "onError() called with: e = [" + e + "]");

                    }
                });
    }
}
