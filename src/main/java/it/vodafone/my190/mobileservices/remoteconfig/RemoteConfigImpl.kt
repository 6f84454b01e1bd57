/*
 * Applies the Remote Config settings and the RemoteConfigConsts defaults, then reads values by
 * key, either as plain types or as JSON parsed into a requested type. Until those defaults are in
 * place, reads return Firebase static values.
 */
package it.vodafone.my190.mobileservices.remoteconfig

import android.app.Application
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.reflect.TypeToken
import it.vodafone.common.MyVFLog
import it.vodafone.common.utils.GsonUtils
import it.vodafone.common.utils.readAssetText
import it.vodafone.my190.utils.placeholder.buildPlaceholdersMap
import it.vodafone.my190.utils.placeholder.replacePlaceholders
import java.util.HashMap

fun initRemoteConfig(application: Application) {
    MyVFLog.debug("RemoteConfigImpl", "initRemoteConfig()")

    Firebase.remoteConfig.apply {
        setConfigSettingsAsync(remoteConfigSettings {
            // Fetches within 60 seconds of the last one reuse cached values, and a fetch gives up
            // after 5 seconds.
            setMinimumFetchIntervalInSeconds(60)
            setFetchTimeoutInSeconds(5)
        })
        // Both calls run asynchronously and are not awaited, so reads made right after
        // initRemoteConfig may still see static values.
        setDefaultsAsync(RemoteConfigConsts.all().toDefaultsMap(application) {
            assetName, app -> readAssetText(app, assetName)
        })
    }
}

fun getString(key: String): String = Firebase.remoteConfig.getString(key)
fun getLong(key: String): Long = Firebase.remoteConfig.getLong(key)
fun getDouble(key: String): Double = Firebase.remoteConfig.getDouble(key)
fun getBoolean(key: String): Boolean = Firebase.remoteConfig.getBoolean(key)

fun <T> getValueByKey(
    key: String,
    typeToken: TypeToken<T>,
    placeholdersMap: HashMap<String, String> = buildPlaceholdersMap()
): T? {
    Firebase.remoteConfig.getValue(key).let {
        MyVFLog.debug("RemoteConfigImpl", "getValueByKey() - key = $key, value from ${when (it.source) {
            FirebaseRemoteConfig.VALUE_SOURCE_STATIC -> "STATIC"
            FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> "DEFAULT"
            FirebaseRemoteConfig.VALUE_SOURCE_REMOTE -> "REMOTE"
            else -> ""
        }}")
        try {
            // Placeholders are replaced in the raw string before Gson parses it; any failure is
            // logged as a warning and null is returned.
            return GsonUtils.createGson().fromJson(it.asString().replacePlaceholders(placeholdersMap), typeToken.type)
        } catch (e: Exception) {
            MyVFLog.w("RemoteConfigImpl", e.message, e)
        }
        return null
    }
}
