/*
 * Retrofit endpoints that POST read receipts for the {msisdn} path segment: RTM with
 * MessageReadRequest and CVM with TrackingRequest, each returned as an RxJava Single.
 */
package it.vodafone.my190.pushibm;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationApi {

    @POST("api/v3/notifications/{msisdn}readExternal/rtm")
    Single<Response<ReadRtmResponse>> markRtmRead(@Path("msisdn") String number, @Body MessageReadRequest request);

    @POST("api/v3/notifications/{msisdn}readExternal/cvm")
    Single<Response<ReadCvmResponse>> markCvmRead(@Path("msisdn") String number, @Body TrackingRequest request);
}
