/*
 * Retrofit GET against a full URL given per call, emitting the raw Response once through an RxJava
 * Single.
 */
package it.vodafone.my190.model.launch.termsandconditions;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Response;

public interface TermsAndConditionsService {

	/**
	 * Gets the terms and conditions
	 */
	@GET
	Single<Response<TermsAndConditionsResponse>> getPage(@Url String url);


}
