/*
 * SIM reply: result data, a content list and a local cached flag.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class SimResponse extends BaseResponse {
    @SerializedName("result")
    public SimResult result;

    /**
     * Transient, so never parsed; it is false after parsing until the app sets it.
     */
    public transient boolean cached;

    /** Content paths of the profile (id -> path), read by ConfigStore.findValue. */
    @SerializedName("content")
    public Content content;

    public static class Content {
        @SerializedName("entries")
        public java.util.List<ContentEntry> entries;
    }
}
