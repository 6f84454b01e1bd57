/*
 * Root object Gson fills from the configuration answer (ConfigResponse.result); each top-level key
 * maps to one field, most holding a typed section class from this package, while the nested static
 * classes model the smaller sections. Nothing is computed here: absent keys leave object fields
 * null and primitive fields false or 0, so readers must null-check each section. NoticesSection is
 * the one section that substitutes an empty list for a missing one.
 */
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
     * Raw map of names to regex strings, kept as text; nothing here compiles them.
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

    /**
     * Entries of the "pathParamWhiteList" array, each wrapping one path string.
     */
    @SerializedName("pathParamWhiteList")
    public List<PathParam> pathParamWhiteList;

    @SerializedName("changePassword")
    public ChangePasswordConfig changePassword;

    @SerializedName("stickyFeed")
    public StickyFeedConfig stickyFeed;

    /**
     * A missing key reads as false, as for crashReportingEnabled below.
     */
    @SerializedName("netperform_enabled")
    public boolean netperformEnabled;

    /**
     * The JSON key is "adv", so the field can be renamed but the key must stay as the server sends
     * it.
     */
    @SerializedName("adv")
    public AnimationConfig animation;

    @SerializedName("tobi")
    public TobiConfig tobi;

    @SerializedName("notifications")
    public NotificationsConfig notifications;

    @SerializedName("crash_reporting_enabled")
    public boolean crashReportingEnabled;

    /**
     * Zero when the key is absent.
     */
    @SerializedName("delayAlert")
    public int delayAlert;

    @SerializedName("agreements")
    public AgreementsConfig agreements;

    @SerializedName("welcomeFlow")
    public WelcomeFlow welcomeFlow;

    @SerializedName("settings")
    public SettingsConfig settings;

    @SerializedName("welcomeTurnOffWifi")
    public TurnOffWifiConfig welcomeTurnOffWifi;

    /*
     * Sections read by the older screens. Each is optional: a missing key leaves it null and the
     * screens fall back to their own defaults (they read these inside try blocks).
     */

    @SerializedName("validations")
    public Validations validations;

    @SerializedName("user")
    public UserInfo user;

    @SerializedName("data")
    public DataSection data;

    @SerializedName("assistant")
    public AssistantConfig assistant;

    @SerializedName("wifiEnrichmentData")
    public it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentData wifiEnrichmentData;

    @SerializedName("alerts")
    public AlertsSection alerts;

    @SerializedName("preferences")
    public PreferencesSection preferences;

    @SerializedName("notices")
    public NoticesSection notices;

    @SerializedName("configuration")
    public LineConfiguration configuration;

    @SerializedName("bottomCards")
    public TitledSection bottomCards;

    /** Icon categories of the push inbox messages. */
    @SerializedName("notificationCategories")
    public NotificationCategories notificationCategories;

    /**
     * Wraps the category list in an object because the JSON nests it under "items".
     */
    public static class NotificationCategories {
        @SerializedName("items")
        public List<NotificationCategory> items;
    }

    public static class Validations {
        @SerializedName("rules")
        public List<Validation> rules;
    }

    public static class UserInfo {
        @SerializedName("login")
        public String login;

        @SerializedName("msisdn")
        public String msisdn;
    }

    /**
     * Reuses SelectorsConfig and the message result type, so the "data" section parses with the
     * same shapes as the selectors and the sticky feed presets.
     */
    public static class DataSection {
        @SerializedName("selectors")
        public SelectorsConfig selectors;

        @SerializedName("items")
        public List<it.vodafone.my190.model.net.message.dto.MessageResponse.MessageResult> items;

        @SerializedName("detail")
        public Detail detail;
    }

    /**
     * The value parses into the sticky feed reminder shape: two enabled flags, an interval and a
     * delay.
     */
    public static class Detail {
        @SerializedName("value")
        public StickyFeedConfig.StickyFeedSettings.NotificationsReminder value;
    }

    public static class AssistantConfig {
        @SerializedName("iconUrl")
        public String iconUrl;
    }

    public static class AlertsSection {
        @SerializedName("defaultBanner")
        public it.vodafone.my190.model.net.banners.BannerData defaultBanner;
    }

    /**
     * Unlike NoticesSection, getSections returns null when the key is missing.
     */
    public static class PreferencesSection {
        @SerializedName("sections")
        private List<it.vodafone.my190.model.net.preferences.SectionsItem> sections;

        public List<it.vodafone.my190.model.net.preferences.SectionsItem> getSections() {
            return sections;
        }
    }

    public static class NoticesSection {
        @SerializedName("items")
        private List<it.vodafone.my190.model.net.notifications.model.InboxMessage> items;

        /** Never null: a missing list reads as empty. */
        public List<it.vodafone.my190.model.net.notifications.model.InboxMessage> getItems() {
            // Collections.emptyList is immutable, so callers must not add to the returned list
            // when the key was absent.
            return items != null ? items : java.util.Collections.emptyList();
        }
    }

    public static class LineConfiguration {
        /** Labels of each line kind (sim, landline, contract). */
        @SerializedName("lineTypes")
        public MenuItems lineTypes;
    }

    /**
     * Used for the "bottomCards" key; getTitle is null when no title is sent.
     */
    public static class TitledSection {
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

}
