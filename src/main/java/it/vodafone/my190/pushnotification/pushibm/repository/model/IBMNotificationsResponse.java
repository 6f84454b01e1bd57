/*
 * Gson model of an inbox download response. Only the messages list is exposed; the "lastSynced"
 * value is read into the private inboxMessageId field.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IBMNotificationsResponse {
    @SerializedName("lastSynced")
    private String inboxMessageId;

    @SerializedName("messages")
    private List<InboxMessage> messages;

    public List<InboxMessage> getMessages(){
        return this.messages ;
    }
}
