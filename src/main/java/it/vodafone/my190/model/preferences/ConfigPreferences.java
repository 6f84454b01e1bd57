/*
 * Stores configuration values and JSON-serialized configuration objects in a SharedPreferences
 * file of its own, with the inherited cache pointed at the shared KeyValueStore.
 * getConfigurationResponse keeps a static parsed copy of the stored configuration, which
 * setConfigurationResponse drops on every write so that the next read parses the new JSON.
 * getInstance creates the single instance lazily and without synchronization.
 */
package it.vodafone.my190.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.model.net.config.model.AppConfiguration;
import it.vodafone.my190.model.net.config.model.IbmConfiguration;
import it.vodafone.my190.model.net.config.model.Validation;
import it.vodafone.my190.model.network.GsonFactory;

import java.util.List;

public class ConfigPreferences extends PreferenceStore {

    private static ConfigPreferences instance;
    /**
     * Static, so all instances share it. Null means not parsed yet; while nothing is stored it
     * stays null, and every read parses again.
     */
    private static AppConfiguration cachedConfiguration;

    public static ConfigPreferences getInstance() {
        if (instance == null) {
            instance = new ConfigPreferences();
            instance.initKeyValueStore();
        }
        return instance;
    }

    public void initKeyValueStore() {
        cache = KeyValueStore.getInstance();
    }

    @Override
    protected SharedPreferences getPreferences() {
        return MyVodafoneApplication.getInstance().getSharedPreferences("MyVodafonePreferencesConfiguration", Context.MODE_MULTI_PROCESS);
    }

    /**
     * Despite its name, this writes jsonString under "otp_info" instead of deleting anything.
     */
    public void removeKey(String jsonString) {
        setString("otp_info", jsonString);
    }

    public void setOtpInfoString(String otpAction) {
        setString("otp_info_string", otpAction);
    }

    public void setOptValidations(List<Validation> validations) {
        Gson gson = new Gson();
        setString("opt_validations", gson.toJson(validations));
    }

    /**
     * Null when nothing is stored, since Gson returns null for a null or empty string.
     */
    public List<Validation> getOptValidations() {
        String json = getString("opt_validations");
        return new Gson().fromJson(json , new TypeToken<List<Validation>>(){}.getType());
    }

    public void setLastInvoiceAction(String invoiceAction) {
        setString("last_invoice_action", invoiceAction);
    }

    public void setMainTutorialEnabled(boolean value) {
        setBoolean("mainTutorialEnabled", value);
    }

    public void setConfigurationsEtag(String etag) {
        setString("etag_configurations_new", etag);
    }

    public void setConfigurationResponse(AppConfiguration value) {
        // The cached copy is dropped before writing so readers parse the new value. It is written
        // with a plain Gson but read back with GsonFactory's.
        cachedConfiguration = null;
        setString("configuration_response_result", new Gson().toJson(value));
    }

    public AppConfiguration getConfigurationResponse() {
        if (cachedConfiguration == null) {
            String json = getString("configuration_response_result");
            cachedConfiguration = GsonFactory.createGson().fromJson(json, AppConfiguration.class);
        }
        return cachedConfiguration;
    }

    public String getAddressbookRegex() {
        return getString("addressbookRegex");
    }

    public void setAddressbookRegex(String regex) {
        setString("addressbookRegex", regex);
    }

    /**
     * Null when nothing is stored, and also when parsing throws.
     */
    public IbmConfiguration getIbmConfiguration() {
        IbmConfiguration ibmConfiguration = null;
        String ibmConfigurationString = getString("ibmConfiguration");
        if (!TextUtils.isEmpty(ibmConfigurationString)) {
            try {
                ibmConfiguration  = GsonFactory.createGson().fromJson(ibmConfigurationString, IbmConfiguration.class);
            } catch (Throwable t) {
                ibmConfiguration = null;
            }
        }
        return ibmConfiguration;
    }

    public void setIbmConfiguration(IbmConfiguration ibmConfiguration){
        setString("ibmConfiguration", GsonFactory.createGson().toJson(ibmConfiguration));
    }

    public void setAlertDelay(int delay) {
        setInt("alertDelay", delay);
    }

    /**
     * The caller's default is returned while no delay has been written.
     */
    public int getAlertDelay(int defaultDelay) {
        return getIntOrDefault("alertDelay", defaultDelay);
    }
}
