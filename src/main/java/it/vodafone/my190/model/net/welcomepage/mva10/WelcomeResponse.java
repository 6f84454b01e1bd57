/*
 * Reply whose welcome block carries the page data; getWelcome returns null when that block is
 * absent.
 */
package it.vodafone.my190.model.net.welcomepage.mva10;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class WelcomeResponse extends BaseResponse {
    @SerializedName("welcome")
    private WelcomePageData welcome;

    public WelcomeResponse() {
    }

    public WelcomePageData getWelcome() {
        return welcome;
    }
}
