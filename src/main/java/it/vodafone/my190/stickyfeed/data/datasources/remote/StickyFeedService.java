/*
 * Declares two Retrofit GET calls that fetch one sticky-feed message, either by message id alone
 * or nested under an item type and number, each delivered once as an RxJava Single wrapping the
 * raw HTTP Response.
 */
package it.vodafone.my190.stickyfeed.data.datasources.remote;

import io.reactivex.Single;

import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StickyFeedService {
    @GET("/api/v3/messages/{message_id}")
    Single<Response<StickyFeedResponse>> getMessage(@Path("message_id") String messageId);

    @GET("api/v3/{item_type}/{number}/messages/{message_id}")
    Single<Response<StickyFeedResponse>> getItemMessages(@Path("item_type") String itemType, @Path("number") String itemNumber, @Path("message_id") String messageId);
}
