/*
 * Gson model whose campaign code sits in a nested object under the JSON key "sample type";
 * getCampaignCode reads it from that holder.
 */
package it.vodafone.my190.pushibm;

import com.google.gson.annotations.SerializedName;

public class CampaignInfo {

    @SerializedName("sample type")
    private CampaignCodeHolder sampleType;

    public CampaignInfo() {
    }

    public String getCampaignCode() {
        return sampleType.campaignCode;
    }

    private static class CampaignCodeHolder {
        @SerializedName("campaignCode")
        private String campaignCode;
    }
}
