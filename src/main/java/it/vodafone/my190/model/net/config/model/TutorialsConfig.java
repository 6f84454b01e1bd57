/*
 * Tutorial settings: whether tutorials run at startup, false when absent, and the version strings
 * for which they are shown.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TutorialsConfig {

    @SerializedName("enabledAtStartup")
    public boolean enabledAtStartup;

    @SerializedName("versionsToBeShown")
    public List<String> versionsToBeShown;

}
