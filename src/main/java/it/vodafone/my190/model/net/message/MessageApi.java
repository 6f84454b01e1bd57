package it.vodafone.my190.model.net.message;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.message.dto.MessageResponse;

/**
 * Both calls return MessageResponse. getItemMessage scopes the lookup to an item type and number.
 */
public interface MessageApi {
    //API to get a message by its id
    @GET("/api/v3/messages/{message_id}")
    Single<Response<MessageResponse>> getMessage(@Path("message_id") String messageId);

    //API to get a message for the given item
    @GET("api/v3/{item_type}/{number}/messages/{message_id}")
    Single<Response<MessageResponse>> getItemMessage(@Path("item_type") String itemType, @Path("number") String number, @Path("message_id") String messageId);
}
