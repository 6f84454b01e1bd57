/*
 * Maps myvfit deep-link anchors to integer codes and builds such anchors. NativeId lists
 * authority, path and code triples. registerUris loads all of them into one shared UriMatcher, and
 * match then returns a Uri's code. Extension functions test for the "myvfit" scheme and build Uris
 * from a NativeId plus query parameters, and three top-level wrappers forward to that builder.
 * registerUris must run before match, or every lookup returns NO_MATCH (-1).
 */
package it.vodafone.my190.deeplinking

import android.content.UriMatcher
import android.net.Uri

@Suppress("unused")
object AnchorURIManager {
    /**
     * Single matcher shared by registerUris and match. A Uri that fits no registered pattern
     * returns NO_MATCH, which is -1.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    /**
     * Each entry is one pattern. A null path matches the bare authority only, and "*" matches
     * exactly one path segment of any text. Codes need not be unique: HYBRID_ONE and HYBRID_TWO
     * both yield 22, and all four BROWSER entries yield 24, so callers cannot tell them apart.
     * Deeper paths get their own codes: "view/native/iservice" gives 56, while
     * "view/native/iservice/offers" gives 61.
     */
    enum class NativeId(val authority: String, val path: String?, val matchCode: Int) {
        DEFAULT_MENU_ENTRY("defaultMenuEntry", null, 0),
        APP("app", null, 1),
        PREFERENCE("view", "native/preference", 2),
        T_AND_C("view", "native/terms-and-conditions", 3),
        LOGOUT("view", "native/logout", 4),
        LOGIN("view", "native/login", 5),
        LOGIN_RESIDENTIAL("view", "native/login_residential", 6),
        HOME_SIM("view", "native/home", 11),
        HOME_IN_LIFE("view", "native/home_inlife", 12),
        NOTIFICATIONS("view", "native/notifications", 16),
        MENU("view", "native/menu", 27),
        MENU_ITEM("menu", "*", 10),
        USER_SELECTOR("view", "native/user_selector", 28),
        NETPERFORM("view", "native/netperform", 18),
        NETPERFORM_SETTINGS("view", "native/netperform_settings", 19),
        OTP("view", "native/otp", 21),
        HYBRID_ONE("view", "hybrid", 22),
        HYBRID_TWO("view", "hybrid/*", 22),
        HYBRID_NO_QUERY_PARAMS("view", "hybrid_no_query_params", 55),
        WEBVIEW("view", "webview", 23),
        WEBVIEW_TWO("view", "webview/*", 23),
        BROWSER_ONE("browser", null, 24),
        BROWSER_TWO("browser", "*", 24),
        BROWSER_THREE("view", "browser", 24),
        BROWSER_FOUR("view", "browser/*", 24),
        PLAY_STORE("view", "native/market", 34),
        STICKY_FEED("sticky", "*", 15),
        APP_SETTINGS("view", "native/consents", 31),
        APP_PERMISSIONS("view", "native/settings_permissions_list", 35),
        TUTORIAL("view", "native/tutorial", 32),
        CALL("call", null, 33),
        POPUP("popup", null, 36),
        PRIVACY("view", "native/privacy", 39),
        DEVICE_SETTINGS("view", "native/device_settings", 26),
        DEVICE_DRAWONSCREEN_PERMISSION("view", "native/device_drawonscreen_permission", 45),
        COUNTERS_DETAIL("view", "native/counters_detail", 44),
        TOBI("view", "cortana", 40),
        OPEN_APP("view", "native/openapp", 46),
        CHROME_CUSTOM_TAB("view", "appbrowser", 7),
        NETPERFORM_PACKAGE_USAGE_STATS("view", "native/package_usage_stats_netperform_permission", 47),
        PAYMENT_METHODS("view", "native/payment_methods", 50),
        USER_INFO("view", "native/user_info", 51),
        BANNER_OVERLAY("view", "native/banner_overlay", 8),
        NEWS("view", "native/news", 52),
        PRODUCT_DETAIL("view", "native/product_detail", 43),
        OTHER_SERVICES("view", "native/other_services", 54),
        ISERVICE("view", "native/iservice", 56),
        ISERVICE_TAB_ACTIVE_OFFERS("view", "native/iservice/active-offers", 60),
        ISERVICE_TAB_OFFERS("view", "native/iservice/offers", 61),
        ISERVICE_TAB_CREDIT("view", "native/iservice/credit", 62),
        ISERVICE_TAB_COSTS("view", "native/iservice/costs", 63),
        ISERVICE_TAB_TRAFFIC("view", "native/iservice/traffic", 64),
        ISERVICE_TAB_INFO_SIM("view", "native/iservice/info-sim", 65),
        ISERVICE_TAB_FAMILY("view", "native/iservice/family", 66),
        ISERVICE_TAB_INVOICES("view", "native/iservice/invoices", 67),
        ACCOUNTS_AND_PREFERENCES("view", "native/account_and_preferences", 49),
        PUSH_IBM("view", "native/push_ibm", 57),
        SETTINGS_2FA("view", "native/settings_mfa", 58),
        AUTH_NUMBERS_2FA("view", "native/auth_numbers_2fa", 59),
        CONSENTS_OPPOSITION("view", "native/privacy_pref", 13),
        CONSENTS_OPPOSITION_CONSENTS("view", "native/privacy_pref/consents", 14),
        CONSENTS_OPPOSITION_OPPOSITIONS("view", "native/privacy_pref/oppositions", 17),
        ESIM_SWAP_START_FLOW("view", "native/esimswap/start", 25),
        ESIM_SWAP_IDENTITY_DOCUMENT_WELCOME_PAGE("view", "native/esimswap/identitydocument/welcomepage", 30),
        ESIM_SWAP_OTP("view", "native/esimswap/otp", 37),
        ESIM_SWAP_FISCAL_CODE_WELCOME_PAGE("view", "native/esimswap/fiscalcode/welcomepage", 48),
        ESIM_SWAP_IDENTITY_DOCUMENT_SELECTION_PAGE("view", "native/esimswap/identitydocument/selectionpage", 38),
        ESIM_SWAP_SCAN_DOCUMENT("view", "native/esimswap/scan", 29),
        ESIM_SWAP_REMOVE_SIM_INSTRUCTIONS("view", "native/esimswap/removesim/instructions", 69),
        ESIM_SWAP_SIM_PHOTO_INSTRUCTIONS("view", "native/esimswap/simphoto/instructions", 70),
        SMART_BACKUP_LANDING_PAGE("view", "native/smartbackup/landing", 76),
        ESIM_SWAP_SUMMARY_PAGE("view", "native/esimswap/summarypage", 42),
        ESIM_SWAP_MANAGE_PAGE("view", "native/esimmanage/managepage", 41),
        ESIM_INSTALLATION_PAGE("view", "native/esimmanage/installation", 68),
        ESIM_SWAP_MANAGE_OS_SELECTION("view", "native/esimmanage/osselection", 73),
        ESIM_MANAGE_FIRST_JUNCTION_PAGE("view", "native/esimmanage/firstjunction", 71),
        ESIM_MANAGE_SECOND_JUNCTION_PAGE("view", "native/esimmanage/secondjunction", 72),
        ESIM_MANAGE_SAME_DEVICE_INSTRUCTION_PAGE("view", "native/esimmanage/instructionpage", 20),
        ESIM_MANAGE_UI_INSTALLATION_PAGE("view", "native/esimmanage/uninstallation", 74),
        ESIM_MANAGE_DETAILS_PAGE("view", "native/esimmanage/details", 75),
        ESIM_SWAP_SPID_PROVIDERS_PAGE("view", "native/esimswap/spid/providerspage", 79),
        ESIM_SWAP_SPID_SUMMARY_PAGE("view", "native/iservice/info-sim/swap/spid/summary", 80),
        SHARE("view", "native/share", 77),
        ESIM_SWAP_JUNCTION_PAGE("view", "native/esimswap/junctionpage", 78),
        ESIM_SWAP_SPID_PROVIDER_PAGE("view", "native/esimswap/spid/providerpage", 81),
        DEACTIVATION_SURVEY("view", "native/deactivationSurvey", 82),
        NEW_OFFER_SURVEY("view", "native/newOfferSurvey", 83),
        ID_LOGIN("view", "native/open_login_idp", 84),
        ID_LOGIN_CEREBRO_TYP("view", "native/login_idp", 91),
        ID_SETTINGS_BIOMETRICS("view", "native/idlogin/biometrics_settings", 86),
        CLOSE_APP("view", "native/close", 90),
        WIFI_SEVEN_HP("view", "native/wifi_seven", 92),
        SMART_POWER_CONSUMPTION_HP("view", "native/power_consumption", 93)
    }

