package it.vodafone.my190.login.identityprovider.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorType
import it.vodafone.my190.login.identityprovider.views.models.IdLoginError
import it.vodafone.my190.login.identityprovider.views.models.IdLoginErrorType
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tealium.model.TrackActionData

/**
 * Helper responsible for building and dispatching all Tealium tracking events
 * for the ID-Login junction page and biometric flow.
 */
class IdLoginJunctionPageTaggingHelper(
    private val tealiumTracker: TealiumTracker,
) {

    // ─────────────────────────────────────────────────────────────────────────
    // Tag-map builders — each map starts from the default tags and overrides
    // the page sub-categories.
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Default tags: consumer category, sub-category 1 = "biometry loader".
     */
    private fun defaultTags(): HashMap<String, String> = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "biometry loader",
    )

    /** Biometry settings tags: sub-category 1 = "login", sub-category 2 = "Impostazioni Biometria". */
    private fun biometrySettingsTags(): HashMap<String, String> = defaultTags().apply {
        // putAll replaces the default sub-category 1 because the keys match. Each call returns a
        // new map, so callers can change it without touching other tag sets.
        putAll(
            hashMapOf(
                "page.category.subCategory1" to "login",
                "page.category.subCategory2" to "Impostazioni Biometria",
            )
        )
    }

    /** Error — SDK initialization failure. */
    fun sdkInitErrorTags(): HashMap<String, String> = defaultTags().apply {
        // Both sub-categories are overridden, so only primaryCategory remains from the defaults.
        putAll(
            hashMapOf(
                "page.category.subCategory1" to "Error",
                "page.category.subCategory2" to "SDK initialization",
            )
        )
    }

    /** Error — rooted device. */
    fun rootedDeviceErrorTags(): HashMap<String, String> = defaultTags().apply {
        putAll(
            hashMapOf(
                "page.category.subCategory1" to "Error",
                "page.category.subCategory2" to "Rooted Device",
            )
        )
    }

    /** Error — unknown / fallback. */
    fun unknownErrorTags(): HashMap<String, String> = defaultTags().apply {
        putAll(
            hashMapOf(
                "page.category.subCategory1" to "Error",
                "page.category.subCategory2" to "Unknown",
            )
        )
    }

    /**
     * Junction page: sub-category 2 = "junction page".
     */
    fun junctionPageTags(): HashMap<String, String> = defaultTags().apply {
        // Sub-category 1 keeps its default "biometry loader", as it does in loaderTags.
        putAll(hashMapOf("page.category.subCategory2" to "junction page"))
    }

    /**
     * Loader screen: sub-category 2 = "loader".
     */
    fun loaderTags(): HashMap<String, String> = defaultTags().apply {
        putAll(hashMapOf("page.category.subCategory2" to "loader"))
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Junction page
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Junction page button click.
     *
     * @param buttonText text of the clicked button, used as the tracked action
     */
    fun trackJunctionButton(buttonText: String) {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join("login:biometry junction"),
            action = TrackerConstants.Action.join(buttonText),
            state = TrackerConstants.State.join("login:biometry junction"),
            additionalContextData = junctionPageTags(),
        )
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Error page (SDK init failure / rooted device)
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Build the TrackActionData for an error-button click.
     * The [buttonText] is used as the tracked action as is.
     */
    fun buildErrorTrackData(buttonText: String, errorType: IdLoginError): TrackActionData {
        val tags: HashMap<String, String>
        val pageName: String
        // Only IdLoginErrorType values are tracked on the "Error" page, and every one of them
        // other than GENERIC_ERROR gets the rooted device tags. Any other IdLoginError is tracked
        // as "Biometria:Error" with the junction page tags.
        if (errorType is IdLoginErrorType) {
            // Generic SDK init failure → SDK initialization tags, otherwise rooted device tags
            tags = if (errorType == IdLoginErrorType.GENERIC_ERROR) sdkInitErrorTags() else rootedDeviceErrorTags()
            pageName = "Error"
        } else {
            tags = junctionPageTags()
            pageName = "Biometria:Error"
        }
        // The action is passed as is here, whereas trackJunctionButton passes it through
        // Action.join.
        return TrackActionData(
            page = TrackerConstants.Page.join(pageName),
            action = buttonText,
            state = TrackerConstants.State.join(pageName),
            additionalContextData = tags
        )
    }

    /**
     * Tracks the "Biometria:Error" page with the message matching [errorType].
     *
     * @param errorType Specific error type from Biometria:Error category
     */
    fun trackBiometricsError(errorType: BiometricsErrorType) {
        // This when is an expression over an enum, so a new BiometricsErrorType will not compile
        // until it gets a message here. Both lockout kinds share one message.
        val errorMessage = when (errorType) {
            BiometricsErrorType.LOCKOUT, BiometricsErrorType.PERMANENT_LOCKOUT -> "Hai effettuato troppi tentativi"
            BiometricsErrorType.BIOMETRICS_NOT_ENROLLED -> "Non hai ancora impostato la biometria"
            BiometricsErrorType.UNKNOWN -> "Purtroppo a causa di un problema tecnico non siamo riusciti ad attivare la biometria."
        }
        // Same page error attributes as trackErrorPage, but built on the biometry settings tags,
        // so sub-category 1 is "login" rather than "biometry loader".
        tealiumTracker.trackPageWithData(
            page = TrackerConstants.Page.join("Biometria:Error"),
            state = TrackerConstants.State.join("Biometria:Error"),
            additionalContextData = biometrySettingsTags() + hashMapOf<String, String>(
                "page.attributes.pageError" to errorMessage,
                "page.attributes.pageErrorCode" to "",
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error",
            )
        )
    }

    /**
     * Tracks the "Error" page for the given error state, adding the page error
     * attributes to [additionalData].
     */
    fun trackErrorPage(
        errorState: IdLoginJunctionPageUiState.Error,
        additionalData: HashMap<String, String>
    ) {
        // Map plus builds a new map, so the caller's additionalData is left unchanged. On a shared
        // key the error attributes win. A null taggingErrorMessage falls back to the state's
        // description.
        tealiumTracker.trackPageWithData(
            page = TrackerConstants.Page.join("Error"),
            state = TrackerConstants.State.join("Error"),
            additionalContextData = additionalData + hashMapOf<String, String>(
                "page.attributes.pageError" to (errorState.taggingErrorMessage ?: errorState.description),
                "page.attributes.pageErrorCode" to "",
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error",
            )
        )
    }

    /**
     * Biometria:Error page button click, tracked with the biometry settings tags.
     */
    fun trackBiometryErrorButton(buttonText: String) {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join("Biometria:Error"),
            action = buttonText,
            state = TrackerConstants.State.join("Biometria:Error"),
            additionalContextData = biometrySettingsTags(),
        )
    }

    /**
     * Send the error-button click event for a given error type.
     *
     * @param buttonText The button text as it appears in the UI
     */
    fun trackErrorButton(buttonText: String, errorType: IdLoginError) {
        // Reuses buildErrorTrackData so the click is tracked on the same page, with the same tags,
        // that the builder picks for errorType.
        val trackData = buildErrorTrackData(buttonText, errorType)
        tealiumTracker.trackEvent(
            page = trackData.page,
            action = trackData.action,
            state = trackData.state,
            additionalContextData = trackData.additionalContextData,
        )
    }
}
