package it.vodafone.my190.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import it.vodafone.common.MyVFLog
import it.vodafone.common.containsIgnoreCase
import it.vodafone.my190.deeplinking.DeepLink

/**
 * Matches any action containing ACTION_MAIN, ignoring case. A null intent or action gives false.
 */
fun isMainLaunchIntent(intent: Intent?): Boolean {
    if (intent != null) {
        val action = intent.action
        return action != null && action.containsIgnoreCase(Intent.ACTION_MAIN)
    }
    return false
}

/**
 * Counts a package as installed only if it has a launch intent. Errors are logged and give false.
 */
fun isAppInstalled(context: Context?, applicationId: String?): Boolean {
    try {
        if (context != null && !TextUtils.isEmpty(applicationId)) {
            val pm = context.packageManager
            val intent = pm.getLaunchIntentForPackage(applicationId!!)
            return intent != null
        }
    } catch (e: Exception) {
        MyVFLog.w("IntentUtils", e.message, e)
    }
    return false
}

/**
 * True when the data authority contains "app" anywhere. No data or no authority gives false.
 */
fun isAppDeepLinkIntent(intent: Intent?): Boolean {
    if (intent?.data != null) {
        val data = intent.data
        val link = data!!.authority
        return link != null && link.contains("app")
    }
    return false
}

/**
 * Throws ActivityNotFoundException when no activity can view the uri, so callers must handle that.
 */
fun openUri(context: Context, uri: Uri?) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = uri
    context.startActivity(intent)
}

fun openAppSettings(context: Context) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + context.packageName)
    )
    // This flag is required when context is not an Activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

fun requestOverlayPermission(activity: Activity, code: Int) {
    // The package: uri opens the entry for this app only.
    val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:" + activity.packageName)
    )
    activity.startActivityForResult(intent, code)
}

fun openUsageAccessSettings(context: Context) {
    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    context.startActivity(intent)
}

fun openApp(context: Context?, applicationId: String?, forceOpenStore: Boolean) {
    // Checks start
    try {
        if (context != null && applicationId != null && applicationId.isNotEmpty()) {
            val pm: PackageManager = context.packageManager
            // Controlla se l'app è già installata
            val launchIntent = pm.getLaunchIntentForPackage(applicationId)
            // forceOpenStore opens the store page even when the app is installed.
            if (forceOpenStore || launchIntent == null) {
                // App not installed - open the play store
// Google Play URI: https://play.google.com/store/apps/details?id=com.example
                val uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                    .appendQueryParameter("id", applicationId)
                    .appendQueryParameter("referrer", "it.vodafone.my190")
                    .build()
                val playStoreIntent = Intent(Intent.ACTION_VIEW)
                playStoreIntent.data = uri
                // Set Vending package to open this uri in Play Store only
                playStoreIntent.setPackage("com.android.vending")
                // Without the store app this start fails. The catch below logs it and nothing
                // opens.
                context.startActivity(playStoreIntent)
            } else {
                // App installed - open it directly
                context.startActivity(launchIntent)
            }
        }
    } catch (e: Exception) {
        MyVFLog.w("IntentUtils", e.message, e)
    }
}


/**
 * Shares the text query parameter of the link. A missing or blank one shares nothing, and
 * shareTitle defaults to empty.
 */
fun Context.shareDeepLinkText(deepLink: DeepLink) {
    val deepLinkUri = Uri.parse(deepLink.originalAnchor)
    val sendTextContent = deepLinkUri.getQueryParameter("text")
    if (!sendTextContent.isNullOrBlank()) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, sendTextContent)
            putExtra(Intent.EXTRA_TITLE, deepLinkUri.getQueryParameter("shareTitle") ?: "")
            type = "text/plain"
        }
        // A null chooser title lets the system use its default.
        startActivity(Intent.createChooser(sendIntent, null))
    }
}

/** Intent extra a returning screen sets to send the user back to the home page. */
const val EXTRA_GO_HOME = "goHome"

/** True when the intent carries the go-home result. */
fun handleResultIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(EXTRA_GO_HOME, false) == true

/** The store page (forceOpenStore) or the app itself when installed. */
fun openPackageSettings(context: Context?, applicationId: String?, forceOpenStore: Boolean) =
    openApp(context, applicationId, forceOpenStore)

/** The NetPerform usage-access route (package_usage_stats_netperform_permission): the system's usage access list. */
fun openExternalApp(context: Context) = openUsageAccessSettings(context)

fun openDeviceSettings(context: Context) {
    val intent = Intent(Settings.ACTION_SETTINGS)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

/** The draw-on-screen route (device_drawonscreen_permission): this app's overlay permission page. */
fun openLocationSettings(activity: Activity, code: Int) = requestOverlayPermission(activity, code)

/** The share route's system intent: the system's chooser shares the link's text (shareDeepLinkText). */
fun startSystemIntent(context: Context, deepLink: DeepLink) = context.shareDeepLinkText(deepLink)
