/*
 * Gson model for the Wi-Fi enrichment texts in the configuration response, read by
 * WifiEnrichmentViewModel. Each field is filled from the JSON key in its annotation and stays null
 * when that key is missing.
 */
package it.vodafone.my190.presentation.login.wifienrichment;

import com.google.gson.annotations.SerializedName;

public class WifiEnrichmentData {

    @SerializedName("mainTitle")
    String mainTitle;

    @SerializedName("section1")
    String section1Text;

    @SerializedName("section2")
    String section2Text;

    /**
     * The JSON key is "androidActionButton", not the field name, so the field can be renamed
     * without affecting parsing, while changing the key would.
     */
    @SerializedName("androidActionButton")
    String actionButtonLabel;

    @SerializedName("loginButtonLabel")
    String loginButtonLabel;

    @SerializedName("registerButtonLabel")
    String registerButtonLabel;

    public String getMainTitle() {
        return mainTitle;
    }
    public String getSection1Text() {
        return section1Text;
    }
    public String getSection2Text() {
        return section2Text;
    }
    public String getActionButtonLabel() {
        return actionButtonLabel;
    }
    public String getLoginButtonLabel() {
        return loginButtonLabel;
    }
    public String getRegisterButtonLabel() {
        return registerButtonLabel;
    }

    @Override
    public String toString() {
        // Builds a debug string of all six fields; null fields print as null.
        return "WiFiEnrichmentData {" +
                "title = '" + mainTitle + '\'' +
                "section1 = '" + section1Text + '\'' +
                "section2 = " + section2Text + '\'' +
                "actionButtonLabel = " + actionButtonLabel + '\'' +
                "loginButtonLabel = " + loginButtonLabel + '\'' +
                "registerButtonLabel = " + registerButtonLabel + '\'' +
                '}';
    }
}
