/*
 * Names the app's persisted settings and maps each one onto the typed helpers of StorageBase, all
 * kept in the one key-value table. Simple flags and numbers go through putBoolean, putInt and
 * putLong. Structured values such as SIM labels, consent info and device update requests are first
 * turned into JSON with Gson. Some keys are built from a caller's tag or MSISDN plus a fixed
 * suffix or prefix, and credentials and SIM label keys pass through crypto helpers before storage.
 * getInstance creates one shared instance lazily.
 */
package it.vodafone.my190.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import it.vodafone.common.CryptoUtils;
import it.vodafone.my190.model.net.simProfileMenuNotification.AgreementsRequestItem;
import it.vodafone.my190.model.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StorageManager extends StorageBase {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StorageManager instance;

    private static final String TERMS_CONDITIONS_AVAILABLE = "termsAndCondition";
    private static final String INSTALLATION_ID = "installationID";
    private static final String DEVICE_ID = "deviceID";
    private static final String IS_FORCEAUTHENTICATE = "isForceAuthenticate";
    private static final String IS_FIRST_LAUNCH_SESSION = "firstLaunchSession";
    private static final String BIOMETRICS_CANCELLED = "isBioMetricsCancelled";
    /**
     * These two key names are also the first argument to encrypt and decrypt in saveCredentials
     * and the stored-credential getters.
     */
    private static final String USERNAME = "u_h_7_25";
    private static final String PASSWORD = "p_h_7_25";
    private static final String AUTO_LOGIN = "autoLogin";
    private static final String IS_SDK_AUTH = "sdkAuth";
    private static final String LAST_DEVICE_UPDATE_REQUEST = "last_device_update_request";
    private static final String APP_VERSION = "appVersion";
    private static final String REGISTRATION_ID = "registrationId";
    private static final String IS_LOGGED = "isLogged";
    private static final String MSISDN = "msisdn";
    private static final String SIM_LABELS = "simLabelsMap";
    private static final String USER_AGREEMENTS = "consentsPageInfo_";
    private static final String TUTORIAL_VERSION = "latestTutorialVersionViewed";
    private static final String BANNERS_STORAGE = "banners_storage";
    private static final String BANNER_HAPPY_STORAGE = "_BannerHappyStorage";
    private static final String BANNER_OVERLAY_STORAGE = "_BannerOverlayStorage";
    private static final String BOTTOM_CARDS_STORAGE = "_BottomCardsStorage";
    private static final String KEY_WELCOME_COUNTER = "KEY_WELCOME_COUNTER";
    private static final String OTP_REMAINING_TIME = "otpTimerRemainingTime";
    private static final String PRIVATE_KEY = "net_perform_privateKey";
    private static final String NET_PERFORM_MSISDN = "net_perform_msisdn";
    private static final String ROOT_DETECTION_DIALOG_VIEWED = "rootDetectionDialogViewed";
    private static final String TRACKING_VERSION = "trackingVersion";
    private static final String ADOBE_TARGET_PARAMETER = "adobeTargetParameter";
    private static final String PUSH_CHECKER_DISPLAYED = "pushCheckerDisplayed";
    private static final String PUSH_CHECKER_LAST_VIEW = "pushCheckerLastView";
    private static final String READ_CONTACTS_PERMISSION = "readContactsPermission";
    private static final String LAUNCH_FLAG = "launchFlag";

    public static StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager();
        }
        return instance;
    }

    /**
     * Stores the whole label map as one JSON string under SIM_LABELS, replacing the previous map.
     */
    private void saveSimLabels(HashMap simLabels) {
        String simLabelsJson = new Gson().toJson(simLabels);
        putString(SIM_LABELS, simLabelsJson);
    }

    /**
     * getString gives an empty string for a missing key, which Gson parses to null, so with
     * nothing stored the caller gets an empty map here.
     */
    private HashMap loadSimLabels() {
        String simLabelsJson = getString(SIM_LABELS);
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap simLabels = new Gson().fromJson(simLabelsJson, type);
        return simLabels != null ? simLabels : new HashMap<>();
    }

    /**
     * For example, tag "home" becomes "home_HOME_COUNTER_ID".
     */
    private String homeCounterKey(String tag) {
        return tag + "_HOME_COUNTER_ID";
    }

    public String getInstallationId() {
        return getString(INSTALLATION_ID);
    }

    /**
     * The push id of the mobile services (the registration id).
     */
    public void setMobileServicesId(String mobileServicesId) {
        // Writes the same key as setRegistrationId, so whichever of the two runs later wins.
        setRegistrationId(mobileServicesId);
    }

    /**
     * Flipped on every start of the main screen.
     */
    public boolean getLaunchFlag() {
        return getBoolean(LAUNCH_FLAG);
    }

    public void setLaunchFlag(boolean value) {
        putBoolean(LAUNCH_FLAG, value);
    }

    public void setRegistrationId(String registrationId) {
        putString(REGISTRATION_ID, registrationId);
    }

    public void setRootDetectionDialogViewed() {
        putBoolean(ROOT_DETECTION_DIALOG_VIEWED, true);
    }

    public boolean isBioMetricsCancelled() {
        return getBoolean(BIOMETRICS_CANCELLED);
    }

    public void setSdkAuth(boolean sdkAuth) {
        putBoolean(IS_SDK_AUTH, sdkAuth);
    }

    public boolean isLogged() {
        return getBoolean(IS_LOGGED);
    }

    public void setMsisdn(String value) {
        putString(MSISDN, value);
    }

    public String getLastDeviceUpdateRequest() {
        return getString(LAST_DEVICE_UPDATE_REQUEST);
    }

    /**
     * Read-modify-write of the whole map: the label is added or replaced under the MSISDN after
     * jndroidCrypted, and the full map is saved again.
     */
    public void putSimLabel(String msisdn, String label) {
        msisdn = CryptoUtils.jndroidCrypted(msisdn);
        HashMap simLabels = new HashMap(loadSimLabels());
        simLabels.put(msisdn, label);
        saveSimLabels(simLabels);
    }

    public String getLatestTutorialVersionViewed() {
        return getString(TUTORIAL_VERSION);
    }

    public int getOtpTimerRemainingTime() {
        return getInt(OTP_REMAINING_TIME);
    }

    public void setTermsAndConditionAccepted() {
        // 2 is the only stored value that isTermsAndConditionAccepted treats as accepted.
        putLong(TERMS_CONDITIONS_AVAILABLE, 2L);
    }

    public String getStoredPassword() {
        // Passes decrypt the same key name that saveCredentials passed to encrypt; a missing value
        // reaches decrypt as an empty string.
        return StorageCryptoUtilsKt.decrypt(PASSWORD, getString(PASSWORD));
    }

    public void setTrackingVersion(int value) {
        putInt(TRACKING_VERSION, value);
    }

    public String getPrivateKey() {
        return getString(PRIVATE_KEY);
    }

    public long getPushCheckerLastView() {
        return getLong(PUSH_CHECKER_LAST_VIEW);
    }

    public String getRegistrationId() {
        return getString(REGISTRATION_ID);
    }

    public boolean isSdkAuth() {
        return getBoolean(IS_SDK_AUTH);
    }

    public String getMsisdn() {
        return getString(MSISDN);
    }

    /**
     * Parses the same JSON as loadSimLabels, then builds a new map in which each stored key has
     * passed through jndroidHashDecrypted and each value through toString; nothing stored gives an
     * empty map.
     */
    public HashMap<String, String> getSimLabelsMap() {
        String simLabelsJson = getString(SIM_LABELS);
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap simLabels = new Gson().fromJson(simLabelsJson, type);
        if (simLabels != null) {
            HashMap<String, String> newSimLabels = new HashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) simLabels.entrySet()) {
                String key = entry.getKey().toString();
                key = CryptoUtils.jndroidHashDecrypted(key);
                newSimLabels.put(key, entry.getValue().toString());
            }
            return newSimLabels;
        }
        return new HashMap<>();
    }

    public int getTrackingVersion() {
        return getInt(TRACKING_VERSION);
    }

    public String getStoredUsername() {
        return StorageCryptoUtilsKt.decrypt(USERNAME, getString(USERNAME));
    }

    public int getWelcomeCounter() {
        return getInt(KEY_WELCOME_COUNTER);
    }

    public boolean isTermsAndConditionAccepted() {
        // The default of -1 makes a missing key read as not accepted; only a stored 2, as written
        // by setTermsAndConditionAccepted, counts.
        long flagValue = getLong(TERMS_CONDITIONS_AVAILABLE, -1);
        return 2 == flagValue;
    }

    public boolean isAutoLogin() {
        return getBoolean(AUTO_LOGIN);
    }

    public boolean hasInstallationId() {
        // Both null and empty count as absent; getString never returns null, so an unset key reads
        // as empty.
        String id = getInstallationId();
        return !TextUtils.isEmpty(id);
    }

    public boolean isReadContactsPermission() {
        return getBoolean(READ_CONTACTS_PERMISSION);
    }

    public void incrementWelcomeCounter() {
        // A missing counter reads as 0, so the first call stores 1.
        putInt(KEY_WELCOME_COUNTER, getInt(KEY_WELCOME_COUNTER) + 1);
    }

    public boolean isFirstLaunchSession() {
        return getBoolean(IS_FIRST_LAUNCH_SESSION);
    }

    public boolean isNetPerformMsisdn() {
        // Unlike the other flags, this one reads as true when it was never set.
        return getBoolean(NET_PERFORM_MSISDN, true);
    }

    public boolean isFlagSet(String flag) {
        return getBoolean(flag, false);
    }

    public boolean isPushCheckerDisplayed() {
        return getBoolean(PUSH_CHECKER_DISPLAYED);
    }

    public boolean isRootDetectionDialogViewed() {
        return getBoolean(ROOT_DETECTION_DIALOG_VIEWED);
    }

    public void setPersistentMsisdnCookie(List cookies) {
        // Serialized with the Gson from GsonUtils.createGson, not with a plain new Gson.
        String list = GsonUtils.createGson().toJson(cookies);
        putString("persistentMsisdnCookie", list);
    }

    /**
     * Example of accepting: value true with version "v2" stores the current time, new version "v2"
     * and the old version read from storage. Example of declining: value false stores no
     * timestamp, no new version and "v2" as the old version.
     */
    public void saveConsentsPageInfo(String msisdn, String version, boolean value) {
        // Nothing is written unless both are present, since the storage key is built from the
        // MSISDN.
        if (TextUtils.isEmpty(msisdn) || TextUtils.isEmpty(version)) return;
        // Gives "agreements_not_seen" as the old version when nothing was stored for this MSISDN
        // before.
        Map consentInfo = getConsentsPageInfo(msisdn);
        String oldVersion = (String) consentInfo.get("agreementsVersion");
        Long timestamp = null;
        String newVersion = null;
        if (value) {
            timestamp = System.currentTimeMillis();
            newVersion = version;
        } else {
            oldVersion = version;
        }
        AgreementsRequestItem item = new AgreementsRequestItem(timestamp, newVersion, oldVersion, msisdn);
        Gson gson = new Gson();
        Type type = new TypeToken<AgreementsRequestItem>() {
        }.getType();
        String json = gson.toJson(item, type);
        // Stored under USER_AGREEMENTS followed by the MSISDN, the same key that
        // getConsentsPageInfo reads.
        putString(USER_AGREEMENTS + msisdn, json);
    }

    public void setAdobeTargetParameter(String value) {
        putString(ADOBE_TARGET_PARAMETER, value);
    }

    public void setAppVersion(int value) {
        putInt(APP_VERSION, value);
    }

    public void setAutoLogin(Boolean value) {
        putBoolean(AUTO_LOGIN, value);
    }

    public void setBannerHappyStorage(String tag, String value) {
        // The key is the caller's tag plus a fixed suffix, e.g. tag "home" gives
        // "home_BannerHappyStorage"; the matching get and remove methods build the same key.
        putString(tag + BANNER_HAPPY_STORAGE, value);
    }

    public void setBannerOverlayStorage(String tag, String value) {
        putString(tag + BANNER_OVERLAY_STORAGE, value);
    }

    public void setBannersStorage(String value) {
        putString(BANNERS_STORAGE, value);
    }

    public void setBottomCardsStorage(String tag, String value) {
        putString(tag + BOTTOM_CARDS_STORAGE, value);
    }

    public void saveCredentials(String username, String password) {
        // Each value is encrypted with its own key name before storage, and the stored-credential
        // getters decrypt with that same name.
        username = StorageCryptoUtilsKt.encrypt(USERNAME, username);
        putString(USERNAME, username);

        password = StorageCryptoUtilsKt.encrypt(PASSWORD, password);
        putString(PASSWORD, password);
    }

    public void setFirstLaunchSession(boolean value) {
        putBoolean(IS_FIRST_LAUNCH_SESSION, value);
    }

    public void removeBannerHappyStorage(String tag) {
        remove(tag + BANNER_HAPPY_STORAGE);
    }

    public void setForceAuthenticate(boolean value) {
        putBoolean(IS_FORCEAUTHENTICATE, value);
    }

    public void removeBannerOverlayStorage(String tag) {
        remove(tag + BANNER_OVERLAY_STORAGE);
    }

    /**
     * Synchronized on this instance; homeCounterKey builds the key.
     */
    synchronized public void setHomeCounterId(String tag, String value) {
        putString(homeCounterKey(tag), value);
    }

    public void removeBottomCardsStorage(String tag) {
        remove(tag + BOTTOM_CARDS_STORAGE);
    }

    public void setInstallationId(String id) {
        putString(INSTALLATION_ID, id);
    }

    /**
     * Returns null when nothing is stored, when the text is not valid JSON or when it is not a
     * JSON object, because the parser or getAsJsonObject throws and the catch discards the
     * exception.
     */
    public JsonObject getAdobeTargetParameter() {
        JsonObject jsonObjectParameter = null;
        String jsonParameter = getString(ADOBE_TARGET_PARAMETER);
        if (!TextUtils.isEmpty(jsonParameter)) {
            try {
                jsonObjectParameter = JsonParser.parseString(jsonParameter).getAsJsonObject();
            } catch (Exception ex) {
            }
        }
        return jsonObjectParameter;
    }

    public void setBioMetricsCancelled(boolean value) {
        putBoolean(BIOMETRICS_CANCELLED, value);
    }

    /**
     * Returns a string map parsed from the JSON written by saveConsentsPageInfo, or a new empty
     * map when nothing is stored; in both cases a missing or empty agreementsVersion is set to
     * "agreements_not_seen".
     */
    public Map getConsentsPageInfo(String msisdn) {
        HashMap consentsPageInfoMap = new HashMap();
        String jsonConsentsPageInfo = getString(USER_AGREEMENTS + msisdn);
        if (!TextUtils.isEmpty(jsonConsentsPageInfo)) {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            consentsPageInfoMap = new Gson().fromJson(jsonConsentsPageInfo, type);
        }
        if (TextUtils.isEmpty((String) consentsPageInfoMap.get("agreementsVersion"))) {
            consentsPageInfoMap.put("agreementsVersion", "agreements_not_seen");
        }
        return consentsPageInfoMap;
    }

    public void setLogged(boolean isLogged) {
        putBoolean(IS_LOGGED, isLogged);
    }

    public int getAppVersion() {
        return getInt(APP_VERSION);
    }

    public void setLastDeviceUpdateRequest(Object lastDeviceUpdateRequest) {
        Gson gson = new Gson();
        // Any object is accepted and stored as its Gson JSON; getLastDeviceUpdateRequest returns
        // that JSON text unparsed, or an empty string when unset.
        String json = gson.toJson(lastDeviceUpdateRequest);
        putString(LAST_DEVICE_UPDATE_REQUEST, json);
    }

    public String getBannerHappyStorage(String tag) {
        return getString(tag + BANNER_HAPPY_STORAGE);
    }

    public void setLatestTutorialVersionViewed(String value) {
        putString(TUTORIAL_VERSION, value);
    }

    public String getBannerOverlayStorage(String tag) {
        return getString(tag + BANNER_OVERLAY_STORAGE);
    }

    public void setNetPerformMsisdn(boolean msisdn) {
        putBoolean(NET_PERFORM_MSISDN, msisdn);
    }

    public String getBannersStorage() {
        return getString(BANNERS_STORAGE);
    }

    public void setOtpTimerRemainingTime(int remainingTime) {
        putInt(OTP_REMAINING_TIME, remainingTime);
    }

    public String getBottomCardsStorage(String tag) {
        return getString(tag + BOTTOM_CARDS_STORAGE);
    }

    /**
     * Writes a boolean under any key the caller gives; isFlagSet reads such keys back, with false
     * as the default.
     */
    public void setBoolean(String tag, boolean value) {
        putBoolean(tag, value);
    }

    public String getDeviceId() {
        return getString(DEVICE_ID);
    }

    public void setNetPerformPrivateKey(String value) {
        putString(PRIVATE_KEY, value);
    }

    public void setPushCheckerDisplayed(boolean value) {
        putBoolean(PUSH_CHECKER_DISPLAYED, value);
    }

    public boolean isForceAuthenticate() {
        return getBoolean(IS_FORCEAUTHENTICATE);
    }

    public void setPushCheckerLastView(long timestamp) {
        putLong(PUSH_CHECKER_LAST_VIEW, timestamp);
    }

    public void setReadContactsPermission(boolean isReadContactsPermission) {
        putBoolean(READ_CONTACTS_PERMISSION, isReadContactsPermission);
    }
}
