/*
 * Drives the screens inside a QuickActionDialog. navigateTo takes each MFAStep and first pops the
 * back stack where the step asks for it. It then adjusts the dialog (closing, back arrow,
 * dismissibility, close button) and finally pushes a matching fragment into the dialog's
 * container. The dialog and its child FragmentManager are held weakly, so once they are gone each
 * call skips that work.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.manager

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanlazo.misnap.R
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import com.lorrania.foundation.ui.quickaction.setOnClickListener
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import it.vodafone.common.animations.slideFromLeftAnimation
import it.vodafone.common.animations.slideFromRightAnimation
import it.vodafone.my190.multifactorauth.ui.info.MFAInfoFragment
import it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyFragment
import it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageFragment
import it.vodafone.my190.multifactorauth.ui.login.MFALoginFragment
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionFragment
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpFragment
import it.vodafone.my190.multifactorauth.ui.summary.MFASummaryFragment
import it.vodafone.my190.multifactorauth.utils.MFAAdditionalData
import it.vodafone.my190.tealium.TealiumTracker
import java.lang.ref.WeakReference

class MFANavigationManager @AssistedInject constructor(
    @Assisted dialog: QuickActionDialog,
    @Assisted private val actionLaunchTargetAnchor: (() -> Unit)?,
    val tealiumTracker: TealiumTracker
) {
    /**
     * Held weakly, and the child fragment manager is read from it only once, below. Each later use
     * re-reads the reference and skips work on null.
     */
    private val dialogRef: WeakReference<QuickActionDialog> = WeakReference(dialog)
    private val fragmentManagerRef: WeakReference<FragmentManager?> =
        WeakReference(dialogRef.get()?.childFragmentManager)

    /**
     * buildStep runs before createFragment, so pops and dialog settings are applied before any new
     * transaction. Steps for which createFragment returns null change only the dialog and the back
     * stack.
     */
    fun navigateTo(step: MFAStep, additionalData: MFAAdditionalData?) {
        buildStep(step)
        createFragment(step, additionalData)?.let { showFragment(it) }
    }

    // Steps that must not be interrupted make the bottom sheet non-dismissible.
    private fun QuickActionDialog.configureBottomSheet(step: MFAStep) {
        // For example, SUMMARY_ACTIVATION gives false, which turns off outside taps, cancelling
        // and dragging. LOGIN gives true.
        val dismissible =
            step != MFAStep.DURING_LOGIN && step != MFAStep.SUMMARY_ACTIVATION && step != MFAStep.SUMMARY_SETTINGS_CHANGE_NUMBER && step != MFAStep.SUMMARY_SETTINGS_ADD_NUMBER
        (dialog as? BottomSheetDialog)?.let { bsd ->
            bsd.setCanceledOnTouchOutside(dismissible)
            bsd.setCancelable(dismissible)

            bsd.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.also { layout ->
                BottomSheetBehavior.from(layout).isDraggable = dismissible
            }
        }
    }

    private fun QuickActionDialog.showBack(step: MFAStep) {
        // The listener is set again on every step. A click hides the arrow and pops one back stack
        // entry.
        setBackArrowVisible(step == MFAStep.OTHER_NUMBER_SUBSCRIPTION || step == MFAStep.OTHER_NUMBER_ADD)
        setOnClickListener {
            setBackArrowVisible(false)
            fragmentManagerRef.get()?.popBackStack()
        }
    }

    private fun QuickActionDialog.handleDialogClosing(step: MFAStep) {
        when (step) {
            // LEAVE_FLOW only dismisses. FLOW_COMPLETED dismisses first and then runs the target
            // action.
            MFAStep.LEAVE_FLOW -> this.dismiss()

            MFAStep.FLOW_COMPLETED -> {
                this.dismiss()
                actionLaunchTargetAnchor?.invoke()
            }

            else -> Unit
        }
    }

    private fun popFragments(step: MFAStep) {
        when (step) {
            MFAStep.ON_STEP_BEFORE -> fragmentManagerRef.get()?.popBackStack()

            // With flags 0, the entries above the one named MFANumberSelectionFragment.getTag()
            // are popped, and that entry stays.
            MFAStep.POP_TO_NUMBER_SELECTION -> fragmentManagerRef.get()
                ?.popBackStack(MFANumberSelectionFragment.getTag(), 0)

            else -> Unit
        }
    }

    private fun showFragment(fragment: Fragment) {
        fragmentManagerRef.get()?.beginTransaction()?.apply {
            // slideFromRightAnimation supplies enter and exit, and slideFromLeftAnimation supplies
            // popEnter and popExit.
            setCustomAnimations(
                slideFromRightAnimation.first, slideFromRightAnimation.second,
                slideFromLeftAnimation.first, slideFromLeftAnimation.second
            )
            replace(
                it.vodafone.my190.R.id.quick_action_dialog_view_container,
                fragment
            )
            // The entry is named by the fragment's simple class name. commit is asynchronous, so
            // the fragment is not yet attached when navigateTo returns.
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun QuickActionDialog.setHeaderVisibility(step: MFAStep) {
        // LOGIN_ERROR gets the close button but no fragment from createFragment, so on that step
        // only the dialog changes.
        setCloseButtonVisible(step == MFAStep.LOGIN || step == MFAStep.LOGIN_ERROR || step == MFAStep.LANDING)
    }

    /**
     * OTP_VALIDATION passes the phone number and factorId from additionalData, and the summaries
     * pass the step and the phone number. Unlisted steps such as LEAVE_FLOW or DURING_LOGIN give
     * null, so nothing is pushed.
     */
    private fun createFragment(step: MFAStep, additionalData: MFAAdditionalData?): Fragment? = when (step) {
        MFAStep.NUMBER_SELECTION_PROTECTED,
        MFAStep.NUMBER_SELECTION_AUTHORIZED,
        MFAStep.NUMBER_SELECTION_ADD_NUMBER,
        MFAStep.NUMBER_SELECTION_UPDATE_MAIN_NUMBER -> MFANumberSelectionFragment.newInstance(step)

        MFAStep.OTHER_NUMBER_ADD,
        MFAStep.OTHER_NUMBER_SUBSCRIPTION -> MFAInsertManuallyFragment.newInstance()

        MFAStep.OTP_VALIDATION -> MFAOtpFragment.newInstance(
            additionalData?.phoneNumberWhereToReceiveOtp, additionalData?.factorId
        )

        MFAStep.LOGIN -> MFALoginFragment.newInstance()

        MFAStep.SUMMARY_ACTIVATION,
        MFAStep.SUMMARY_SETTINGS_CHANGE_NUMBER,
        MFAStep.SUMMARY_SETTINGS_ADD_NUMBER,
        MFAStep.SUMMARY_MAX_AUTHORIZED_NUMBERS,
        MFAStep.SUMMARY_DUPLICATED_NUMBER,
        MFAStep.SUMMARY_GENERIC_ERROR -> MFASummaryFragment.newInstance(step, additionalData?.phoneNumberWhereToReceiveOtp)

        MFAStep.INFO_STEP -> MFAInfoFragment.newInstance()

        MFAStep.LANDING -> MFALandingPageFragment.create()

        else -> null
    }

    /**
     * Pops run whenever the fragment manager is reachable. The dialog settings that follow are
     * skipped once the dialog reference is cleared.
     */
    private fun buildStep(step: MFAStep) = popFragments(step).also {
        dialogRef.get()?.apply {
            handleDialogClosing(step)
            showBack(step)
            configureBottomSheet(step)
            setHeaderVisibility(step)
        }
    }
}
