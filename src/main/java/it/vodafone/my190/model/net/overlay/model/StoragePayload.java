/*
 * Request body for the overlay call, carrying a list of push messages and a storage string.
 */
package it.vodafone.my190.model.net.overlay.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.alerts.PushMessage;

import java.util.List;

public class StoragePayload {
    @SerializedName("pushList")
    private List<PushMessage> pushList;

    @SerializedName("storage")
    public String storage;

    /**
     * Stores the given list reference as it is, with no copy or null check.
     */
    public StoragePayload(List<PushMessage> pushList, String storage) {
        this.pushList = pushList;
        this.storage = storage;
    }
}
