package it.vodafone.my190.model.launch.termsandconditions;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;

import okhttp3.Headers;

/**
 * This class is used to provide a simple mechanism to handle asynchronous loading
 */
public class TermsAndConditionsLoader {

	private static final String TAG = TermsAndConditionsLoader.class.getCanonicalName();
	private ApiClient client;


	/**
	 * This method injects a dependency into a innternal variable
	 *
	 * @param client the client used to call the service
	 */
	public TermsAndConditionsLoader(ApiClient client) {
		this.client = client;
	}

	/**
	 * Requests the given page and publishes the response, or an error response,
	 * to the repository
	 *
	 */
	void loadPage(String page) {
		// A new service proxy is created on every call.
		TermsAndConditionsService service = client.create(TermsAndConditionsService.class);
		String pageUrl = "https://service.example:443/";
		// page is appended verbatim, with no encoding or separator handling, so a leading slash in
		// page produces a double slash.
		pageUrl += page;
		client.request(service.getPage(pageUrl))
				.enqueue(new ApiCallback() {
					@Override
					public void onFailedResponse(BaseResponse response, Headers headers) {
						// These casts assume the client delivers a TermsAndConditionsResponse. Any
						// other BaseResponse subtype throws ClassCastException here.
						handleFailure((TermsAndConditionsResponse) response, headers);
					}

					@Override
					public void onSuccessResponse(BaseResponse response, Headers headers) {
						handleSuccess((TermsAndConditionsResponse) response, headers);
					}

					public void handleSuccess(TermsAndConditionsResponse response, Headers headers) {
						TermsAndConditionsRepository.getInstance().setResponse(response);
					}

					public void handleFailure(TermsAndConditionsResponse response, Headers headers) {
						// Failed responses are still published so the view model can flag the
						// error from the response itself.
						TermsAndConditionsRepository.getInstance().setResponse(response);
						Logger2.error(TAG, "onApplicationError() called with: response = [" + response + "], headers = [" + headers + "]");
					}


					@Override
					public void onError(Throwable e) {
						TermsAndConditionsResponse response = new TermsAndConditionsResponse();
						// A transport error has no server response, so a synthetic one with HTTP
						// code -1 is published and the view model still receives a non-null
						// response to evaluate.
						response.setHttpCode(-1);
						TermsAndConditionsRepository.getInstance().setResponse(response);
						Logger2.error(TAG, "onError() called with: e = [" + e + "]");
					}
				});
	}
}
