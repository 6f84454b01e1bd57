package it.vodafone.my190.model.net.alerts.response;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.banners.BannerData;

import java.util.List;

/**
 * Carries a flag that the server never sends.
 */
public class AlertsResponse extends BaseResponse
{
    @SerializedName( "result" )
    public AlertsResult result;

    /**
     * transient keeps Gson from reading or writing it, so parsing always leaves it false.
     */
    public transient boolean cached;

    public class AlertsResult
    {
        @SerializedName( "alerts" )
        public List<BannerData> alerts;

        @SerializedName( "storage" )
        public String storage;

        @SerializedName( "countersToken" )
        public String countersToken;

        /** Banners shown in the alerts carousel (the older screens read them under this key). */
        @SerializedName( "banners" )
        public List<BannerData> banners;

        /** Alerts the user dismissed, as sent back by the server; null when absent. */
        @SerializedName( "alertsBlacklist" )
        public List<String> alertsBlacklist;

    }
}
