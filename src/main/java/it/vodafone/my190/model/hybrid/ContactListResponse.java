/*
 * Models a contact-list reply that Gson serializes as a numeric responseCode plus a list of msisdn
 * and label pairs; createWithCode builds one with a chosen code and an empty contact list.
 */
package it.vodafone.my190.model.hybrid;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContactListResponse {

    /**
     * Gson skips static fields, so these status values never appear in the serialized JSON.
     */
    public static transient int statusOk                  = 200;
    public static transient int statusUnauthorized        = 401;
    public static transient int statusPaymentRequired     = 402;

    @SerializedName("responseCode")
    private int responseCode;
    @SerializedName("contacts")
    private List<Contact> contacts;


    public static ContactListResponse createWithCode(int statusCode) {
        ContactListResponse contactListResponse = new ContactListResponse();
        contactListResponse.setResponseCode(statusCode);
        // An empty list rather than null makes the serialized reply carry an empty contacts array.
        contactListResponse.setContacts(new ArrayList<Contact>());
        return contactListResponse;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }


    public static class Contact {

        @SerializedName("msisdn")
        private String msisdn;
        @SerializedName("label")
        private String label;


        public Contact(String msisdn, String label) {
            this.msisdn = msisdn;
            this.label = label;
        }

    }

}
