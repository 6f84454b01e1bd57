/*
 * Prepares the summary screen content and the analytics for an MFA step. Content and action take
 * the step as an MFAStep constant name, while tracking takes an MFAStep. updateStepContent writes
 * into a private MutableMFASummaryUiState, and uiState exposes that same object read-only, so the
 * screen sees every update. buildTrackerState turns a step into a page name and attributes that
 * both tracking methods send.
 */
package it.vodafone.my190.multifactorauth.ui.summary

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.TrackerState
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject

@HiltViewModel
class MFASummaryViewModel @Inject constructor(
    private val tealiumTracker: TealiumTracker
) : ViewModel() {

    companion object {
        private val className = MFASummaryViewModel::class.simpleName
    }

    private var mutableUiState = MutableMFASummaryUiState()
    val uiState: MFASummaryUiState = mutableUiState

    /**
     * Returns null for any step without a page name, which makes both tracking methods do nothing
     * for it; SUMMARY_DUPLICATED_NUMBER, for example, yields null.
     */
    private fun buildTrackerState(step: MFAStep, isLoginWithMFA: Boolean): TrackerState? {
        val pageName = when (step) {
            MFAStep.SUMMARY_ACTIVATION -> "2FA:Confirmation:Activated"
            MFAStep.SUMMARY_SETTINGS_ADD_NUMBER -> "2FA:Confirmation:Added number"
            MFAStep.SUMMARY_SETTINGS_CHANGE_NUMBER -> "2FA:Confirmation:Changed number"
            MFAStep.SUMMARY_MAX_AUTHORIZED_NUMBERS -> "2FA:Error:Limit number exceeded"
            else -> null
        } ?: return null
        val data = hashMapOf(
            "page.attributes.journeyName" to "2FA",
            "page.attributes.journeyType" to "Journey",
            "page.category.subCategory1" to (if (isLoginWithMFA) "2FA Login" else "2FA")
        )
        // The limit step is tagged as a Settings error page with error attributes and an error
        // event name; every other tracked step is tagged as Configuration.
        if (step == MFAStep.SUMMARY_MAX_AUTHORIZED_NUMBERS) {
            data["page.category.subCategory2"] = "Settings"
            data["page.attributes.pageError"] = "Limit authorized number added"
            data["event.eventInfo.eventName"] = "page_error"
            data["event.category.eventName"] = "Error"
        } else {
            data["page.category.subCategory2"] = "Configuration"
        }
        return TrackerState("2FA", pageName, data)
    }

    /**
     * The limit, duplicate and generic-error steps quit the flow, and every other step ends it;
     * valueOf throws IllegalArgumentException if step is not the name of an MFAStep constant.
     */
    fun actionForStep(step: String): MFAAction = if (MFAStep.valueOf(step) == MFAStep.SUMMARY_MAX_AUTHORIZED_NUMBERS ||
        MFAStep.valueOf(step) == MFAStep.SUMMARY_DUPLICATED_NUMBER ||
        MFAStep.valueOf(step) == MFAStep.SUMMARY_GENERIC_ERROR
    ) MFAAction.QUIT else MFAAction.END

    fun updateStepContent(step: String, phoneNumber: String) {
        mutableUiState.updateForStep(MFAStep.valueOf(step), phoneNumber)
    }

    /**
     * Sends the page data through trackEvent with a label chosen by step: "Continua" for
     * activation, "Annulla" for the limit error and "Chiudi" otherwise; returns null when the step
     * is not tracked.
     */
    fun trackPage(step: MFAStep, isLoginWithMFA: Boolean) = buildTrackerState(step, isLoginWithMFA)?.let {
        tealiumTracker.trackEvent(it.pageName, when (step) {
            MFAStep.SUMMARY_ACTIVATION -> "Continua"
            MFAStep.SUMMARY_MAX_AUTHORIZED_NUMBERS -> "Annulla"
            else -> "Chiudi"
        }, it.section, it.data)
    }

    /**
     * Sends the same page name, section and data through trackPageWithData, or returns null for an
     * untracked step.
     */
    fun trackEvent(step: MFAStep, isLoginWithMFA: Boolean) = buildTrackerState(step, isLoginWithMFA)?.let { tealiumTracker.trackPageWithData(it.pageName, it.section, it.data) }
}
