/*
 * Top-level helpers for deep links. parseDeepLink builds a DeepLink and copies query flags onto
 * it. toBundle and toIdentifierArray repack a DeepLink for callers. The intent checks read query
 * parameters from the intent's data uri. appendQueryParams adds one pair to a link. No state is
 * shared.
 */
@file:JvmName("DeepLinkingUtilsKt")

package it.vodafone.my190.deeplinking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.util.SparseArray
import it.vodafone.common.MyVFLog
import it.vodafone.my190.utils.addParamsToPageUrl
import it.vodafone.my190.utils.isAppDeepLinkIntent
import it.vodafone.my190.utils.replaceQueryParam

/**
 * Always returns a non-null bundle; a null icmp or ecmp is stored as a null entry under its key.
 */
fun createTrackingBundle(icmp: String?, ecmp: String?): Bundle? {
  val trackingBundle = Bundle()
  trackingBundle.putString("icmp", icmp)
  trackingBundle.putString("ecmp", ecmp)
  return trackingBundle
}

/** A link to handle as one (a data uri or a push), not the app's own start link (myvfit://app), which runs the start flow. */
fun hasDeepLink(intent: Intent?): Boolean = DeepLinkingUtils.isDeepLinkIntent(intent) && !isAppDeepLinkIntent(intent)

/**
 * Returns null when toDeepLink does. A missing flag parameter gives false; "TRUE" gives true,
 * since toBoolean ignores case.
 */
fun parseDeepLink(uri: Uri): DeepLink? = DeepLinkingUtils.toDeepLink(uri)?.apply {
    ignoreTypeCheck = uri.getQueryParameter("ignore_type_check")?.toBoolean() ?: false
    isFamilyMember = uri.getQueryParameter("iservices_family_tab")?.toBoolean() ?: false
    iServicesSelectedTab = uri.getQueryParameter("iservices_selected_tab")
    sharedCode = uri.getQueryParameter("sharedCode")
}

fun String?.buildTaggedPath(url: String?): String =
    url?.let { Uri.parse(it) }?.let { uri ->
        "$this${uri.path}"
    } ?: "$this$url"

fun DeepLink?.toBundle(): Bundle = this?.run {
    createTrackingBundle(
        campaign,
        extra,
    )
} ?: Bundle()

/**
 * A null DeepLink or label gives an empty array. Null is returned only if building the array
 * throws.
 */
fun DeepLink?.toIdentifierArray(): SparseArray<String?>? {
    return try {
        val sparseArray = SparseArray<String?>()
        this?.label?.let { label ->
            sparseArray.put(0, Uri.parse(label).getQueryParameter("identifier"))
        }
        sparseArray
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Only a hierarchical uri is read. An opaque or missing uri gives false, and so does any
 * originFlow other than exactly PREHP.
 */
fun isPrehpOrigin(intent: Intent): Boolean = intent.data?.let { data ->
    when {
        data.isHierarchical -> data
        else -> null
    }?.getQueryParameter("originFlow").equals("PREHP")
} ?: false

fun hasOverlayType(intent: Intent?): Boolean = intent?.data?.let { intentData ->
    val overlayType = intentData.getQueryParameter("overlayType")
    overlayType != null
            && overlayType.isNotEmpty()
            && overlayType != "none"
} ?: false

/**
 * Unchanged if either part is null or blank. myvfit links fall back to the original string on
 * error; other schemes replace the parameter in the uri.
 */
fun String.appendQueryParams(param: Pair<String?, String?>): String = param.takeIf {
    !it.first.isNullOrBlank() && !it.second.isNullOrBlank()
}?.let { pair ->
    val intentDl = this
    val intentUri = Uri.parse(intentDl)
    when (intentUri.scheme) {
        "myvfit" -> {
            try {
                addParamsToPageUrl("", true, intentDl, Pair(pair.first as String, pair.second as String))
            } catch (e: Exception) {
                MyVFLog.logError(e.message)
                this
            }
        }

        else -> {
            replaceQueryParam(intentUri, true, pair.first as String, pair.second as String).toString()
        }
    }
} ?: this
