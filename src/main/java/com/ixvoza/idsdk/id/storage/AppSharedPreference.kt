/*
 * Persists the SDK's settings, identifiers, tokens and biometric material in an encrypted
 * preferences file, reached through a lazily created process-wide singleton. getInstance builds
 * the store once under a lock, and the resulting SharedPreferences and its single Editor live in
 * companion fields, so every method shares them. Getters fall back to a default, mostly an empty
 * string, 0 or false, when the key is missing or the store could not be created; setters do
 * nothing in the latter case. Most writes call commit, which blocks until written, while a few
 * call apply, which writes asynchronously. Bulk helpers clear the file, drop fixed groups of keys,
 * or write typed maps.
 */
package com.ixvoza.idsdk.id.storage

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.ui.pin.AnalyticsConfig
import com.ixvoza.idsdk.ui.pin.PinConfig
import java.util.Collections

/**
 * The private constructor leaves getInstance as the only way to obtain the object.
 */
class AppSharedPreference private constructor() {

    /**
     * Called only from getInstance while lock is already held; JVM monitors are reentrant, so the
     * nested synchronized on the same lock cannot deadlock.
     */
    private fun initEncryptedPreferences(context: Context) {
        synchronized(lock) {
            try {
                // Returns the alias of an AES-256-GCM key held in the Android Keystore, creating
                // the key on first use.
                val masterKey: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                // Opens the file "id_sdk". Key names are encrypted deterministically with AES-SIV,
                // so the same name always maps to the same stored entry, and values are encrypted
                // with AES-GCM.
                sharedPreferences =
                    EncryptedSharedPreferences.create(
                        "id_sdk", masterKey,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                // One editor is created here and reused by every setter; puts accumulate in it
                // until the next commit or apply from any method.
                editor = sharedPreferences?.edit()
            } catch (e: Exception) {
                // On failure both fields stay null, but getInstance still publishes the instance,
                // so initialisation is never retried: for the rest of the process getters return
                // their defaults and setters do nothing.
                e.printStackTrace()
            }


        }
    }


    companion object {

        /**
         * Held in the companion rather than the instance, so they outlive any reference and are
         * shared by all methods.
         */
        private var sharedPreferences: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null


        @Volatile
        private var instance: AppSharedPreference? = null
        private val lock = Any()

        /**
         * Double-checked locking: the unlocked check skips the lock once the instance exists. The
         * context is used only on the first call; later calls ignore it.
         */
        fun getInstance(context: Context): AppSharedPreference {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) { //the second check we have done others threads won't pass.
                        instance = AppSharedPreference()
                        instance!!.initEncryptedPreferences(context)
                    }
                }
            }
            return instance!!
        }

    }


    fun getEncryptedStr(): String? {
        // Unlike most getters here, the default is null, so a missing value comes back as null
        // rather than "".
        return sharedPreferences?.getString(Prefs.encryptedBiometricStringKey, null)
    }


    fun setEncryptedStr(encryptedStr: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.encryptedBiometricStringKey, encryptedStr)
            // commit writes synchronously and returns a success flag, which is ignored here.
            editor.commit()
        }

    }

    fun getBiometricKeyChallenge(): String? {
        // Reads biometricKeyChallengeKey, a key setChallenge does not write (it uses
        // biometricAuthChallengeKey). clearAll removes this key.
        return sharedPreferences?.getString(Prefs.biometricKeyChallengeKey, "")
    }

    fun setChallenge(challenge: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.biometricAuthChallengeKey, challenge)
            editor.commit()
        }

    }

    fun getChallenge(): String? {
        // Returns "" both when the store is absent and when the key is missing, so callers cannot
        // tell the two cases apart.
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(
            Prefs.biometricAuthChallengeKey,
            ""
        )
    }


    fun getEncData(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(
            Prefs.biometricSymmetricKeyKey,
            ""
        )
    }

    fun setEncData(encData: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.biometricSymmetricKeyKey, encData)
            editor.commit()
        }

    }

    /**
     * Never actually returns null: a missing key or an absent store both give 0.
     */
    fun getBiometricSymmetricKeyExpiry(): Long? {
        return sharedPreferences?.getLong(
            Prefs.biometricSymmetricKeyExpiryKey,
            0
        ) ?: 0L
    }

    /**
     * When the store exists the argument must be non-null, because the !! throws
     * NullPointerException before anything is put. With no editor, a null is ignored.
     */
    fun setBiometricSymmetricKeyExpiry(biometricSymmetricKeyExpiry: Long?) {
        editor?.let { editor ->
            editor.putLong(Prefs.biometricSymmetricKeyExpiryKey, biometricSymmetricKeyExpiry!!)
            editor.commit()
        }

    }

    fun isBiometricOnboarded(): Boolean {
        return sharedPreferences?.getBoolean(
            Prefs.biometricOnboardedKey,
            false
        ) ?: false
    }

    fun isBiometricDisabled(): Boolean {

        return sharedPreferences?.getBoolean(
            Prefs.biometricDisabledKey,
            false
        ) ?: false

    }

    fun isResetSdkSuccess(): Boolean {
        return sharedPreferences?.getBoolean(
            Prefs.resetSdkSuccessKey,
            false
        ) ?: false
    }

    fun getProofId(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(
            Prefs.proofIdKey,
            ""
        )
    }


    fun setProofId(proofId: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.proofIdKey, proofId)
            editor.commit()
        }
    }

    fun setReferenceId(referenceId: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.referenceIdKey, referenceId)
            editor.commit()
        }
    }

    fun getReferenceId(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.referenceIdKey, "")
    }

    fun setEnvironment(environment: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.environmentKey, environment)
            editor.commit()
        }
    }


    /************
     * Set the current state you need to refresh
     * @param refreshState - state
     */
    fun setRefreshState(refreshState: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.refreshStateKey, refreshState)
            editor.commit()
        }
    }


    /**
     * Writes the same key as setRefreshState, so the two setters are interchangeable.
     */
    fun setRefreshStateValue(refreshState: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.refreshStateKey, refreshState)
            editor.commit()
        }
    }

    fun getRefreshState(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.refreshStateKey, "")
    }

    fun getLegacyValue(): String? {
        val prefs = sharedPreferences ?: return ""
        // Reads refreshTokenKey, one of the keys clearAll removes.
        return prefs.getString(Prefs.refreshTokenKey, "")
    }

    fun getRefreshStateExpiry(): Long? {
        return sharedPreferences?.getLong(
            Prefs.refreshStateExpiryKey,
            0
        ) ?: 0L
    }

    fun setRefreshStateExpiry(refreshStateExpiry: Long?) {
        editor?.let { editor ->
            editor.putLong(Prefs.refreshStateExpiryKey, refreshStateExpiry!!)
            editor.commit()
        }

    }

    fun setSdkCurrentVersion(sdkCurrentVersion: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.sdkCurrentVersionKey, sdkCurrentVersion)
            editor.commit()
        }

    }

    fun setSdkId(sdkId: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.sdkIdPref, sdkId)
            editor.commit()
        }

    }

    fun setSdkConfigResponse(sdkConfigResponse: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.sdkConfigResponseKey, sdkConfigResponse)
            // apply returns at once and writes to disk in the background; reads through this store
            // see the new value immediately.
            editor.apply()
        }
    }

    fun getSdkConfigResponse(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(
            Prefs.sdkConfigResponseKey,
            ""
        )
    }

    fun getEnvironment(): String? {
        // The fallback is "PROD" rather than "", both for an absent store and for a missing key.
        val prefs = sharedPreferences ?: return "PROD"
        return prefs.getString(
            Prefs.environmentKey,
            "PROD"
        )
    }

    fun setEnvUrl(envUrl: String?) {
        // Chains put and apply, so the write is asynchronous like setSdkConfigResponse.
        editor?.let { editor -> editor.putString(Prefs.envUrlKey, envUrl).apply() }
    }

    fun getEnvUrl(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.envUrlKey, "")

    }

    fun setChannelId(channelId: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.channelIdKey, channelId)
            editor.commit()
        }
    }

    fun getChannelId(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.channelIdKey, "")
    }

    fun getAppName(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.hostAppNameKey, "")
    }

    fun setCertificateJson(certificateJsonStr: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.certKey, certificateJsonStr)
            editor.commit()
        }
    }

    fun getCertificateJson(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.certKey, "")
    }

    fun setETagValue(eTag: String?) {
        editor?.let { editor -> editor.putString(Prefs.etagKey, eTag).apply() }
    }

    fun getETag(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.etagKey, "")
    }

    fun setBioRefreshStateExpiry(bioRefreshStateExpiry: Long?) {
        editor?.let { editor ->
            editor.putLong(Prefs.biometricRefreshStateExpiryKey, bioRefreshStateExpiry!!)
            editor.commit()
        }
    }

    fun getBioRefreshStateExpiry(): Long? {
        return sharedPreferences?.getLong(
            Prefs.biometricRefreshStateExpiryKey,
            0
        ) ?: 0L
    }

    fun setBiometricRefreshState(biometricRefreshState: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.biometricRefreshStateKey, biometricRefreshState)
            editor.commit()
        }
    }

    fun getBiometricRefreshState(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(
            Prefs.biometricRefreshStateKey,
            ""
        )
    }

    fun setEncryptedData(encData: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.serverSymmetricKeyName, encData)
            editor.commit()
        }
    }

    fun getEncryptedData(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(
            Prefs.serverSymmetricKeyName,
            ""
        )
    }

    fun getPendingState(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.newSubKey, "")
    }

    fun getSdkId(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.sdkIdPref, "")
    }

    fun setMarket(market: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.marketKey, market)
            editor.commit()
        }
    }

    fun getMarket(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.marketKey, "")
    }

    fun getAppClientId(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.appClientIdKey, "")
    }

    fun getAuthClientId(): String? {
        // Returns null rather than "" when the store is absent.
        return sharedPreferences?.getString(Prefs.authClientIdKey, "")
    }

    fun setIdGroup(idGroup: String?) {
        val editor = editor
        if (editor != null) {
            editor.putString(Prefs.aecidGroupKey, idGroup)
            editor.commit()
        }
    }

    fun setIdMarket(idMarket: String?) {
        val editor = editor
        if (editor != null) {
            editor.putString(Prefs.aecidMarketKey, idMarket)
            editor.commit()
        }
    }

    fun getIdGroup(): String? {
        // Reads acrValuesKey, not aecidGroupKey as written by setIdGroup; getIdGroupValue is the
        // reader for that key.
        return sharedPreferences?.getString(Prefs.acrValuesKey, "")
    }

    fun getIdGroupValue(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.aecidGroupKey, "")
    }

    fun getIdMarket(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.aecidMarketKey, "")
    }

    fun setTrxIdValue(trxId: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.authTrxIdKey, trxId)
            editor.commit()
        }
    }

    fun getTrxId(): String? {
        // Defaults to null when no transaction id is stored.
        return sharedPreferences?.getString(Prefs.authTrxIdKey, null)
    }


    fun setLoginComplete(status: Boolean) {
        editor?.let { editor ->
            editor.putBoolean(Prefs.loginCompleteKey, status)
            editor.commit()
        }
    }

    fun isLoginComplete(): Boolean {
        return sharedPreferences?.getBoolean(
            Prefs.loginCompleteKey,
            false
        ) ?: false
    }


    fun setStatusFlag(status: Boolean) {
        editor?.let { editor ->
            editor.putBoolean(Prefs.setupCompletedKey, status)
            editor.commit()
        }
    }


    fun setAppStatus(status: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.appStatusKey, status)
            editor.commit()
        }
    }

    fun getAppStatus(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.appStatusKey, "")
    }


    fun setLogoutSuccess(status: Boolean) {
        editor?.let { editor ->
            editor.putBoolean(Prefs.logoutSuccessKey, status)
            editor.commit()
        }
    }

    fun setBasicInit(basicInit: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.basicInitDoneKey, basicInit)
            editor.commit()
        }

    }

    fun getBasicInit(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.basicInitDoneKey, "")
    }

    fun getPendingSetting(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.accessTokenAcrKey, "")
    }

    fun setAuthConfig(authConfig: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.authConfigKey, authConfig)

            editor.commit()
        }

    }

    fun getAuthConfig(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.authConfigKey, "")
    }

    fun setAppName(appName: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.hostAppNameKey, appName)
            editor.commit()
        }
    }

    fun isLogsEnabled(): Boolean {
        // The two defaults differ. With the store present and the key unset the result is true;
        // with no store it is false.
        return sharedPreferences?.getBoolean(Prefs.logsEnabledKey, true) ?: false
    }

    fun setLogsEnabled(enableLogs: Boolean) {
        editor?.let { editor ->
            editor.putBoolean(Prefs.logsEnabledKey, enableLogs)
            editor.commit()
        }
    }


    fun isShowBioOnAppLaunch(): Boolean {
        return sharedPreferences?.getBoolean(
            Prefs.showBioOnAppLaunchKey,
            false
        ) ?: false
    }

    fun setStoredDate(storedDate: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.newHashesStoredDateKey, storedDate)
            editor.commit()
        }
    }

    fun getStoredDate(): String? {
        val prefs = sharedPreferences ?: return ""
        // Reads accessTokenSubKey, whereas setStoredDate writes newHashesStoredDateKey. isNewUser
        // therefore depends on accessTokenSubKey alone.
        return prefs.getString(Prefs.accessTokenSubKey, "")
    }

    fun setSavedSdkVersion(savedSdkVersion: String?) {
        editor?.let { editor ->
            editor.putString(Prefs.savedSdkVersionKey, savedSdkVersion)
            editor.commit()
        }
    }

    fun getSavedSdkVersion(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.savedSdkVersionKey, "")
    }

    fun isForceAuthenticate(): Boolean {
        return sharedPreferences?.getBoolean(Prefs.forceAuthenticateKey, false)
            ?: false
    }


    fun getCounter(): Long {
        // Reads accessTokenExpireTimeKey as a long, giving 0 when it is unset or the store is
        // absent.
        return sharedPreferences?.getLong(Prefs.accessTokenExpireTimeKey, 0) ?: 0
    }


    fun getPointer(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.accessTokenTypeKey, "")
    }



    fun getFirstKey(): String? {
        val prefs = sharedPreferences ?: return ""
        return prefs.getString(Prefs.accessTokenKey, "")
    }

    fun setSymmetricKeyExpiry(symmetricKeyExpiry: Long?) {
        editor?.let { editor ->
            editor.putLong(Prefs.symmetricKeyExpiryKey, symmetricKeyExpiry!!)
            editor.commit()
        }
    }

    fun getSymmetricKeyExpiryValue(): Long? {
        return sharedPreferences?.getLong(Prefs.symmetricKeyExpiryKey, 0) ?: 0L
    }

    fun setAnalyticsConfig(config: AnalyticsConfig) {
        // Stored as a Gson JSON string. The serialisation runs even when there is no editor, in
        // which case nothing is saved.
        val json: String = Gson().toJson(config)
        editor?.let { editor ->
            editor.putString(Prefs.analyticsConfigKey, json).apply()
        }
    }

    fun getAnalyticsConfig(): AnalyticsConfig {
        val gson = Gson()
        // The store is dereferenced directly, so this getter needs initialisation to have
        // succeeded; a null store throws NullPointerException. A missing key yields a default
        // AnalyticsConfig.
        val json = sharedPreferences!!.getString(Prefs.analyticsConfigKey, null)
        return if (json != null) {
            gson.fromJson(json, AnalyticsConfig::class.java)
        } else {
            AnalyticsConfig()
        }
    }

    fun setPinConfig(pinConfig: PinConfig) {
        val json: String = Gson().toJson(pinConfig)
        editor?.let { editor -> editor.putString(Prefs.pinConfigKey, json).apply() }
    }


    /**
     * Exposes the shared editor. Anything put through it is written by whichever method next calls
     * commit or apply.
     */
    fun getEditor(): SharedPreferences.Editor? {
        return editor
    }

    fun clearForSource(from: String) {
        if (editor != null) {
            if (!TextUtils.isEmpty(from)) {
                // A non-empty source sets Const.isLoggedIn to true; an empty or null-free blank
                // source sets it to false in the branch below. Either way the file is cleared.
                Const.isLoggedIn = true
                // The prefix test ignores case. For example, "CHANGEENVORLOA:prod" keeps the proof
                // id, while "logout" wipes everything.
                if (from.startsWith("changeEnvOrLoa", true)) {
                    // The proof id is read before clear, while the value still exists.
                    val protectedValue: String? = getProofId()
                    editor!!.clear()
                    // At commit the Editor applies clear before any puts, so this put survives. If
                    // no proof id was stored, getProofId returned "", and "" is now stored under
                    // the key.
                    editor!!.putString(Prefs.proofIdKey,protectedValue)
                    editor!!.commit()

                } else {
                    editor!!.clear()
                    editor!!.commit()
                }
            } else {
                Const.isLoggedIn = false
                getEditor()!!.clear()
                editor!!.commit()
            }
        }
    }

    /**
     * Does the same as the preserving branch of clearForSource but leaves Const.isLoggedIn
     * unchanged.
     */
    fun clearKeepProof() {
        if (editor != null) {
            val protected: String? = getProofId()
            editor?.clear()
            editor?.putString(Prefs.proofIdKey, protected)
            editor?.commit()
        }
    }


    fun removeKey(key: String?) {
        if (editor != null) {
            // Each removal commits on its own. clearAll therefore makes eleven separate writes,
            // and a failure partway leaves the earlier removals in place.
            editor!!.remove(key)
            editor!!.commit()
        }
    }


    /**
     * Removes only the biometric entries and the token-related keys, keeping environment,
     * identifiers and configuration.
     */
    fun clearAll() {
        removeKey(Prefs.encryptedBiometricStringKey)
        removeKey(Prefs.biometricSymmetricKeyKey)
        removeKeys(
            Prefs.accessTokenKey,
            Prefs.accessTokenTypeKey,
            Prefs.refreshTokenKey,
            Prefs.accessTokenExpireTimeKey,
            Prefs.accessTokenSubKey,
            Prefs.accessTokenAcrKey,
            Prefs.refreshTokenGeneratedAtKey,
            Prefs.biometricKeyChallengeKey,
            Prefs.newSubKey
        )

    }

    fun removeKeys(vararg keys: String) {
        for (key in keys) {
            removeKey(key)
        }
    }

    /**
     * Removes the same two biometric entries that clearAll removes first.
     */
    fun clearTokens() {
        removeKey(Prefs.encryptedBiometricStringKey)
        removeKey(Prefs.biometricSymmetricKeyKey)
    }


    /**
     * All pairs are buffered and written in a single commit at the end; an empty map commits with
     * no changes.
     */
    fun putAll(nameValuePairs: Map<String, Any>) {
        if (editor != null) {
            for ((key, value) in nameValuePairs) {
                // The runtime type chooses the put method: Kotlin 5 goes through putInt and 5L
                // through putLong. Readers must use the matching getter, because SharedPreferences
                // throws ClassCastException on a type mismatch.
                if (value is Boolean) {
                    editor!!.putBoolean(key, value)
                } else if (value is Int) {
                    editor!!.putInt(key, value)
                } else if (value is Float) {
                    editor!!.putFloat(key, value)
                } else if (value is Long) {
                    editor!!.putLong(key, value)
                } else if (value is String) {
                    editor!!.putString(key, value)
                } else if (value is Set<*>) {
                    // The cast is unchecked, so the set's elements are taken to be strings.
                    editor!!.putStringSet(key, value as Set<String>?)
                } else if (value is Enum<*>) {
                    // An enum is stored by its name; for example, a constant ON is stored as "ON".
                    // Any other type falls through to toString.
                    editor!!.putString(key, value.name)
                } else
                    editor!!.putString(key, value.toString())
            }
            editor!!.commit()
        }
    }


    fun putValue(name: String, value: Any) {
        // Wraps the pair in an immutable one-entry map, so it shares putAll's type dispatch and
        // single commit.
        putAll(
            Collections.singletonMap(name, value)
        )
    }

    /**
     * A user is new while no access-token subject is stored; the subject then goes under
     * Prefs.newSubKey.
     */
    fun isNewUser(): Boolean = getStoredDate().isNullOrEmpty()

    fun setBiometricEnabled(enabled: Boolean) {
        editor?.let { editor ->
            editor.putBoolean(Prefs.useBiometricsKey, enabled)
            editor.commit()
        }
    }

    fun setResetFlag(done: Boolean) {
        // Writes the key that isResetSdkSuccess reads.
        editor?.let { editor ->
            editor.putBoolean(Prefs.resetSdkSuccessKey, done)
            editor.commit()
        }
    }

    /**
     * The saved PIN configuration, as JSON; empty when none is saved.
     */
    fun getSavedValue(): String = sharedPreferences?.getString(Prefs.pinConfigKey, "") ?: ""
}
