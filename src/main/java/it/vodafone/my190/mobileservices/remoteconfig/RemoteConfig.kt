/*
 * Exposes remote configuration values as typed top-level getters, and the file itself holds no
 * state. Object and list getters call getValueByKey with a Gson TypeToken, and scalar getters call
 * getString, getBoolean, getLong or getDouble. Almost every result is logged under the
 * "RemoteConfig" tag before it is returned. Some keys are built at call time by appending an id or
 * postfix to a constant prefix. Host values are normalised to end with a slash, two strings have
 * placeholders substituted, and two dashboard lists fall back to empty instead of null.
 */
package it.vodafone.my190.mobileservices.remoteconfig

import com.google.gson.reflect.TypeToken
import it.vodafone.common.MyVFLog
import it.vodafone.my190.bottomnav.BotNavItemDTO
import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models.DeactivationSurveyApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimErrorApiModel
import it.vodafone.my190.mobileservices.models.ActionsDto
import it.vodafone.my190.mobileservices.models.AgreementsDto
import it.vodafone.my190.mobileservices.models.AnchorDto
import it.vodafone.my190.mobileservices.models.AnchorsID
import it.vodafone.my190.mobileservices.models.AppToMonitorDto
import it.vodafone.my190.mobileservices.models.BannersDto
import it.vodafone.my190.mobileservices.models.DeactivationDto
import it.vodafone.my190.mobileservices.models.DefaultAnchorsDto
import it.vodafone.my190.mobileservices.models.EOLDto
import it.vodafone.my190.mobileservices.models.IServicePageUrlDto
import it.vodafone.my190.mobileservices.models.IbmConfigurationDto
import it.vodafone.my190.mobileservices.models.MFALandingDto
import it.vodafone.my190.mobileservices.models.MenuDashboardItem
import it.vodafone.my190.mobileservices.models.NotificationsAemDto
import it.vodafone.my190.mobileservices.models.ProductSelectorTabDto
import it.vodafone.my190.mobileservices.models.SectionHeaderLinkDto
import it.vodafone.my190.mobileservices.models.SectionsItemDto
import it.vodafone.my190.mobileservices.models.SelectorsDto
import it.vodafone.my190.mobileservices.models.StickyFeedConfigDto
import it.vodafone.my190.mobileservices.models.ValidationsDto
import it.vodafone.my190.utils.placeholder.buildPlaceholdersMap
import it.vodafone.my190.utils.placeholder.replacePlaceholders

/**
 * The anonymous TypeToken subclass keeps the full generic target type, such as IbmConfigurationDto
 * or List<BotNavItemDTO>, available at runtime despite erasure, so getValueByKey receives the
 * exact type to produce. Every object, list and map getter below repeats this pattern.
 */
