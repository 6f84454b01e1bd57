/*
 * Stores settings for the sonda feature in a SharedPreferences file of its own, inheriting the
 * reads and writes from PreferenceStore with the cache pointed at the shared KeyValueStore.
 * getInstance builds one instance lazily and calls initKeyValueStore before returning it; the null
 * check is not synchronized. Scalar flags, timestamps and strings are stored directly, and
 * schedule and geodata are kept as raw JSON strings.
 */
package it.vodafone.my190.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import it.vodafone.my190.application.MyVodafoneApplication;

public class SondaPreferences extends PreferenceStore {

    private static SondaPreferences instance;

    public SondaPreferences() {
        super();
    }

    /**
     * Not called by the public constructor; only getInstance calls it.
     */
    public void initKeyValueStore() {
        cache = KeyValueStore.getInstance();
    }

    public static SondaPreferences getInstance() {
        if (instance == null) {
            instance = new SondaPreferences();
            instance.initKeyValueStore();
        }
        return instance;
    }

    public void setGeodataSondaSent(Boolean geodataSondaSent) {
        setBoolean("agreement_geodata_sonda_sent",geodataSondaSent);
    }

    /**
     * getBoolean's primitive result is boxed to Boolean here; isProfileSondaSent and
     * isNetperformSent do the same.
     */
    public Boolean isGeodataSondaSent() {
        return getBoolean("agreement_geodata_sonda_sent");
    }

    public void setProfileSondaSent(Boolean profileSondaSent) {
        setBoolean("agreement_profile_sonda_sent",profileSondaSent);
    }

    public Boolean isProfileSondaSent() {
        return getBoolean("agreement_profile_sonda_sent");
    }

    public void setNetperformSent(Boolean netperformSent) {
        setBoolean("agreement_netperform_sent",netperformSent);
    }

    public Boolean isNetperformSent() {
        return getBoolean("agreement_netperform_sent");
    }

    /**
     * Despite its name, this stores jsonString under "sonda_geodata", the same key getSondaGeodata
     * reads.
     */
    public void removeKey(String jsonString) {
        setString("sonda_geodata", jsonString);
    }

    public String getSondaGeodata() {
        return getString("sonda_geodata");
    }

    /**
     * The schedule is kept as the raw JSON string it is given; getSondaSchedule returns that
     * string unparsed.
     */
    public void setSondaSchedule(String jsonString) {
        setString("orari_sonda", jsonString);
    }

    public String getSondaSchedule() {
        return getString("orari_sonda");
    }

    public boolean isSondaStatusOn() {
        return getBoolean("sonda_status");
    }

    public void setSondaDelay(long value) {
        setLong("sonda_delay", value);
    }

    public long getSondaDelay() {
        return getLong("sonda_delay");
    }

    public void setSondaMd5(String value) {
        setString("sonda_md5", value);
    }
    public String getSondaMd5() {
        return getString("sonda_md5");
    }

    public void setSondaUrl(String sondaUrl) {
        setString("sonda_url",sondaUrl);
    }

    public void setSondaToken(String token) {
        setString("sonda_token",token);
    }

    public String getSondaToken() {
        return getString("sonda_token");
    }

    @Override
    protected SharedPreferences getPreferences() {
        // Selects this class's SharedPreferences file, opened in multi-process mode like the other
        // preference stores.
        return MyVodafoneApplication.getInstance().getSharedPreferences("MyVodafonePreferencesSonda", Context.MODE_MULTI_PROCESS);
    }

}
