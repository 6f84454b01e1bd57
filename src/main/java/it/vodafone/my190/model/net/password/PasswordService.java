/*
 * Retrofit endpoint that posts a password change and returns the raw Response, so error statuses
 * still reach the caller as values.
 */
package it.vodafone.my190.model.net.password;

import io.reactivex.Single;
import retrofit2.http.Body;

import retrofit2.http.POST;
import retrofit2.Response;

import it.vodafone.my190.model.net.password.model.PasswordChangeRequest;
import it.vodafone.my190.model.net.password.model.PasswordChangeResponse;

public interface PasswordService {
    @POST("api/v3/user/password")
    Single<Response<PasswordChangeResponse>> changePassword(@Body PasswordChangeRequest request);
}
