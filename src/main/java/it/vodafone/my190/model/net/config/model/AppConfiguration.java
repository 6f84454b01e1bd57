package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.config.model.settings.SettingsConfig;
import it.vodafone.my190.presentation.login.wifienrichment.TurnOffWifiConfig;

import java.util.List;
import java.util.Map;

/**
 * Configuration object
 */
public class AppConfiguration {

    /**
     * Named regex strings; null, not empty, when the key is missing.
     */
    @SerializedName("regexList")
    public Map<String, String> regexList;

    @SerializedName("ibmConfiguration")
    public IbmConfiguration ibmConfiguration;

    @SerializedName("appSkeleton")
    public AppSkeletonConfig appSkeleton;

    @SerializedName("actions")
    public ActionsConfig actions;

    @SerializedName("selectors")
    public SelectorsConfig selectors;

    @SerializedName("tutorials")
    public TutorialsConfig tutorials;

    @SerializedName("banners")
    public BannerConfig banners;

    @SerializedName("pathParamWhiteList")
    public List<PathParam> pathParamWhiteList;

    @SerializedName("changePassword")
    public ChangePasswordConfig changePassword;

    @SerializedName("stickyFeed")
    public StickyFeedConfig stickyFeed;

    /**
     * Missing primitives read as false or 0: netperform_enabled, crash_reporting_enabled and
     * delayAlert default to off or zero.
     */
    @SerializedName("netperform_enabled")
    public boolean netperformEnabled;

    /**
     * The "adv" key maps to AnimationConfig, which also serves as an AdvConfig.
     */
    @SerializedName("adv")
    public AnimationConfig adv;

    @SerializedName("tobi")
    public TobiConfig tobi;

    @SerializedName("notifications")
    public NotificationsConfig notifications;

    @SerializedName("crash_reporting_enabled")
    public boolean crashReportingEnabled;

    @SerializedName("delayAlert")
    public int delayAlert;

    @SerializedName("agreements")
    public AgreementsConfig agreements;

    @SerializedName("welcomeFlow")
    public WelcomeFlow welcomeFlow;

    @SerializedName("settings")
    public SettingsConfig settings;

    /**
     * This type comes from the presentation layer, not from this model package.
     */
    @SerializedName("welcomeTurnOffWifi")
    public TurnOffWifiConfig welcomeTurnOffWifi;

}
