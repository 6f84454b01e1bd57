/*
 * Retrofit service with one GET whose complete address comes from the @Url argument, so the caller
 * builds the full URL itself.
 */
package it.vodafone.my190.termsandconditions;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TermAndConditionApiService {
    @GET
    Single<Response<TermAndConditionResponse>> fetchTermsPage(@Url String url);
}
