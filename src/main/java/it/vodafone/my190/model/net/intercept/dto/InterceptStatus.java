/*
 * Holds the interception state built from an intercept status reply plus the caller's global and
 * local flags, and stores it as JSON in app preferences. The constructor splits the reply's
 * intercept and maintenance policies into separate fields and turns the ttl into an absolute
 * expiry date. save writes the whole object through GsonFactory under the m-prefixed keys. clear
 * wipes the line numbers, anchor lists and expiry, then saves again. isInterceptActive combines
 * both flags with the expiry.
 */
package it.vodafone.my190.model.net.intercept.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.anchor.Anchor;
import it.vodafone.my190.model.network.GsonFactory;
import it.vodafone.my190.model.preferences.AppPreferences;

public class InterceptStatus extends BaseResponse {

    /**
     * Final, so only the constructor sets it; isInterceptActive needs both this flag and
     * localIntercept to be true.
     */
    @SerializedName("mGlobalIntercept")
    private final boolean globalIntercept;

    @SerializedName("mLocalIntercept")
    private final boolean localIntercept;

    @SerializedName("mMsisdnLibrary")
    private String msisdn;

    @SerializedName("mAnchors")
    private ArrayList<Anchor> anchors;

    @SerializedName("mPolicyInterceptId")
    private String policyInterceptId;

    @SerializedName("mPolicyInterceptName")
    private String policyInterceptName;


    @SerializedName("mPolicyInterceptContent")
    private PolicyContent policyInterceptContent;

    @SerializedName("mMaintAnchors")
    private ArrayList<Anchor> maintenanceAnchors;

    @SerializedName("mPolicyMaintenanceId")
    private String policyMaintenanceId;

    @SerializedName("mPolicyMaintenanceName")
    private String policyMaintenanceName;

    @SerializedName("mPolicyMaintenanceContent")
    private PolicyContent policyMaintenanceContent;

    @SerializedName("mMsisdnFileSystem")
    private String msisdnFileSystem;

    @SerializedName("tobiEnabled")
    private boolean tobiEnabled = false;

    @SerializedName("is_tobi_cortana")
    private boolean tobiCortana = false;

    @SerializedName("tobi_cortana_url")
    private String tobiCortanaUrl;

    /**
     * Stores an absolute point in time rather than the raw ttl, so the saved JSON keeps a fixed
     * expiry. It stays null when no reply result was seen.
     */
    @SerializedName("mTimeToLive")
    private Date expiry;

    /**
     * A null response, or a reply with no result, leaves every field taken from the reply null and
     * tobiEnabled false, so isInterceptActive returns false.
     */
    public InterceptStatus(boolean globalIntercept, boolean localIntercept, String msisdn,
                           InterceptResponse response) {
        this.globalIntercept = globalIntercept;
        this.localIntercept = localIntercept;
        this.msisdn = msisdn;

        if (response != null) {
            if (response.getResult() != null) {
                // Each policy is optional; a missing one leaves its four fields null instead of
                // failing.
                if (response.getResult().interceptPolicy != null) {
                    this.anchors = response.getResult().interceptPolicy.anchors;
                    this.policyInterceptId = response.getResult().interceptPolicy.policyId;
                    this.policyInterceptName = response.getResult().interceptPolicy.policyName;
                    this.policyInterceptContent = response.getResult().interceptPolicy.policyContent;
                }

                if (response.getResult().maintenancePolicy != null) {
                    this.maintenanceAnchors = response.getResult().maintenancePolicy.anchors;
                    this.policyMaintenanceId = response.getResult().maintenancePolicy.policyId;
                    this.policyMaintenanceName = response.getResult().maintenancePolicy.policyName;
                    this.policyMaintenanceContent = response.getResult().maintenancePolicy.policyContent;
                }

                this.msisdnFileSystem = response.getResult().msisdn;
                // The reply's tobiEnabled is a nullable Boolean, so an absent value maps to false
                // instead of throwing on unboxing.
                this.tobiEnabled = response.getResult().tobiEnabled != null ? response.getResult().tobiEnabled : false;
                this.tobiCortana = true;
                this.tobiCortanaUrl = response.getResult().tobiUrl;

                // ttl is a number of days from now
                Calendar calendar = Calendar.getInstance();
                // For example, ttl 3 read at noon gives an expiry three days later at noon. A ttl
                // of 0 gives the current moment, so isInterceptActive turns false right after.
                calendar.add(Calendar.DATE, response.getResult().ttl);

                expiry = calendar.getTime();
            }
        }
    }

    public String getMsisdnFileSystem() {
        return msisdnFileSystem;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public ArrayList<Anchor> getAnchors() {
        return anchors;
    }

    public ArrayList<Anchor> getMaintenanceAnchors() {
        return maintenanceAnchors;
    }

    public String getPolicyInterceptId() {
        return policyInterceptId;
    }

    public String getPolicyInterceptName() {
        return policyInterceptName;
    }

    public PolicyContent getPolicyInterceptContent() {
        return policyInterceptContent;
    }

    public boolean isTobiEnabled() {
        return tobiEnabled;
    }

    public String getTobiCortanaUrl() {
        return tobiCortanaUrl;
    }

    /**
     * Serializes the whole object, including the policy ids, names and contents, and replaces
     * whatever was stored before.
     */
    public void save() {
        AppPreferences.getInstance().setCiInfo(GsonFactory.createGson().toJson(this));
    }

    /**
     * Requires both flags, a known expiry and a current time before that expiry. Because
     * expiry.after is strict, the exact expiry instant already counts as inactive.
     */
    public boolean isInterceptActive() {
        return globalIntercept && localIntercept && expiry != null && expiry.after(new Date());
    }

    /**
     * Nulls the line numbers, anchor lists and expiry, which makes isInterceptActive false, then
     * saves the result at once.
     */
    public void clear() {
        msisdnFileSystem = null;
        msisdn = null;
        anchors = null;
        maintenanceAnchors = null;
        expiry = null;
        save();
    }
}
