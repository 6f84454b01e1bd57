/*
 * Retrofit logout call: a POST with no body to a fixed relative path.
 */
package it.vodafone.my190.model.net.logout;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.Response;

public interface LogoutApi {

    @POST("api/v3/auth/logout")
    Single<Response<LogoutResponse>> logout();
}
