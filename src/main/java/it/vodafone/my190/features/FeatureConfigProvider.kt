package it.vodafone.my190.features

import it.vodafone.my190.mobileservices.remoteconfig.getDatadogLogEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getDatadogLogLevel
import it.vodafone.my190.mobileservices.remoteconfig.getDatadogRemoteSampleRate
import it.vodafone.my190.mobileservices.remoteconfig.getDatadogWebConsoleErrorEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getDatadogWebContentEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getEnrichmentPlusEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getIdLoginEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getIdTaggingEnrichmentEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getLoginWithMFAEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getMagnoliaFlowEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getOnboardingUserNoItem
import it.vodafone.my190.mobileservices.remoteconfig.getRetrieveAllBannersEnabled
import it.vodafone.my190.mobileservices.remoteconfig.getSPIDFlowEnabled

// Feature values: most are read from remote config, the others are fixed locally


fun getRemoteConfigString(): String {
    // remote value is read from remote config
    val remoteValue = getDatadogLogLevel()

    // Passed through unchanged, with no default or check added here. The generic name hides that
    // this is the Datadog log level.
    return remoteValue
}

/**
 * Despite the generic name, this is the Datadog remote sample rate, returned with no range check
 * or clamping.
 */
fun getRemoteConfigDouble(): Double {
    // remote value is read from remote config
    val remoteValue = getDatadogRemoteSampleRate()

    return remoteValue
}

fun isDatadogLogEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue = getDatadogLogEnabled()

    return remoteValue
}

fun isEnrichmentPlusEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue = getEnrichmentPlusEnabled()

    return remoteValue
}

// fixed locally, not read from remote config
fun isLocalFeatureEnabled() = false

/**
 * Nothing is cached in this file, so every call asks the getter again and two calls may return
 * different values.
 */
fun isIdLoginEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue = getIdLoginEnabled()

    return remoteValue
}

fun isIdTaggingEnrichmentEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue = getIdTaggingEnrichmentEnabled()

    return remoteValue
}

// fixed locally, not read from remote config
fun isSecondLocalFeatureEnabled() = false

fun isMagnoliaFlowEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue =getMagnoliaFlowEnabled()

    return remoteValue
}

fun isLoginWithMFAEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue =getLoginWithMFAEnabled()

    return remoteValue
}

fun isOnboardingUserNoItem(): Boolean {
    // remote value is read from remote config
    val remoteValue = getOnboardingUserNoItem()

    return remoteValue
}

fun isRetrieveAllBannersEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue =getRetrieveAllBannersEnabled()

    return remoteValue
}

fun isESimSwapSpidEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue =getSPIDFlowEnabled()


    return remoteValue
}

fun isDatadogWebConsoleErrorEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue = getDatadogWebConsoleErrorEnabled()

    return remoteValue
}

fun isDatadogWebContentEnabled(): Boolean {
    // remote value is read from remote config
    val remoteValue = getDatadogWebContentEnabled()

    return remoteValue
}

// fixed locally, not read from remote config
fun isAlwaysOnFeatureEnabled() = true

// The names the features are asked by

fun isMagnoliaEnabled() = isMagnoliaFlowEnabled()

fun isIdentityProviderEnabled() = isIdLoginEnabled()

fun isMfaEnabled() = isLoginWithMFAEnabled()

fun isBannerGenerationEnabled() = isRetrieveAllBannersEnabled()

// eSIM swap: the SPID flow decides the flow
fun isRemoteFlagM() = isESimSwapSpidEnabled()

fun isLogcatEnabled() = isDatadogLogEnabled()

// fixed locally, not read from remote config
fun isZeroRatingEnabled() = true

fun isUrlWhitelistBypassed() = false

fun isLoginRequestSuppressed() = false

fun isAccountDeactivationDisabled() = false

fun isESimSwapJunctionEnabled() = true

fun isEsimInfoCardEnabled() = true

fun isBannerV2Enabled() = true

fun isCredentialsLoginV2Enabled() = true

fun isNetworkEnrichmentLoginV2Enabled() = true

fun isEnrichmentOnWifiEnabled() = false

fun isOverlayConfigEnabled() = true

fun isOverlayUserMatchingEnabled() = true
