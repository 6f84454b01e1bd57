/*
 * Gson model of a contacts reply: a list of msisdn/label entries and a response code, plus static
 * codes for OK, unauthorized and payment required.
 */
package it.vodafone.my190.model.payload;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContactsResponse {

    /**
     * Gson skips static fields, so these codes never appear in the JSON.
     */
    public static transient int CODE_OK = 200;
    public static transient int CODE_UNAUTHORIZED = 401;
    public static transient int CODE_PAYMENT_REQUIRED = 402;

    @SerializedName("contacts")
    private List<ContactEntry> contacts;

    @SerializedName("responseCode")
    private int responseCode;

    public void setContacts(List<ContactEntry> contacts) {
        this.contacts = contacts;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Builds a reply with only a code set. For example, withResponseCode(401) gives code 401 and
     * an empty, non-null contact list, so callers can iterate without a null check.
     */
    public static ContactsResponse withResponseCode(int responseCode) {
        ContactsResponse contactsResponse = new ContactsResponse();
        contactsResponse.setResponseCode(responseCode);
        contactsResponse.setContacts(new ArrayList<ContactEntry>());
        return contactsResponse;
    }

    /**
     * One contact, serialized under the msisdn and label keys.
     */
    public static class ContactEntry {

        @SerializedName("msisdn")
        private String msisdn;

        @SerializedName("label")
        private String label;

        public ContactEntry(String msisdn, String label) {
            this.msisdn = msisdn;
            this.label = label;
        }
    }
}
