/*
 * Gson model of a silent push payload whose campaign code sits inside an object under the key
 * "sample type", which contains a space. getCampaignCode reaches the private nested field through
 * a static helper.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import com.google.gson.annotations.SerializedName;

public class SilentPushData {

    @SerializedName("sample type")
    private SampleType sampleType;

    /**
     * Throws if the "sample type" object was absent, because sampleType is then null.
     */
    public String getCampaignCode(){
         return SampleType.readCampaignCode(sampleType);
     }

    private static class SampleType{
        @SerializedName("campaignCode")
        private String campaignCode;

        static String readCampaignCode(SampleType sampleType) {
            return sampleType.campaignCode;
        }
    }
}
