/*
 * Builds analytics payloads for screens, link clicks, errors and push notifications, and sends
 * them through AdobeTracking as page views or actions. One shared instance holds device attributes
 * filled by initDeviceData, a user profile rebuilt from the session before every send, a
 * persistent BO value, and the last tracked screen as a TrackingContext. Each send puts its own
 * keys first, then page levels taken from the colon-separated page name, then the common data.
 * Most sends then add the caller's extras, and each later merge overwrites earlier keys. While the
 * outgoing call screen is in front, the profile ID is left out, and the BO getters and persistent
 * BO key give empty strings.
 */
package it.vodafone.my190.core;

import android.content.Context;
import androidx.core.util.Pair;
import android.text.TextUtils;

import com.lorvozo.util.VersionUtils;
import com.lorvozo.util.DeviceUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.callintercept.OutgoingCallActivity;
import it.vodafone.my190.domain.fingerprint.FingerprintHelper;
import it.vodafone.my190.domain.w.Plan;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.domain.w.UserSession;
import it.vodafone.my190.model.network.DigestUtils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.tracking.AdobeTracking;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    /**
     * Created on the first getInstance call and reused afterwards; TrackingUrlBuilder reads MCID
     * and BO values from this same instance.
     */
    private static AnalyticsTracker instance = null;
    /**
     * Cleared and refilled from the session by putUserProfile at the start of every tracking call.
     */
    private HashMap<String, Object> userData = new HashMap<>();
    /**
     * Empty until initDeviceData runs, so payloads sent before that carry no device keys.
     */
    private HashMap<String, Object> deviceData = new HashMap<>();
    /**
     * Holds only the persistent BO key, which keeps its value across sends until
     * setPersistentBoValues or clearPbo changes it.
     */
    private HashMap<String, String> persistentData = new HashMap<>();
    private String mcid;
    private String oldPbo;
    private String pbo;
    private boolean truncateLinkName = false;
    private Map<String, String> extraData;
    /**
     * Handed between callers through setPendingData, getPendingData and clearPendingData.
     */
    private HashMap<String, Object> pendingData;
    /**
     * Null until trackScreenWithData or trackPath runs; the in-context methods send nothing while
     * it is null.
     */
    private TrackingContext currentContext;

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * Clears the map first so that repeated calls replace values instead of stacking them, then
     * fills it from constants, build properties and app preferences.
     */
    public void initDeviceData() {
        deviceData.clear();
        deviceData.put("page.attributes.localMarket", "IT");
        deviceData.put("vfappcontent.Platform", DeviceUtils.platform);
        deviceData.put("vfappcontent.UserAgent", System.getProperty("http.agent"));
        deviceData.put("page.category.primaryCategory", "Consumer");
        deviceData.put("page.pageInfo.version", "0.1");
        deviceData.put("page.pageInfo.variant", 0);
        deviceData.put("page.pageInfo.sysEnv", "App");
        deviceData.put("page.pageInfo.language", "it-IT");
        deviceData.put("page.pageInfo.geoRegion", "IT");
        deviceData.put("user.profileInfo.market", "Consumer");
        deviceData.put("page.category.subCategory1", "Self service");
        deviceData.put("account.profileInfo.market", "Consumer");
        deviceData.put("device.operatingSystem.name", DeviceUtils.platform);
        deviceData.put("device.operatingSystem.version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        Context context = MyVodafoneApplication.getContext();
        deviceData.put("device.app.name", VersionUtils.getAppName(context));
        deviceData.put("device.app.version", DeviceUtils.getAppVersion(context));
        deviceData.put("device.app.uuid", AppPreferences.getInstance().getInstallationId());
        deviceData.put("device.app.build", android.os.Build.VERSION.INCREMENTAL);
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // Adds the manufacturer unless the model already starts with it: manufacturer Acme with
        // model X1 gives Acme X1, while model Acme X1 stays as it is.
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model;
        }
        deviceData.put("device.name", model);
        deviceData.put("device.resolution", DeviceUtils.getScreenResolution(context));
        deviceData.put("vendor.adobe.reportSuite", "App");
    }

    /**
     * Combines hardware support with the user setting, giving one of four values such as
     * capable_enabled or not_capable_disabled.
     */
    private String getBiometricsState() {
        String biometricsState = FingerprintHelper.getInstance().isHardwareDetected() ? "capable" : "not_capable";
        biometricsState += "_";
        biometricsState += AppPreferences.getInstance().isFingerprintEnabled() ? "enabled" : "disabled";
        return biometricsState;
    }

    /**
     * Does nothing when oldPbo is empty. Otherwise it stores oldPbo, and the persistent key gets
     * pbo when pbo is given, or oldPbo when pbo is empty; in that second case the pbo field keeps
     * its previous value.
     */
    public void setPersistentBoValues(String oldPbo, String pbo) {
        if(!TextUtils.isEmpty(oldPbo)) {
            setOldPbo(oldPbo);
            if(!TextUtils.isEmpty(pbo)) {
                setPbo(pbo);
                putPersistentBo(pbo);
            } else {
                putPersistentBo(oldPbo);
            }
        }
    }

    private void putPersistentBo(String pbo) {
        // During an outgoing call the value is blanked, so the persistent key is written as an
        // empty string.
        if(isOutgoingCallActive()) {
            pbo = "";
        }
        persistentData.put("account.profileInfo.persistentBO", pbo);
    }

    private void setOldPbo(String oldPbo) {
        this.oldPbo = oldPbo;
    }

    public String getOldPbo() {
        // Never returns null: it gives an empty string during an outgoing call or when no old BO
        // is set.
        if(isOutgoingCallActive()) {
            return "";
        }
        return oldPbo == null ? "" : oldPbo;
    }

    /**
     * Can return null when no BO is set, and TrackingUrlBuilder relies on that null to decide
     * which BO it sends.
     */
    public String getPbo() {
        if(isOutgoingCallActive()) {
            return "";
        }
        return pbo;
    }

    /**
     * Falls back from pbo to oldPbo and then to an empty string, and unlike the other getters it
     * skips the outgoing call check.
     */
    public String getPboOrOld() {
        return pbo == null ? (oldPbo == null ? "" : oldPbo) : pbo;
    }

    private void setPbo(String pbo) {
        this.pbo = pbo;
    }

    /**
     * Returns to the not-set state: the old BO is empty, the persistent key is empty and pbo is
     * null, so outside a call getPbo returns null.
     */
    public void clearPbo() {
        setOldPbo("");
        putPersistentBo("");
        setPbo(null);
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public void setExtraData(Map<String, String> extraData) {
        this.extraData = extraData;
    }

    /**
     * Only a customer, business or remember-me session with a non-empty active line gets profile
     * keys; any other session is sent with status logged out and nothing else.
     */
    private void putUserProfile() {
        userData.clear();
        UserSession session = new SessionManagerImpl().getSession();
        String status = "logged out";
        String line = session.getActiveLine();
        if ((session.isCustomer() || session.isBusiness() || session.isRememberMe()) && !TextUtils.isEmpty(line)) {
            // The line number is sent only as an MD5 digest of its bytes, prefixed with M_ for a
            // SIM line and L_ otherwise.
            String md5 = DigestUtils.md5(new byte[][]{line.getBytes()});
            String profileId = (session.isSimLine() ? "M_" : "L_") + md5;
            // During an outgoing call the profile ID is left out of the payload.
            if(isOutgoingCallActive()) {
                userData.remove("user.profileInfo.profileID");
            } else {
                userData.put("user.profileInfo.profileID", profileId);
            }
            Plan plan = session.getPlan();
            // No plan maps to fixed, a prepaid plan maps to payg, and any other plan maps to paym.
            String subscriptionType = plan != null ? (plan.isPrepaid() ? "payg" : "paym") : "fixed";
            userData.put("user.profileInfo.subscriptionType", subscriptionType);
            String msisdn = session.getMsisdn();
            if (!TextUtils.isEmpty(msisdn)) {
                userData.put("user.profileInfo.userName", DigestUtils.md5(new byte[][]{msisdn.getBytes()}));
            }
            // Business and remember-me sessions that are not customer sessions report enriched.
            status = session.isCustomer() ? "logged in" : "enriched";
            userData.put("user.profileInfo.visitorType", "consumer");
        }
        userData.put("user.profileInfo.status", status);
    }

    public TrackingContext getCurrentContext() {
        return currentContext;
    }

    /**
     * Keeps the given map by reference, so later changes the caller makes to it appear in the
     * context.
     */
    public void setCurrentContext(String section, String pageName, HashMap<String, Object> data) {
        this.currentContext = new TrackingContext(section, pageName, data);
    }

    public void trackPushNotification(String keycode, String templateName, String keycodeFallback) {
        putUserProfile();
        boolean emptyKeycode = TextUtils.isEmpty(keycode);
        boolean emptyTemplate = TextUtils.isEmpty(templateName);
        boolean emptyKeycodeFallback = TextUtils.isEmpty(keycodeFallback);
        String productToPass = "";
        // Keycode K1 with template T gives CB;T|K1;;, a fallback F alone gives CB;F;;, and with
        // neither the undefined template and keycode are used.
        if (!emptyKeycode && !emptyTemplate) {
            productToPass = "CB;" + templateName + "|" + keycode + ";;";
        } else if (!emptyKeycodeFallback) {
            productToPass = "CB;" + keycodeFallback + ";;";
        } else {
            productToPass = "CB;Undefined_Template|Undefined_Keycode;;";
        }
        // Picks keycode, then fallback, checking only for null; keycode K1 yields
        // SelfCare:PushNotification:K1, whose level 2 is SelfCare:PushNotification.
        String pageName = "PushNotification:" + (keycode != null ? keycode : keycodeFallback != null ? keycodeFallback : "Undefined_Keycode");
        String pushNotificationPrefix = "SelfCare:";
        HashMap<String, Object> data = new HashMap<>();
        data.put("page.pageInfo.pageName", pushNotificationPrefix + pageName);
        putPageLevels(pushNotificationPrefix + pageName, data);
        data.put("page.category.section", "PushNotification");
        data.put("vfappcontent.PageViewEvent", 1);
        data.put("vfappcommerce.ProductViewEvent", 1);
        data.put("products", productToPass);
        putCommonData(data);
        AdobeTracking.trackPage(pushNotificationPrefix + pageName, data);
    }

    private void putMcid(HashMap<String, Object> data) {
        // Replaces a null MCID field with an empty string, so once any send has run, getMcid
        // returns an empty string rather than null.
        if (TextUtils.isEmpty(mcid)) {
            mcid = "";
        }
        data.put("vendor.adobe.MCID", mcid);
    }

    private void putAdvertisingId(HashMap<String, Object> data) {
        data.put("vendor.mobileAdvertisingID", TextUtils.isEmpty(AdobeTracking.getAdobeId()) ? "" : AdobeTracking.getAdobeId());
    }

    /**
     * Builds cumulative prefixes of the name from up to four colon-separated parts. SelfCare:A
     * gives SelfCare for all three levels. SelfCare:A:B gives SelfCare:A for all three.
     * SelfCare:A:B:C gives SelfCare:A, then SelfCare:A:B twice. Five or more parts also set level
     * 4 to SelfCare:A:B:C.
     */
    private void putPageLevels(String pageName, HashMap<String, Object> data) {
        String prefix = "SelfCare:";
        String levels[] = pageName.split(":");
        int len = levels.length;
        String level2, level3, level4;
        if (len <= 2) {
            level2 = prefix;
            level3 = prefix;
            level4 = prefix;
        } else if (len <= 3) {
            level2 = levels[0] + ":" + levels[1];
            level3 = level2;
            level4 = level2;
        } else if (len <= 4) {
            level2 = levels[0] + ":" + levels[1];
            level3 = level2 + ":" + levels[2];
            level4 = level3;
        } else {
            level2 = levels[0] + ":" + levels[1];
            level3 = level2 + ":" + levels[2];
            level4 = level3 + ":" + levels[3];
        }
        data.put("vfappcontent.PageLevel2", stripTrailingColon(level2));
        data.put("vfappcontent.PageLevel3", stripTrailingColon(level3));
        data.put("vfappcontent.PageLevel4", stripTrailingColon(level4));
    }

    private String stripTrailingColon(String pageLevel) {
        // Removes one trailing colon, which turns the bare SelfCare: prefix into SelfCare and also
        // trims a level that ends in an empty part.
        if (pageLevel.endsWith(":")) {
            pageLevel = pageLevel.substring(0, pageLevel.lastIndexOf(":"));
        }
        return pageLevel;
    }

    /**
     * Only replaces the current context and sends nothing; the previous context's data map carries
     * over, or a new empty map is used.
     */
    public void trackPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            Pair<String, String> sectionAndPageName = parsePath(path);
            TrackingContext ctx = currentContext;
            HashMap<String, Object> data = ctx != null ? ctx.data : new HashMap<String, Object>();
            setCurrentContext(sectionAndPageName.first, sectionAndPageName.second, data);
        }
    }

    /**
     * Merge order decides conflicts: device data overwrites user data with the same key,
     * persistent data overwrites both, and biometrics, MCID and advertising ID are written last.
     */
    private void putCommonData(HashMap<String, Object> data) {
        data.putAll(userData);
        data.putAll(deviceData);
        data.putAll(persistentData);
        data.put("user.profileInfo.biometrics", getBiometricsState());
        putMcid(data);
        putAdvertisingId(data);
    }

    public void setPendingData(HashMap<String, Object> data) {
        this.pendingData = data;
    }

    public HashMap<String, Object> getPendingData() {
        // When nothing is set it returns a new empty map that is not stored, so writes to that map
        // are lost.
        return pendingData == null ? new HashMap<String, Object>() : pendingData;
    }

    public void clearPendingData() {
        this.pendingData = null;
    }

    public void trackScreen(String section, final String pageName) {
        trackScreenWithData(section, pageName, new HashMap<String, Object>());
    }

    /**
     * Sends a page view under the SelfCare: prefix, then stores the unprefixed page name and the
     * caller's extra map as the current context for later in-context events.
     */
    public void trackScreenWithData(final String section, String originalPageName, HashMap<String, Object> extraData) {
        final String pageName = "SelfCare:" + originalPageName;
        putUserProfile();
        final HashMap<String, Object> data = new HashMap<>();
        data.put("page.category.section", section);
        data.put("vfappcontent.PageViewEvent", 1);
        data.put("page.pageInfo.pageName", pageName);
        // The origin app name is sent once and then cleared, so only the first screen tracked
        // after it is set carries it.
        if (TrackingPaths.appName != null) {
            data.put("page.pageInfo.origin", TrackingPaths.appName);
        }
        TrackingPaths.appName = null;
        putPageLevels(pageName, data);
        putCommonData(data);
        // Caller extras are merged last and overwrite any common key.
        data.putAll(extraData);
        setCurrentContext(section, originalPageName, extraData);
        AdobeTracking.trackPage(pageName, data);
    }

    /**
     * Sends a link click as an action named SelfCare:page:link; page Home with link Ok gives
     * SelfCare:Home:Ok, with page levels taken from SelfCare:Home.
     */
    public void trackEvent(String section, String link, String pageName, HashMap<String, Object> extraData) {
        String fullPageName = "SelfCare:" + pageName;
        String linkName = fullPageName + ":" + link;
        if (truncateLinkName && linkName.length() > 100) {
            linkName = truncateLinkName(linkName);
        }
        truncateLinkName = false;
        putUserProfile();
        HashMap<String, Object> data = new HashMap<>();
        data.put("page.category.section", section);
        data.put("page.pageInfo.pageName", fullPageName);
        data.put("link_name", linkName);
        data.put("page.attributes.linkclick", 1);
        putPageLevels(fullPageName, data);
        putCommonData(data);
        data.putAll(extraData);
        Logger2.debug("OmnitureTracker", "TRACK EVENT " + linkName + " with data " + data);
        AdobeTracking.trackAction(linkName, data);
    }

    public void trackLinkInContext(String links, String replaceLinksTriggering, String section) {
        trackLinkInContextWithData(links, replaceLinksTriggering, section, new HashMap<String, Object>());
    }

    /**
     * Only names longer than 100 characters change. The first SelfCare: is removed, and if the
     * name is still too long it is cut to its first 100 characters, so a 120-character name drops
     * to 111 and then to 100.
     */
    private String truncateLinkName(String replaceLinksTriggering) {
        if (!TextUtils.isEmpty(replaceLinksTriggering)) {
            if (replaceLinksTriggering.length() > 100) {
                replaceLinksTriggering = replaceLinksTriggering.replaceFirst("SelfCare:", "");
                if (replaceLinksTriggering.length() > 100) {
                    replaceLinksTriggering = replaceLinksTriggering.substring(0, 100);
                }
            }
        }
        return replaceLinksTriggering;
    }

    public void trackPageName(final String pageName) {
        trackPageWithData(pageName, new HashMap<String, Object>());
    }

    /**
     * Passes pageName in the section slot, where it becomes the link name; the page itself comes
     * from the current context.
     */
    public void trackPageWithData(final String pageName, HashMap<String, Object> extraData) {
        trackPageInContextWithData(pageName, null, extraData);
    }

    public void trackPageInContext(final String section, final String pageName) {
        trackPageInContextWithData(section, pageName, new HashMap<String, Object>());
    }

    /**
     * Sends nothing without a current context. The event uses the context's section, takes section
     * as the link name, and uses newPageName as the page, or the context page when newPageName is
     * empty.
     */
    public void trackPageInContextWithData(final String section, final String newPageName, HashMap<String, Object> extraData) {
        if (currentContext != null) {
            HashMap<String, Object> data;
            // Non-empty extras receive the context data, which overwrites matching keys in the
            // caller's map. With no extras, the context map is passed on, and trackEvent copies it
            // into a new map without changing it.
            if (extraData.size() > 0) {
                data = extraData;
                data.putAll(currentContext.data);
            } else {
                data = currentContext.data;
            }
            String pageName = TextUtils.isEmpty(newPageName) ? currentContext.pageName : newPageName;
            trackEvent(currentContext.section, section, pageName, data);
        }
    }

    /**
     * Works like trackPageInContextWithData, but the caller supplies both the section and the link
     * name.
     */
    public void trackLinkInContextWithData(String link, String newPageName, String section, HashMap<String, Object> extraData) {
        if (currentContext != null) {
            HashMap<String, Object> data;
            if (extraData.size() > 0) {
                data = extraData;
                data.putAll(currentContext.data);
            } else {
                data = currentContext.data;
            }
            String pageName = TextUtils.isEmpty(newPageName) ? currentContext.pageName : newPageName;
            trackEvent(section, link, pageName, data);
        }
    }

    public void trackError(String pageError) {
        trackErrorWithData(pageError, new HashMap<String, Object>());
    }

    public void trackErrorWithData(String pageError, HashMap<String, Object> extraData) {
        trackErrorDetail("Error", pageError, extraData);
    }


    /**
     * Sends an error page view whose page name key is fixed to SelfCare:Error, while the page
     * levels and the tracked page name use SelfCare: plus replaceErrorName.
     */
    public void trackErrorDetail(String replaceErrorName, String pageError, HashMap<String, Object> extraData) {
        final String pageName = "SelfCare:" + replaceErrorName;
        putUserProfile();
        final HashMap<String, Object> data = new HashMap<>();
        data.put("page.category.section", "Errore");
        data.put("vfappcontent.PageViewEvent", 1);
        data.put("page.category.primaryCategory", "content");
        data.put("page.pageInfo.pageName", "SelfCare:Error");
        // Writes the error keys into the caller's map, so that map is changed after the call; they
        // are merged last and override common data.
        extraData.put("vfappcontent.ErrorEvent", "1");
        extraData.put("page.attributes.pageError", pageError);
        extraData.put("event", "[{\"eventInfo\":{\"eventName\":\"page_error\"},\"category\":{\"eventName\":\"error\"}}]");
        putPageLevels(pageName, data);
        putCommonData(data);
        data.putAll(extraData);
        AdobeTracking.trackPage(pageName, data);
    }

    /**
     * Splits the path before the SelfCare prefix is added, so the prefix only reaches the one-part
     * case. SelfCare:Home:Offers and Home:Offers both give section Offers and page Home:Offers,
     * Home gives SelfCare:Home for both, and an empty path gives null.
     */
    private Pair<String,String> parsePath(String path) {
        if (!TextUtils.isEmpty(path)) {

            String levels[] = path.split(":");
            if (!path.startsWith("SelfCare")) {
                path = "SelfCare:" + path;
            }
            String section, pageName;
            if (levels.length >= 3) {
                section = levels[2];
                pageName = levels[1] + ":" + levels[2];
            } else if (levels.length == 2){
                section = levels[1];
                pageName = levels[0] + ":" + levels[1];
            } else {
                section = path;
                pageName = path;
            }
            return new Pair<>(section, pageName);
        }
        return null;
    }

    /**
     * Button Ok becomes link name Button:Ok, sent in the current context and only when one exists.
     */
    public void trackButton(String buttonName) {
        trackPageName(TrackingPaths.PageNameBuilder.joinPath("Button", buttonName));
    }

    /**
     * Adds the login tool keys to the caller's map for use in a later tracking call.
     */
    public static void putLoginTool(HashMap<String, Object> extraData) {
        extraData.put("page.attributes.toolName", "login");
        extraData.put("vfapptool.ToolUsedEvent", "1");
        extraData.put("event", "[{\"eventInfo\":{\"eventName\":\"login_start\"},\"category\":{\"eventName\":\"user\"}}]");
    }

    /**
     * Only the first call for a base records the flag and returns base plus _First Launch; later
     * calls return base unchanged, so Offers gives Offers_First Launch once and Offers afterwards.
     */
    public static String firstLaunchKey(String base) {
        if(!AppPreferences.getInstance().isFlagEnabled(base)) {
            AppPreferences.getInstance().setFlagEnabled(base, true);
            return TrackingPaths.ToolNameBuilder.joinPath(base + "_First Launch");
        }
        return base;
    }

    public static Boolean isLaunchRecorded(String base) {
        return AppPreferences.getInstance().isFlagEnabled(base);
    }

    /**
     * Compares the name of the activity in front with the outgoing call activity class name; any
     * error, such as a null name or a context of another type, yields false.
     */
    private boolean isOutgoingCallActive() {
        boolean result = false;
        try {
            MyVodafoneApplication application = ((MyVodafoneApplication)MyVodafoneApplication.getContext());
            final String activityName = application.getCurrentActivityName();

            if(activityName.startsWith(OutgoingCallActivity.class.getName())) {
                result = true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

}