@Suppress("UNCHECKED_CAST")
fun getIbmConfiguration(): IbmConfigurationDto? {
    // Each object getter here passes the remote value from getValueByKey through unchanged. It
    // logs the result under the "RemoteConfig" tag, including null, before returning it.
    return getValueByKey(
        "ibm_configuration",
        object : TypeToken<IbmConfigurationDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getIbmConfiguration() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getIServicesDeactivationFlowTexts(): DeactivationDto? {
    // The key here is a string literal, while other getters use RemoteConfigConsts entries, so
    // renaming a remote key means finding whichever form that getter uses.
    return getValueByKey(
        "deactivation",
        object : TypeToken<DeactivationDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getIServicesDeactivationFlowTexts() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getActions(): ActionsDto? {
    return getValueByKey(
        "actions",
        object : TypeToken<ActionsDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getActions() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getAgreements(): AgreementsDto? {
    return getValueByKey(
        "agreements",
        object : TypeToken<AgreementsDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getAgreements() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getSelectors(): SelectorsDto? {
    return getValueByKey(
        "selectors",
        object : TypeToken<SelectorsDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getSelectors() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getAnchorsId(): AnchorsID? {
    return getValueByKey(
        "anchors_id",
        object : TypeToken<AnchorsID>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getAnchorsId() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getBanners(): BannersDto? {
    return getValueByKey(
        "banners",
        object : TypeToken<BannersDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getBanners() -> $it")
    }
}

//region ---------------------> Dashboard
fun getDashboardBottomBar(): List<BotNavItemDTO> {
    // The elvis fallback runs after also, so a missing or null entry is logged as "-> null" but
    // the caller receives an empty list. Callers of this getter and of getProductSelectorTabs
    // therefore never need a null check.
    return getValueByKey(
        RemoteConfigConsts.MVA12_DASHBOARD_BOTTOM_BAR.key,
        object : TypeToken<List<BotNavItemDTO>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getDashboardBottomBar() -> $it")
    } ?: emptyList()
}

fun getDashboardMenuHandy(): MenuDashboardItem? {
    // This getter and getDashboardMenuSettings parse different keys into the same
    // MenuDashboardItem type, so a change to that type must suit both remote entries.
    return getValueByKey(
        RemoteConfigConsts.MVA12_DASHBOARD_MENU_HANDY.key,
        object : TypeToken<MenuDashboardItem>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getDashboardMenuHandy() -> $it")
    }
}

fun getDashboardMenuSettings(): MenuDashboardItem? {
    return getValueByKey(
        "dashboard_menu_settings",
        object : TypeToken<MenuDashboardItem>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getDashboardMenuSettings() -> $it")
    }
}

fun getProductSelectorTabs(): List<ProductSelectorTabDto> {
    // Same empty-list fallback as the bottom bar. A null from getValueByKey becomes emptyList()
    // only after it has been logged.
    return getValueByKey(
        "dashboard_product_selector_tabs",
        object : TypeToken<List<ProductSelectorTabDto>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getProductSelectorTabs() -> $it")
    } ?: emptyList()
}
//endregion

//region ---------------------> Anchors
fun getDefaultAnchors(): DefaultAnchorsDto? {
    return getValueByKey(
        "default_anchors",
        object : TypeToken<DefaultAnchorsDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getDefaultAnchors() -> $it")
    }
}
//endregion

//region ---------------------> Profile
fun getPreferences(): List<SectionsItemDto>? {
    // Unlike the two dashboard list getters, this one returns the nullable result as is, so
    // callers must handle null themselves.
    return getValueByKey(
        "preferences",
        object : TypeToken<List<SectionsItemDto>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getPreferences() -> $it")
    }
}
//endregion

//region ---------------------> IServices
fun getIServicePageUrls(): List<IServicePageUrlDto>? {
    return getValueByKey(
        "product_and_service_page_urls",
        object : TypeToken<List<IServicePageUrlDto>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getIServicePageUrls() -> $it")
    }
}
//endregion

//region ESimSwap
fun getESimManageInstructionPageSupportUrl(): String {
    // getString's result is used directly as a non-null String. Unlike the host getters, no
    // trailing slash is added and no placeholders are replaced.
    return getString(RemoteConfigConsts.ESIM_MANAGE_INSTRUCTION_PAGE_SUPPORT_URL.key).also {
        MyVFLog.debug("RemoteConfig", "getESimManageInstructionPageSupportUrl() -> $it")
    }
}

fun getESimManageSMDP(): String {
    return getString(RemoteConfigConsts.ESIM_MANAGE_SMDP.key).also {
        MyVFLog.debug("RemoteConfig", "getESimManageSMDP() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getErrorMap(): Map<String, ESimErrorApiModel>? {
    // The map keys are whatever property names the remote JSON object carries. Looking up an
    // absent key on the returned map gives null.
    return getValueByKey(
        RemoteConfigConsts.ERROR_MAP.key,
        object : TypeToken<Map<String, ESimErrorApiModel>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getErrorMap() -> $it")
    }
}
//endregion

//region Deactivation Survey
@Suppress("UNCHECKED_CAST")
fun getDeactivationSurvey(
    surveyId: String
): DeactivationSurveyApiModel? {
    // The survey key is the constant prefix with surveyId appended directly, with no separator.
    // For surveyId "x" the lookup key is the prefix followed by "x", so each survey has its own
    // remote entry. An id with no entry gives whatever getValueByKey returns for that key, typed
    // as nullable here.
    val modifiedKey = RemoteConfigConsts.DEACTIVATION_SURVEY.key + surveyId
    return getValueByKey(
        modifiedKey,
        object : TypeToken<DeactivationSurveyApiModel>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getDeactivationSurvey() -> $it")
    }
}
//endregion

//region EOL
@Suppress("UNCHECKED_CAST")
fun getEOLInfo(): EOLDto? {
    return getValueByKey(
        "eol_message",
        object : TypeToken<EOLDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getEOLInfo() -> $it")
    }
}
//endregion

//region Notifications
@Suppress("UNCHECKED_CAST")
fun getNotificationsAem(): NotificationsAemDto? {
    return getValueByKey(
        "notifications",
        object : TypeToken<NotificationsAemDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getNotificationsAem() -> $it")
    }
}
//endregion

//region Sticky Feed
@Suppress("UNCHECKED_CAST")
fun getStickyFeedConfig(): StickyFeedConfigDto? {
    return getValueByKey(
        "sticky_feed",
        object : TypeToken<StickyFeedConfigDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getStickyFeedConfig() -> $it")
    }
}
//endregion

//region ---------------------> Other
fun getChangePasswordValidations(): List<ValidationsDto>? {
    return getValueByKey(
        "change_password_validations",
        object : TypeToken<List<ValidationsDto>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getChangePasswordValidations() -> $it")
    }
}

fun getIdLoginEnabled(): Boolean {
    // Each Boolean flag getter returns getBoolean's value unchanged. Any default for a missing key
    // is decided inside getBoolean, not here.
    return getBoolean(RemoteConfigConsts.FF_ID_LOGIN.key).also {
        MyVFLog.debug("RemoteConfig", "getIdLoginEnabled() -> $it")
    }
}

fun getIdLoginAnchors(postfix: String): Map<String, String>? {
    // The postfix is appended directly to the constant prefix with no separator, so postfix "X"
    // reads the entry named by the prefix followed by "X". An empty postfix reads the bare prefix
    // key.
    val modifiedKey = RemoteConfigConsts.ID_LOGIN_ANCHORS.key + postfix
    return getValueByKey(
        modifiedKey,
        object : TypeToken<Map<String, String>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getIdLoginAnchors() -> $it")
    }
}

fun getAwsHost(): String {
    // Going through getHostWithSlash means a stored value "host" is returned as "host/", so
    // callers can append relative paths without adding a slash.
    return getHostWithSlash("aws_host").also {
        MyVFLog.debug("RemoteConfig", "getAwsHost() -> $it")
    }
}

fun getAwsDevHost(): String {
    return getHostWithSlash("aws_dev_host").also {
        MyVFLog.debug("RemoteConfig", "getAwsDevHost() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getAppsToMonitor(): List<AppToMonitorDto>? {
    return getValueByKey(
        "apps_to_monitor",
        object : TypeToken<List<AppToMonitorDto>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getAppsToMonitor() -> $it")
    }
}

fun getAddressBookConfig(): String {
    // The value is returned raw, with no placeholder substitution, unlike
    // getVfidDeleteAccountRegex.
    return getString("address_book_regex").also {
        MyVFLog.debug("RemoteConfig", "getAddressBookRegex() -> $it")
    }
}

fun getConsentsOppositionOtherInfoUrl(): String {
    return getString("consents_opposition_other_info_url").also {
        MyVFLog.debug("RemoteConfig", "getConsentsOppositionOtherInfoUrl() -> $it")
    }
}

fun getAEMPreHost(): String {
    return getHostWithSlash("aem_pre_host").also {
        MyVFLog.debug("RemoteConfig", "getAEMPreHost() -> $it")
    }
}

fun getAEMProdHost(): String {
    return getHostWithSlash("aem_host").also {
        MyVFLog.debug("RemoteConfig", "getAEMProdHost() -> $it")
    }
}

// Returns the configured host, appending a trailing slash when it is missing.
fun getHostWithSlash(key: String): String {
    // getString returns a non-null String here, since endsWith is called without a safe call.
    var host = getString(key)
    // Only one trailing slash is checked. "abc" becomes "abc/", "abc/" is unchanged, and "abc//"
    // keeps both slashes.
    if (!host.endsWith("/")) {
        host += "/"
    }
    return host
}

fun getZeroRatingHost(): String {
    // The production and staging variants read separate keys and apply the same slash
    // normalisation, so which one a caller uses decides the environment.
    return getHostWithSlash("zero_rating_host").also {
        MyVFLog.debug("RemoteConfig", "getZeroRatingHost() -> $it")
    }
}

fun getZeroRatingHostStaging(): String {
    return getHostWithSlash("zero_rating_host_staging").also {
        MyVFLog.debug("RemoteConfig", "getZeroRatingHost() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getUrlWhiteList(): List<String>? {
    // The list is passed through as parsed, with no trimming or deduplication. A null result must
    // be handled by the caller.
    return getValueByKey(
        "url_white_list",
        object : TypeToken<List<String>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getUrlWhiteList() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getTwoFactorAuthLandingPageTexts(): MFALandingDto? {
    return getValueByKey(
        "twofa_landing_page_cards",
        object : TypeToken<MFALandingDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getTwoFactorAuthLandingPageTexts() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getTutorialOnVersions(): List<String>? {
    return getValueByKey(
        "tutorial_on_versions",
        object : TypeToken<List<String>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getTutorialOnVersions() -> $it")
    }
}

fun getOnboardingUserNoItem(): Boolean {
    return getBoolean(RemoteConfigConsts.ONBOARDING_USER_NO_ITEMS.key).also {
        MyVFLog.debug("RemoteConfig", "getOnboardingUserNoItem() -> $it")
    }
}

fun getEnrichmentPlusEnabled(): Boolean {
    // The flag key is a literal here, while the neighbouring flags read RemoteConfigConsts keys.
    return getBoolean("enrichment_plus").also {
        MyVFLog.debug("RemoteConfig", "getEnrichmentPlusEnabled() -> $it")
    }
}

fun getMagnoliaFlowEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_MAGNOLIA_FLOW.key).also {
        MyVFLog.debug("RemoteConfig", "getMagnoliaFlowEnabled() -> $it")
    }
}

fun getNetperformEnabled(): Boolean {
    return getBoolean("netperform_enabled").also {
        MyVFLog.debug("RemoteConfig", "getNetperformEnabled() -> $it")
    }
}

fun getLatest4USectionHeaderLink(): SectionHeaderLinkDto? {
    // Reads the ALL_OFFERS_SECTION_LINK constant even though the getter is named after another
    // section, so trace the remote entry by the constant, not by the function name.
    return getValueByKey(
        RemoteConfigConsts.ALL_OFFERS_SECTION_LINK.key,
        object : TypeToken<SectionHeaderLinkDto>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getLatest4USectionHeaderLink() -> $it")
    }
}

fun getLoginWithMFAEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_LOGIN_WITH_MFA.key).also {
        MyVFLog.debug("RemoteConfig", "getLoginWithMFAEnabled() -> $it")
    }
}

fun getRetrieveAllBannersEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_RETRIEVE_ALL_BANNERS.key).also {
        MyVFLog.debug("RemoteConfig", "ff_retrieve_all_banners() -> $it")
    }
}
//endregion

//region VFID sharedCodes
fun getVFIDSharedCodes(postfix: String): Map<String, String>? {
    val modifiedKey = RemoteConfigConsts.VF_ID_SHARED_CODES.key + postfix
    // Same direct postfix concatenation as getIdLoginAnchors but with a different constant prefix.
    // The postfix selects one of several remote maps.
    return getValueByKey(
        modifiedKey,
        object : TypeToken<Map<String, String>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getVFIDSharedCodes() -> $it")
    }
}

fun getVFIDSharedCodeParamName(postfix: String): Map<String, String>? {
    // Uses its own prefix constant, so shared codes and their parameter names live under separate
    // keys even when the same postfix is passed to both.
    val modifiedKey = RemoteConfigConsts.VF_ID_SHARED_CODE_PARAM_NAME.key + postfix
    return getValueByKey(
        modifiedKey,
        object : TypeToken<Map<String, String>>() {},
    ).also {
        MyVFLog.debug("RemoteConfig", "getVFIDSharedCodeParamName() -> $it")
    }
}

fun getVfidDeleteAccountRegex(): String {
    // The raw string is passed through replacePlaceholders with a map built by
    // buildPlaceholdersMap on every call, so the substituted values are fresh each time. The
    // logged value is the string after substitution.
    return getString(RemoteConfigConsts.VFID_DELETE_ACCOUNT_REGEX.key).replacePlaceholders(buildPlaceholdersMap()).also {
        MyVFLog.debug("RemoteConfig", "getVfidDeleteAccountRegex() -> $it")
    }
}
//endregion

//region Datadog
fun getDatadogWebConsoleErrorEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_DD_LOG_WEB_CONSOLE_ERROR.key).also {
        MyVFLog.debug("RemoteConfig", "ff_dd_log_web_console_error_enabled() -> $it")
    }
}

fun getDatadogWebContentEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_DD_LOG_WEB_CONTENT.key).also {
        MyVFLog.debug("RemoteConfig", "ff_dd_log_web_content_enabled() -> $it")
    }
}

fun getDatadogLogLevel(): String {
    // The level is returned as a plain String. Any mapping to an actual log level happens wherever
    // the caller uses it.
    return getString(RemoteConfigConsts.FF_DATADOG_LOG_LEVEL.key).also {
        MyVFLog.debug("RemoteConfig", "ff_dd_log_level() -> $it")
    }
}

fun getDatadogRemoteSampleRate(): Double {
    // getDouble's value is returned without clamping, so a stored value outside any expected
    // sampling range reaches the caller unchanged.
    return getDouble(RemoteConfigConsts.FF_DATADOG_REMOTE_SAMPLE_RATE.key).also {
        MyVFLog.debug("RemoteConfig", "config_dd_log_remote_sample_rate() -> $it")
    }
}

fun getDatadogLogEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_DATADOG_LOG.key).also {
        MyVFLog.debug("RemoteConfig", "ff_dd_log_enabled() -> $it")
    }
}
//endregion

//region SPID
fun getSPIDFlowEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_SPID_FLOW.key).also {
        MyVFLog.debug("RemoteConfig", "getSPIDFlowEnabled() -> $it")
    }
}
//endregion

fun getSmartBackupLandingPageUrl(): String {
    // Same substitution as getVfidDeleteAccountRegex: the stored string may hold placeholders,
    // which are resolved with a freshly built map before logging and returning.
    return getString(RemoteConfigConsts.SMART_BACKUP_LANDING_CONTENT_URL.key)
        .replacePlaceholders(buildPlaceholdersMap()).also {
            MyVFLog.debug("RemoteConfig", "getSmartBackupLandingPageUrl() -> $it")
        }
}

fun getIdTaggingEnrichmentEnabled(): Boolean {
    return getBoolean(RemoteConfigConsts.FF_ID_TAGGING_ENRICHMENT.key).also {
        MyVFLog.debug("RemoteConfig", "getIdTaggingEnrichmentEnabled() -> $it")
    }
}

fun getMfaMaxFactors(): Long {
    // The count comes back as a Long with no bounds check here.
    return getLong("mfa_max_factors").also {
        MyVFLog.debug("RemoteConfig", "getMfaMaxFactors() -> $it")
    }
}

fun getTealiumAccountName(): String {
    // The account and profile names are separate keys read as plain strings, with no
    // normalisation.
    return getString(RemoteConfigConsts.ACCOUNT_NAME.key).also {
        MyVFLog.debug("RemoteConfig", "getTealiumAccountName() -> $it")
    }
}

fun getTealiumProfileName(): String {
    return getString(RemoteConfigConsts.PROFILE_NAME.key).also {
        MyVFLog.debug("RemoteConfig", "getTealiumProfileName() -> $it")
    }
}

@Suppress("UNCHECKED_CAST")
fun getIservicesAnchors(): List<AnchorDto>? {
    // The safe call before also means logging happens only when a value exists. A missing entry
    // returns null without writing any log line, unlike the other getters.
    return getValueByKey(
        "iservices_anchors",
        object : TypeToken<List<AnchorDto>>() {},
    )?.also {
        MyVFLog.debug("RemoteConfig", "getIservicesAnchors() -> $it")
    }
}
