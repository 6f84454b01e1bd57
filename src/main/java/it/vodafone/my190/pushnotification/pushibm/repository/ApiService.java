/*
 * Retrofit interface for three POST calls to the Acoustic inbox and events endpoints, each
 * addressed by the app key, user id and channel id placed in the path, with a request object sent
 * as the body. A leading slash makes these paths absolute, so they replace any path in the base
 * URL.
 */
package it.vodafone.my190.pushnotification.pushibm.repository;

import io.reactivex.Single;

import it.vodafone.my190.pushnotification.pushibm.repository.model.DownloadInboxRequest;
import it.vodafone.my190.pushnotification.pushibm.repository.model.IBMNotificationsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * API Service
 */
public interface ApiService {
    /**
     * Returns the raw Response with no body, so callers judge success by the HTTP status.
     */
    @POST("/3.0/apps/{AppKey}/inbox/users/{UserId}/channels/{ChannelId}/status")
    Single<Response<Void>> updateInboxMessageStatus(@Path("AppKey") String appKey,
                                                    @Path("UserId") String userId, @Path("ChannelId") String channelId,
                                                    @Body Api.UpdateInboxMessagesRequest request);

    /**
     * Unlike the other two calls, this one yields the parsed IBMNotificationsResponse body
     * directly instead of a Response wrapper.
     */
    @POST("/3.0/apps/{AppKey}/inbox/users/{UserId}/channels/{ChannelId}")
    Single<IBMNotificationsResponse> downloadInbox(@Path("AppKey") String appKey,
                                                   @Path("UserId") String userId, @Path("ChannelId") String channelId,
                                                   @Body DownloadInboxRequest request);

    /**
     * Posts to the events path rather than the inbox path, and also returns only a bodiless
     * Response.
     */
    @POST("/3.0/apps/{AppKey}/events/users/{UserId}/channels/{ChannelId}")
    Single<Response<Void>> reportMessages(@Path("AppKey") String appKey,
                                          @Path("UserId") String userId, @Path("ChannelId") String channelId,
                                          @Body Api.ReportMessagesRequest request);
}
