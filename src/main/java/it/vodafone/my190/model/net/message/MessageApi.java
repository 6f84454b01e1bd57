package it.vodafone.my190.model.net.message;

import b.b.k;

import d.c.f;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.message.dto.MessageResponse;

/**
 * Both calls return MessageResponse. getItemMessage scopes the lookup to an item type and number.
 */
public interface MessageApi {
    //API to get a message by its id
    @f(a = "/api/v3/messages/{message_id}")
    k<m<MessageResponse>> getMessage(@s(a = "message_id") String messageId);

    //API to get a message for the given item
    @f(a = "api/v3/{item_type}/{number}/messages/{message_id}")
    k<m<MessageResponse>> getItemMessage(@s(a = "item_type") String itemType, @s(a = "number") String number, @s(a = "message_id") String messageId);
}
