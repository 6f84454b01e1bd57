/*
 * Retrofit login call that posts credentials to a fixed relative path, asking for sim and landline
 * items; the reply's result is a CustomerItems payload.
 */
package it.vodafone.my190.model.net.login;

import io.reactivex.Single;
import retrofit2.http.Body;

import retrofit2.http.POST;
import retrofit2.Response;

import it.vodafone.my190.model.net.login.dto.LoginRequest;
import it.vodafone.my190.model.net.login.dto.LoginResponse;

public interface LoginApi {
    @POST("api/v3/auth/login?includeItem=sim&includeItem=landline")
    Single<Response<LoginResponse>> login(@Body LoginRequest request);
}
