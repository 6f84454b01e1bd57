/*
 * Builds a slash-separated User-Agent from these parts: app id (or its default), "android", "t"
 * for tablets or "s" otherwise, OS release, app version name, screen density, the literal "store",
 * then the quoted manufacturer and model.
 */
package it.vodafone.my190.utils

import android.content.Context
import android.os.Build
import com.google.android.gms.common.util.DeviceProperties
import it.vodafone.common.getDensity
import it.vodafone.common.getVersionName
import it.vodafone.common.orDefaultAppId

fun Context.buildUserAgent(appId: String?): String {
    return "${appId.orDefaultAppId()}/${"Android".lowercase()}/" +
            "${if (DeviceProperties.isTablet(this)) "t" else "s"}/${Build.VERSION.RELEASE}/" +
            "${getVersionName(this)}/${getDensity(this)}/" +
            "store/\"${Build.MANUFACTURER}\"/\"${Build.MODEL}\""
}
