/*
 * Keeps the app's user settings and cached data as typed getters and setters over string keys,
 * inheriting the actual reads and writes from PreferenceStore. getPreferences picks this class's
 * own SharedPreferences file in multi-process mode, and initKeyValueStore points the inherited
 * cache field at the shared KeyValueStore. Login credentials are encrypted with CryptoUtils under
 * a key created on first use, and getUsername moves older plain-text credentials to the encrypted
 * keys the first time it reads them. Lists, maps and objects are stored as Gson JSON strings, and
 * many entries are kept per line by adding the msisdn to the key.
 */
package it.vodafone.my190.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.model.crypto.CryptoUtils;
import it.vodafone.my190.model.net.alerts.response.AlertCounters;
import it.vodafone.my190.model.net.config.model.BannerImages;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;
import it.vodafone.my190.model.net.feature.FeatureMap;
import it.vodafone.my190.model.utils.EncodingUtils;
import it.vodafone.my190.model.network.GsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppPreferences extends PreferenceStore {

    /**
     * The one shared instance, built lazily by getInstance.
     */
    private static AppPreferences instance;

    public AppPreferences() {
        super();
    }

    /**
     * The public constructor does not call this, so code that builds an AppPreferences directly
     * must call it itself before this class has assigned cache.
     */
    public void initKeyValueStore() {
        cache = KeyValueStore.getInstance();
    }

    /**
     * The null check is not synchronized: if two threads make the first call together, each can
     * build an instance, and the last assignment wins.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
            instance.initKeyValueStore();
        }
        return instance;
    }

    /**
     * Set only by getUsername, once the credentials under the plain "username" and "password" keys
     * have been re-saved in encrypted form.
     */
    private boolean isCredentialsEncrypted() {
        return getBoolean("s_h_7_25");
    }

    private void setCredentialsEncrypted(boolean value) {
        setBoolean("s_h_7_25", value);
    }

    /**
     * Three cases. A non-empty plain value that was never migrated is re-saved encrypted and
     * returned as is. A plain value with the flag already set is decrypted. An empty plain value
     * means the encrypted key is read and decrypted.
     */
    public String getUsername() {
        String result = getString("username");
        if (!result.equals("")) {
            // Legacy credentials
            if (!isCredentialsEncrypted()) {
                String legacyUsername = result;
                String legacyPassword = getString("password");
                // saveCredentials blanks both plain keys, so later calls take the branch that
                // reads the encrypted key.
                saveCredentials(legacyUsername, legacyPassword);
                setCredentialsEncrypted(true);
            } else {
                result = CryptoUtils.decrypt(getOrCreateEncryptionKey(), result);
            }
        } else {
            String encryptedUsername = getString("u_h_7_25");
            result = CryptoUtils.decrypt(getOrCreateEncryptionKey(), encryptedUsername);
        }
        return result;
    }

    /**
     * Falls back to the plain "password" key while no encrypted password exists, so a legacy
     * password can still be read before getUsername has migrated it.
     */
    public String getPassword() {
        String encryptedPassword = getString("p_h_7_25");
        if (encryptedPassword == null || encryptedPassword.equals("")) {
            return getString("password");
        } else
            return CryptoUtils.decrypt(getOrCreateEncryptionKey(), encryptedPassword);
    }

    /**
     * Argument order differs: encrypt takes (value, key) while decrypt takes (key, value). Both
     * values use the same key, which the first call here may create and store.
     */
    public void saveCredentials(String username, String password) {
        String encryptedPassword = CryptoUtils.encrypt(password, getOrCreateEncryptionKey());
        String encryptedUsername = CryptoUtils.encrypt(username, getOrCreateEncryptionKey());
        setString("u_h_7_25", encryptedUsername);
        setString("p_h_7_25", encryptedPassword);
        // Blanking the plain keys is what makes getUsername read the encrypted entries from now
        // on.
        setString("username", "");
        setString("password", "");
    }

    public void setPraticaData(String praticaId, String codiceFiscale) {
        setString("pratica_id", praticaId);
        setString("codice_fiscale", codiceFiscale);
    }

    /**
     * A boolean under its own key, separate from the timestamp that isTermsAcceptedUpTo compares
     * against.
     */
    public boolean isTermsAndConditionAccepted() {
        return getBoolean("termsAndCondition_v1120");
    }

    /**
     * True when the given time is not later than the stored timestamp: with 1000 stored, 999 and
     * 1000 give true and 1001 gives false.
     */
    public boolean isTermsAcceptedUpTo(long currentTimeMillis) {
        return currentTimeMillis <= getLong("termsAndCondition");
    }

    public void setTermsAndCondition(long timeStamp) {
        setLong("termsAndCondition", timeStamp);
    }

    /**
     * Despite its name, this stores jsonString as the Wi-Fi enrichment token that
     * getWifiEnrichmentToken reads; storing an empty value makes that getter return null.
     */
    public void removeKey(String jsonString) {
        setString("preference_wifi_enrichment_token", jsonString);
    }

    public String getWifiEnrichmentToken() {
        String token = getString("preference_wifi_enrichment_token");
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        // The prefix is added on each read and is followed by two spaces: a stored "abc" is
        // returned as "MYVF_WIFI  abc".
        return "MYVF_WIFI  " + token;
    }

    public void setWifiEnrichmentEnabled(boolean value) {
        setBoolean("preference_wifi_enrichment", value);
    }

    public void setSondaSettingsEnabled(boolean value) {
        setBoolean("sonda_settings", value);
    }

    public boolean isSondaSettingsEnabled() {
        // Defaults to true when never written, unlike flags read through plain getBoolean;
        // isSondaAnonymous below does the same.
        return getBooleanOrDefault("sonda_settings", true);
    }

    public void setSondaAnonymous(boolean value) {
        setBoolean("sonda_anonima", value);
    }

    public boolean isSondaAnonymous() {
        return getBooleanOrDefault("sonda_anonima", true);
    }

    public void setFingerprintEnabled(boolean enabled) {
        setBoolean("fingerprint", enabled);
    }

    public boolean isFingerprintEnabled() {
        return getBoolean("fingerprint");
    }

    public void setCiInfo(String ciInfo) {
        setString("ci_info", ciInfo);
    }

    public String getCiInfo() {
        return getString("ci_info");
    }

    public boolean isCallInterceptAudioStarted() {
        return getBoolean("call_intercept_audio_start");
    }

    public void setCallInterceptAudioStarted(boolean value) {
        setBoolean("call_intercept_audio_start", value);
    }

    public String getMsisdn() {
        return getString("msisdn");
    }

    public void setMsisdn(String msisdn) {
        setString("msisdn", msisdn);
    }

    public void setMsisdnType(String msisdnType) {
        setString("msisdnType", msisdnType);
    }

    public String getRegistrationId() {
        return getString("registrationId");
    }

    public void setRegistrationId(String registrationId) {
        setString("registrationId", registrationId);
    }

    public int getAppVersion() {
        return getInt("appVersion");
    }

    public void setAppVersion(int appVersion) {
        setInt("appVersion", appVersion);
    }

    /**
     * Gson returns null for a null or empty string, so this gives null when nothing is stored;
     * malformed JSON throws.
     */
    public List<BannerImages> getTutorialData() {
        String json = getString("tutorialData");
        Type listType = new TypeToken<List<BannerImages>>(){}.getType();
        return new Gson().fromJson(json, listType);
    }

    public void setDynamicTutorialListDetails(FeatureMap value) {
        Gson gson = new Gson();
        setString("DynamicTutorialListDataDetails", gson.toJson(value));
    }

    /**
     * Like getTutorialData, this gives null when nothing is stored and throws on malformed JSON.
     */
    public FeatureMap getDynamicTutorialListDetails() {
        String json = getString("DynamicTutorialListDataDetails");
        return new Gson().fromJson(json, FeatureMap.class);
    }

    public void setPushCheckerDisplayed(boolean value) {
        setBoolean("pushCheckerDisplayed", value);
    }

    public boolean isPushCheckerDisplayed() {
        return getBoolean("pushCheckerDisplayed");
    }

    public void setPushCheckerLastView(long time) {
        setLong("pushCheckerLastView", time);
    }

    public long getPushCheckerLastView() {
        return getLong("pushCheckerLastView");
    }

    public String getDeviceId() {
        return getString("deviceID");
    }

    public void setDeviceId(String deviceId) {
        setString("deviceID", deviceId);
    }

    public String getInstallationId() {
        return getString("installationID");
    }

    public void setInstallationId(String installationId) {
        setString("installationID", installationId);
    }

    public boolean hasInstallationId() {
        return !TextUtils.isEmpty(getInstallationId());
    }

    /**
     * The key is settled on the first call and then reused: an already stored key if there is one,
     * otherwise the installation id, otherwise a random UUID. Once it is stored, later changes to
     * the installation id have no effect. If the stored key is cleared, a new key is picked, and
     * values encrypted earlier can no longer be decrypted with it.
     */
    private String getOrCreateEncryptionKey() {
        String encryptionKey;
        if (!hasEncryptionKey()) {
            if (hasInstallationId()) {
                // Reuse the installation id as the encryption key
                encryptionKey = getInstallationId();
                storeEncryptionKey(encryptionKey);
            } else {
                // Create a new key
                encryptionKey = UUID.randomUUID().toString();
                storeEncryptionKey(encryptionKey);
            }
        } else {
            encryptionKey = getString("k_u_7_25");
        }
        return encryptionKey;
    }

    private void storeEncryptionKey(String encryptionKey) {
        setString("k_u_7_25", encryptionKey);
    }

    private boolean hasEncryptionKey() {
        return !TextUtils.isEmpty(getString("k_u_7_25"));
    }

    /**
     * Returns a new, empty AlertCounters when nothing is stored for this msisdn, so callers get an
     * object instead of null in that case.
     */
    public AlertCounters getSimAlertsStatus(String msisdn) {
        String alertCounters = getString(simAlertsStatusKey(msisdn));
        if (!TextUtils.isEmpty(alertCounters)) {
            return new Gson().fromJson(alertCounters, AlertCounters.class);
        } else {
            return new AlertCounters();
        }
    }

    public void setSimAlertsStatus(String msisdn, AlertCounters alertCounters) {
        setString(simAlertsStatusKey(msisdn), new Gson().toJson(alertCounters));
    }

    /**
     * For example, msisdn "123" gives "123_sim_alerts_status". A null msisdn gives
     * "null_sim_alerts_status" through string concatenation.
     */
    private String simAlertsStatusKey(String msisdn) {
        return msisdn + "_sim_alerts_status";
    }

    /**
     * A stored list takes priority. Otherwise the ids of the first home counters for this msisdn
     * are used, at most three: counters a, b, c, d give [a, b, c], while a single counter gives
     * [a]. This fallback is not saved. The result is null when there are no home counters for the
     * msisdn.
     */
    public List<String> getFavouriteCounterIds(String msisdn) {
        String idString = getString(favouriteCounterIdsKey(msisdn));
        if (!TextUtils.isEmpty(idString)) {
            Type listType = new TypeToken<ArrayList<String>>(){}.getType();
            return new Gson().fromJson(idString, listType);
        } else {
            List<CounterEntry> counters = getHomeCounters(msisdn);
            if (counters != null) {
                List<String> favoriteIds = new ArrayList<>();
                for (int i = 0; i < counters.size() && i < 3; i++) {
                    favoriteIds.add(counters.get(i).counterId);
                }
                return favoriteIds;
            } else {
                return null;
            }
        }
    }

    /**
     * Only this setter is synchronized; getFavouriteCounterIds reads without a lock.
     */
    public synchronized void setFavouriteCounterIds(String msisdn, List<String> counters) {
        setString(favouriteCounterIdsKey(msisdn), new Gson().toJson(counters));
    }

    private String favouriteCounterIdsKey(String msisdn) {
        return msisdn + "_favourite_counters_ids";
    }

    /**
     * Raw JSON is stored per line under msisdn + "_AlertStorage"; clearAlertStorage deletes the
     * entry through the inherited remove. The bottom-card and banner-overlay methods below follow
     * the same pattern with their own suffixes.
     */
    public void setAlertStorage(String msisdn, String json) {
        setString(msisdn + "_AlertStorage", json);
    }

    public String getAlertStorage(String msisdn) {
        return getString(msisdn + "_AlertStorage");
    }

    public void clearAlertStorage(String msisdn) {
        this.remove(msisdn + "_AlertStorage");
    }

    public void setBottomCardsStorage(String msisdn, String json) {
        setString(msisdn + "_BottomCardsStorage", json);
    }

    public String getBottomCardsStorage(String msisdn) {
        return getString(msisdn + "_BottomCardsStorage");
    }

    public void clearBottomCardsStorage(String msisdn) {
        this.remove(msisdn + "_BottomCardsStorage");
    }

    public void setBannerOverlayStorage(String msisdn, String json) {
        setString(msisdn + "_BannerOverlayStorage", json);
    }

    public String getBannerOverlayStorage(String msisdn) {
        return getString(msisdn + "_BannerOverlayStorage");
    }

    public void clearBannerOverlayStorage(String msisdn) {
        this.remove(msisdn + "_BannerOverlayStorage");
    }

    /**
     * "counters_home" holds one JSON map from msisdn to a list of counter entries. Any failure
     * while reading or parsing is swallowed and gives null, as does a missing map or msisdn.
     */
    private List<CounterEntry> getHomeCounters(String msisdn) {
        try {
            String homeCountersJson = getString("counters_home");
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, List<CounterEntry>>>(){}.getType();
            HashMap<String, List<CounterEntry>> countersList = (HashMap<String, List<CounterEntry>>) gson.fromJson(homeCountersJson, type);
            return countersList != null ? countersList.get(msisdn) : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Only the JSON field "id" is mapped, as counterId; Gson ignores any other fields in an entry.
     */
    private class CounterEntry {
        @SerializedName("id")
        private String counterId;
    }

    public void setMenuSkeleton(MenuResponse menuResponse) {
        Gson gson = new Gson();
        setString("menuSkeleton", gson.toJson(menuResponse));
    }

    /**
     * Any key name can be used here; isFlagSet and isFlagEnabled read these same keys, defaulting
     * to false.
     */
    public void setFlag(String name, boolean value) {
        setBoolean(name, value);
    }

    public boolean isFlagSet(String name) {
        return getBooleanOrDefault(name, false);
    }

    public void setHomeConfiguration(List<Object> homeConfiguration) {
        setString("homeConfiguration", new Gson().toJson(homeConfiguration));
    }

    public boolean isAutoLoginEnabled() { return getBoolean("autoLogin"); }

    public void setAutoLogin(Boolean autoLogin) {
        setBoolean("autoLogin",autoLogin);
    }

    public void setCheckboxPratica(Boolean checkboxPratica) {
        setBoolean("checkboxPratica",checkboxPratica);
    }

    /**
     * Defaults to true when never written.
     */
    public boolean isNetPerformEnabled() { return getBooleanOrDefault("net_perform_msisdn", true); }
    public void setNetPerformEnabled(boolean enabled) {
        setBoolean("net_perform_msisdn", enabled);
    }

    public String getNetPerformPrivateKey() {
        return getString("net_perform_privateKey");
    }
    public void setNetPerformPrivateKey(String privateKey) {
        setString("net_perform_privateKey", privateKey);
    }


    public String getWidgetSelectedMsisdn() {
        return getString("widget_selected_msisdn");
    }

    public void setWidgetSelectedMsisdn(String msisdn) {
        setString("widget_selected_msisdn", msisdn);
    }

    public int getWidgetMsisdnType() {
        return getInt("widget_msisdn_type");
    }

    public void setWidgetMsisdnType(int type) {
        setInt("widget_msisdn_type", type);
    }

    public boolean isWidgetInstalled() {
        return getBoolean("widget_installed");
    }

    public void setWidgetInstalled(boolean widgetInstalled) {
        setBoolean("widget_installed", widgetInstalled);
    }

    public long getWidgetLastUpdateMs() {
        return getLong("widget_last_update_ms");
    }

    public void setWidgetLastUpdateMs(long timestamp) {
        setLong("widget_last_update_ms", timestamp);
    }

    /**
     * The "MYVF_V2 " prefix is added when the token is written, so getWidgetToken returns it
     * already prefixed: "abc" is read back as "MYVF_V2 abc". The Wi-Fi token works the other way
     * round and gets its prefix when read.
     */
    public void setWidgetToken(String widgetToken) {
        setString("widget_token", "MYVF_V2 " + widgetToken);
    }

    public String getWidgetToken() {
        return getString("widget_token");
    }

    public String getWidgetModel() {
        return getString("WidgetModel");
    }

    public void setWidgetModel(String widgetModel) {
        setString("WidgetModel", widgetModel);
    }

    public String getWidgetSimId() {
        return getString("widget_sim_id");
    }

    public void setWidgetSimId(String simId) {
        setString("widget_sim_id", simId);
    }

    public void setWidgetMultisim(boolean isMultisim) {
        setBoolean("widget_multisim", isMultisim);
    }

    public boolean isWidgetMultisim() {
        return getBooleanOrDefault("widget_multisim", false);
    }

    /**
     * Resets only the selection-related entries. The widget token, installed flag, last update
     * time and last popup msisdn are left as they are.
     */
    public void resetWidget() {
        setWidgetMultisim(false);
        setWidgetSimId(null);
        setWidgetSelectedMsisdn(null);
        setWidgetMsisdnType(1);
        setWidgetModel("");
    }

    @Override
    protected SharedPreferences getPreferences() {
        // Selects this class's SharedPreferences file, opened in multi-process mode.
        // ConfigPreferences and SondaPreferences each use a file of their own.
        return MyVodafoneApplication.getInstance().getSharedPreferences("MyVodafonePreferences", Context.MODE_MULTI_PROCESS);
    }

    public void setIbmTimeout(int timeout) {
        setInt("ibmTimeout", timeout);
    }

    public int getIbmTimeout() {
        return getInt("ibmTimeout");
    }

    public String getWidgetLastPopupMsisdn() {
        return getString("widget_last_popup_msisdn");
    }

    public void setWidgetLastPopupMsisdn(String msisdn) {
        setString("widget_last_popup_msisdn", msisdn);
    }

    /**
     * The setter writes only 1 (enabled) or -1 (disabled), so any other value means
     * setCrashlyticsEnabled was never called.
     */
    public int getCrashlyticsEnabled() {
        return getInt("crashlytics_enabled");
    }

    public void setCrashlyticsEnabled(boolean enabled) {
        setInt("crashlytics_enabled", enabled ? 1 : -1);
    }

    public void setEtagTutorial(String eTag) {
        setString("etag_tutorial", eTag);
    }

    public void setEtagLikeMoment(String eTag) {
        setString("etag_likeMoment", eTag);
    }

    public void setEtagMenuSkeleton(String eTag) {
        setString("etag_menuSkeleton", eTag);
    }

    public void setEtagChatbotConfiguration(String etag) { setString("etag_chatbotConfiguration", etag); }

    /**
     * Null when nothing is stored. This uses GsonFactory's Gson, like the setter below, rather
     * than a plain Gson, so the two should stay on the same factory.
     */
    public List<String> getPersistentMsisdnCookie() {
        List<String> result = null;
        String json = getString("persistentMsisdnCookie");
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<ArrayList<String>>(){}.getType();
            result = GsonFactory.createGson().fromJson(json, listType);
        }
        return result;
    }

    public void setPersistentMsisdnCookie(List<String> cookie){
        String json = GsonFactory.createGson().toJson(cookie);
        setString("persistentMsisdnCookie",json);
    }

    public void setPersistentMsisdnCallIntercept(String msisdn) {
        // a non-empty msisdn is stored Base64-encoded; null or empty is stored as is
        if (msisdn != null && !msisdn.isEmpty()) {
            // Base64.DEFAULT adds a trailing newline, so "123" is stored as "MTIz\n". The decode
            // in the getter below accepts that newline.
            byte[] encodedBytes = Base64.encode(msisdn.getBytes(), Base64.DEFAULT);
            msisdn = new String(encodedBytes);
        }
        setString("persistentMsisdnCallIntercept", msisdn);
    }

    /***
     * Decodes the msisdn of the call intercept functionality, which is stored Base64-encoded.
     * See setPersistentMsisdnCallIntercept.
     */
    public String getPersistentMsisdnCallIntercept(){
        String msisdn = getString("persistentMsisdnCallIntercept");
        if (msisdn != null && !msisdn.isEmpty()) {
            byte[] encodedBytes = Base64.decode(msisdn.getBytes(), Base64.DEFAULT);
            msisdn = new String(encodedBytes);
        }
        return msisdn;
    }

    public void setFingerprintInfo(boolean value) {
        setBoolean("fingerprint_info", value);
    }

    /**
     * Defaults to true when never written.
     */
    public boolean isFingerprintInfoEnabled() {
        return getBooleanOrDefault("fingerprint_info", true);
    }

    public void setFingerprintDialog(boolean value) {
        setBoolean("fingerprint_dialog", value);
    }

    public boolean isFingerprintDialogShown() {
        return getBoolean("fingerprint_dialog");
    }

    public boolean isFlagEnabled(String flagName) {
        return getBooleanOrDefault(flagName, false);
    }

    public void setFlagEnabled(String flagName, boolean enabled) {
        setBoolean(flagName, enabled);
    }

    public void setTrackingVersion(int version) {
        setInt("trackingVersion",version);
    }

    public int getTrackingVersion() {
        return getInt("trackingVersion");
    }

    public void setTobiIconType(String version) {
        setString("tobiIconType",version);
    }

    public void setPermissionsV990Granted(boolean granted) {
        setBoolean("permissions_v990", granted);
    }

    public boolean isReadContactsPermissionGranted() {
        return getBoolean("readContactsPermission");
    }

    public void setReadContactsPermission(boolean granted) {
        setBoolean("readContactsPermission", granted);
    }

    public void setFromWelcome(boolean fromWelcome) {
        setBoolean("fromWelcome", fromWelcome);
    }

    public String getLastBackgroundId() {
        return getString("lastBackgroundId");
    }

    public void setProfileGroup(String profileGroup) {
        setString("profileGroup", profileGroup);
    }

    /**
     * Map keys are msisdns stored Base64-encoded by setSimLabel. This returns a copy whose keys
     * are decoded and whose labels are unchanged, or an empty map when nothing is stored.
     */
    public HashMap<String, String> getSimLabelsMap() {
        String mapJson = getString("simLabelsMap");
        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
        HashMap<String,String> simLabelsMap = new Gson().fromJson( mapJson ,type);
        if (simLabelsMap != null) {
            HashMap<String,String> decoded = new HashMap<>();
            for (Map.Entry<String,String> entry: simLabelsMap.entrySet()) {
                decoded.put(EncodingUtils.decodeBase64(entry.getKey().toString()), entry.getValue().toString());
            }
            return decoded;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Keeps the keys encoded, so setSimLabel can add a label without encoding the existing keys a
     * second time.
     */
    private HashMap<String, String> getSimLabelsMapRaw() {
        String mapJson = getString("simLabelsMap");
        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
        HashMap<String,String> simLabelsMap = new Gson().fromJson( mapJson ,type);
        if (simLabelsMap != null) {
            return simLabelsMap;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Rewrites the whole map on each call. The same msisdn always encodes to the same key, so a
     * second label for it replaces the first.
     */
    public void setSimLabel(String msisdn, String label) {
        HashMap<String, String> map = new HashMap<>(getSimLabelsMapRaw());
        map.put(EncodingUtils.encodeBase64(msisdn), label);
        saveSimLabelsMap(map);
    }

    private void saveSimLabelsMap(HashMap<String, String> map) {
        Gson gson = new Gson();
        setString("simLabelsMap", gson.toJson(map));
    }

    public void setLastDeviceUpdateRequest(Map<String, Object> requestMap) {
        Gson gson = new Gson();
        setString("last_device_update_request", gson.toJson(requestMap));
    }

    /**
     * Null when nothing is stored or parsing fails. Gson reads numbers in an Object map as Double,
     * so a stored 5 comes back as 5.0.
     */
    public Map<String, Object> getLastDeviceUpdateRequest() {
        Map<String, Object> result = null;
        try {
            String json = getString("last_device_update_request");
            if (!TextUtils.isEmpty(json)) {
                Type mapType = new TypeToken<HashMap<String, Object>>(){}.getType();
                result =  new Gson().fromJson(json, mapType);
            }
        } catch (Throwable t) {
            // Do nothing, return null
        }
        return result;
    }

    public void setTobiVoiceFile(String version) {
        setString("TobiVoiceFile",version);
    }

    public String getTobiVoiceFile() {
        return getString("TobiVoiceFile");
    }

    /**
     * Gives an empty map when nothing is stored for this msisdn; the entry is per line under
     * "consentsPageInfo_" + msisdn.
     */
    public Map<String, String> getConsentsPageInfo(String msisdn) {
        Map<String, String> result;
        String json = getString("consentsPageInfo_" + msisdn);
        if (!TextUtils.isEmpty(json)) {
            Type mapType = new TypeToken<HashMap<String, Object>>(){}.getType();
            result = new Gson().fromJson(json, mapType);
        } else {
            result = new HashMap<>();
        }
        return result;
    }

    /**
     * Replaces the whole entry each time. On success only agreementsVersion is kept, which drops
     * any earlier error fields. On error the previous agreementsVersion is kept and the failing
     * version and the current time are added: with previous "2" and current "3" the entry becomes
     * agreementsVersion "2", agreementsVersionError "3", agreementsErrorTimestamp the current
     * milliseconds.
     */
    public void setConsentsPageInfo(String msisdn, boolean error) {
        Map<String, String> map = new HashMap<>();
        String agreementsVersion = "";
        try {
            // Any failure in this lookup chain, such as a null configuration or null agreements,
            // is caught, and the version then falls back to "undefined" below.
            agreementsVersion = ConfigPreferences.getInstance().getConfigurationResponse().agreements.version;
        } catch (Throwable t) {
            // use the default value
        }
        if (TextUtils.isEmpty(agreementsVersion)) {
            agreementsVersion = "undefined";
        }
        if (error) {
            Map<String, String> previousData = getConsentsPageInfo(msisdn);
            if (previousData != null && !previousData.isEmpty()) {
                String previousAgreementsVersion = previousData.get("agreementsVersion");
                if (!TextUtils.isEmpty(previousAgreementsVersion)) {
                    map.put("agreementsVersion", previousAgreementsVersion);
                }
            }
            map.put("agreementsVersionError", agreementsVersion);
            long currentTime = System.currentTimeMillis();
            map.put("agreementsErrorTimestamp", currentTime + "");
        } else {
            map.put("agreementsVersion", agreementsVersion);
        }
        setString("consentsPageInfo_" + msisdn, new Gson().toJson(map));
    }

    /**
     * Returns true only when no value was stored yet, and in that case writes 1202500. Once a
     * value exists, the call changes nothing and returns false.
     */
    public boolean initLastKnownVersion() {
        int lastKnownVersion = getIntOrDefault("last_known_version", -1);
        if (lastKnownVersion == -1) {
            setInt("last_known_version", 1202500);
        }
        return lastKnownVersion == -1;
    }

    /**
     * Always overwrites the stored value with 1202500, so only the first call after a change
     * reports it: a stored 1202400 gives true, and an immediate second call gives false. A missing
     * value counts as -1 and also gives true.
     */
    public boolean isVersionUpgraded() {
        int lastKnownVersion = getIntOrDefault("last_known_version", -1);
        setInt("last_known_version", 1202500);
        return 1202500 > lastKnownVersion;
    }

}
