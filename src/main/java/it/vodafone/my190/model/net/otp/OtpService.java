/*
 * Retrofit API for the password change: POSTs an OtpRequest as a JSON body to api/v3/user/password
 * and emits the whole Response in a Single.
 */
package it.vodafone.my190.model.net.otp;

import io.reactivex.Single;

import it.vodafone.my190.model.net.otp.model.OtpRequest;
import it.vodafone.my190.model.net.otp.model.OtpResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OtpService {

    @POST("api/v3/user/password")
    Single<Response<OtpResponse>> changePassword(@Body OtpRequest changePasswordRequest);
}
