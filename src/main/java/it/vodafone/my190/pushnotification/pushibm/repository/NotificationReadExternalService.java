/*
 * Retrofit interface for the backend's read-external calls. Both are POSTs keyed by the msisdn in
 * the path with a request object as body: the cvm call takes the full request built in
 * performReadExternal, and the rtm call takes the campaign code and message id request. The
 * relative paths resolve against the base URL's path.
 */
package it.vodafone.my190.pushnotification.pushibm.repository;

import io.reactivex.Single;

import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationRTMReadExternalRequest;
import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationRTMReadExternalResponse;
import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationReadExternalRequest;
import it.vodafone.my190.pushnotification.pushibm.repository.model.NotificationReadExternalResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationReadExternalService {
    /**
     * Wrapping in Response keeps the HTTP status and headers visible to RetrofitWorker.request and
     * its observer.
     */
    @POST("api/v3/notifications/{msisdn}/readExternal/cvm")
    Single<Response<NotificationReadExternalResponse>> readCvmNotification(@Path("msisdn") String msisdn,
                                                                           @Body NotificationReadExternalRequest body);

    @POST("api/v3/notifications/{msisdn}/readExternal/rtm")
    Single<Response<NotificationRTMReadExternalResponse>> readRtmNotification(@Path("msisdn") String msisdn,
                                                                              @Body NotificationRTMReadExternalRequest body);

}
