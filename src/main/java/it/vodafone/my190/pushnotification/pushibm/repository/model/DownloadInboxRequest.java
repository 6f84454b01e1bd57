/*
 * Gson request body for downloading the inbox; lastSynced is sent as "0" unless it is changed.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import com.google.gson.annotations.SerializedName;

public class DownloadInboxRequest {

    public DownloadInboxRequest() {

    }

    @SerializedName("lastSynced")
    String lastSynced = "0";
}