    @JvmStatic
    fun registerUris() {
        // Adds every entry in declaration order, including entries that share a code.
        NativeId.entries.forEach {
            uriMatcher.addURI(it.authority, it.path, it.matchCode)
        }
    }

    @JvmStatic
    fun match(uri: Uri): Int {
        return uriMatcher.match(uri)
    }
}

fun Uri.isMyVfUri(): Boolean {
    // Any exception raised while reading the scheme becomes false instead of propagating.
    return try {
        // The comparison is exact and case-sensitive. A Uri without a scheme, such as "app", has a
        // null scheme and returns false.
        scheme == "myvfit"
    } catch (e: Exception) {
        false
    }
}

fun String.isMyVfUriString(): Boolean {
    return try {
        // Uri.parse does little validation, so a malformed string usually yields a Uri whose
        // scheme simply differs, giving false.
        Uri.parse(this).isMyVfUri()
    } catch (e: Exception) {
        false
    }
}

/**
 * Builds the myvfit anchor Uri for this native id; "x-a" defaults to "All"
 * and blank query values are skipped.
 */
fun AnchorURIManager.NativeId.buildUri(queryParams: Map<String, String?>? = null): Uri {
    val builder = Uri.Builder()
    builder.scheme("myvfit")
    builder.authority(authority)
    path?.let { builder.appendEncodedPath(it) }
    // The default applies only when "x-a" is missing or null. A blank "x-a" skips the default here
    // and is then dropped by the filter below, so the Uri ends up with no x-a at all.
    if (queryParams?.get("x-a") == null) {
        builder.appendQueryParameter("x-a", "All")
    }
    // Runs after the default, so x-a=All always leads the query. Values follow the map's iteration
    // order, and keys and values are encoded by appendQueryParameter. A null map leaves only
    // x-a=All.
    queryParams
        ?.filterValues { !it.isNullOrBlank() }
        ?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
    return builder.build()
}

/**
 * The extension buildUri compiles to a static buildUri(NativeId, Map) in the same file class.
 * Without this rename, the JVM signatures would clash, so Java sees this one as buildUriFor.
 */
@JvmName("buildUriFor")
fun buildUri(nativeId: AnchorURIManager.NativeId, params: Map<String, String?>? = null): Uri =
    nativeId.buildUri(params)

/**
 * Returns exactly the same result as nativeId.buildUri(params).
 */
fun buildNativeUri(nativeId: AnchorURIManager.NativeId, params: Map<String, String?>? = null): Uri =
    nativeId.buildUri(params)

/**
 * Takes a non-null map, but x-a defaulting and blank filtering still apply as in buildUri.
 */
fun buildUriWithParams(nativeId: AnchorURIManager.NativeId, params: Map<String, String?>): Uri =
    nativeId.buildUri(params)
