/*
 * Pairs a content id with its path; used in the SIM home and content lists.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

public class ContentEntry {
    @SerializedName("id")
    public String id;
    @SerializedName("contentPath")
    public String contentPath;

}
