/*
 * Declares a Retrofit GET that sends one tracking action code as a path segment and returns a
 * Single response.
 */
package it.vodafone.my190.tracking2;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.BaseResponse;

public interface TrackingApi {

    @GET("api/v3/tracking/action/{actionId}")
    Single<Response<BaseResponse>> trackAction(@Path("actionId") String action);


}
