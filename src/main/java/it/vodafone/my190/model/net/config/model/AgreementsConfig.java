/*
 * Holds the "agreements" section of the app configuration: a version string and the URL of the
 * setup page.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class AgreementsConfig {
    @SerializedName("version")
    public String version;
    @SerializedName("setupPageUrl")
    public String setupPageUrl;

}
