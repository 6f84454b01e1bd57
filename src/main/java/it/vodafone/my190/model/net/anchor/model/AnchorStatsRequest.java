/*
 * Request body for anchor statistics: the anchor URL and whether its view succeeded, serialized by
 * Gson under snake_case keys.
 */
package it.vodafone.my190.model.net.anchor.model;

import com.google.gson.annotations.SerializedName;

public class AnchorStatsRequest {

    @SerializedName("anchor_url")
    private final String anchorUrl;
    @SerializedName("anchor_view_success")
    private final boolean anchorViewSuccess;

    public AnchorStatsRequest(String anchorUrl, boolean anchorViewSuccess) {
        this.anchorUrl = anchorUrl;
        this.anchorViewSuccess = anchorViewSuccess;
    }

}
