/*
 * Shows the captured image for review and lets the user either accept it or retake it. When the
 * view is created, it reads the shared workflow settings and current result from the
 * activity-scoped view model. It decides whether to manage screen orientation, and if so applies
 * the requested orientation and remembers the previous one. That previous orientation survives
 * configuration changes through the saved-state bundle. It is put back when navigation leaves this
 * destination or when the view is destroyed. The two buttons either clear the result and navigate
 * to retake, or post it as the final result and navigate on. Navigation failures are reported to
 * the view model.
 */
package com.lanlazo.misnap.workflow.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MibiData
import com.lanlazo.misnap.workflow.MiSnapFinalResult
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.R
import com.lanlazo.misnap.workflow.databinding.ReviewBinding
import com.lanlazo.misnap.workflow.util.BundleUtil
import com.lanlazo.misnap.workflow.util.ViewBindingUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Fragment to allow user to confirm capture
 */
@Suppress("Unused")
class ReviewFragment : Fragment(R.layout.misnap_fragment_review) {

    /**
     * Settings Container
     */
    @Serializable
    class WorkflowSettings(
            val handleOrientation: Boolean? = null
    ) {
        /**
         * Equality and the hash code depend only on handleOrientation, so two settings objects
         * with the same flag are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WorkflowSettings) {
                return false
            }
            return handleOrientation == other.handleOrientation
        }

        override fun hashCode(): Int = handleOrientation?.hashCode() ?: 0

        // Settings are printed as their JSON form
        override fun toString(): String = Json.encodeToString(this)
    }

    companion object {

        /**
         * Settings default
         */
        fun createDefaultSettings() = WorkflowSettings(    // Tag 'handleOrientation' set to
            handleOrientation = true                       // true to lock and/or unlock screen
        )                                                  // during Misnap workflow
    }

    private val session = MibiData.currentSession()
    /**
     * Computed on first access, which happens in onViewCreated. If the navigation controller can't
     * be found, the label is null and the per-destination settings lookup is skipped.
     */
    private val destinationLabel by lazy {
        try { findNavController().currentDestination?.label?.toString() } catch (t: Throwable) {
            null
        }
    }

    /**
     * Holds the activity's orientation from before this fragment changed it. It stays null when no
     * change was made, which makes restoring a no-op.
     */
    private var previousOrientation: Int? = null
    private var shouldHandleOrientation: Boolean = true
    /**
     * Restores the orientation once navigation reaches a destination whose label differs from this
     * fragment's.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            if(destination.label != destinationLabel) {
                this.restoreOrientation()
            }
        }

    /**
     * Scoped to the activity, so this fragment shares settings and results with the other
     * fragments hosted there.
     */
    private val viewModel: MiSnapWorkflowViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MiSnapWorkflowViewModel::class.java)
    }
    internal val binding: ReviewBinding by ViewBindingUtil.binding(this, ReviewBindingFactory)

    /**
     * The flag is resolved in a fixed order: first the view model's JSON settings for this
     * destination, then the "handleOrientation" argument, then the default (true). For example, if
     * the JSON exists but omits the flag, it decodes to null and the bundle argument is used
     * instead.
     */
    private fun resolveHandleOrientation(
            viewModelSettings: MiSnapSettings,
            destinationName: String?
    ): Boolean? {
        return (
                // First check view model data
                destinationName?.let { destination ->
                    viewModelSettings.workflow.getSettingsJson(destination)?.let {
                        Json.decodeFromString<WorkflowSettings>(it)
                    }
                }

                        // Then check bundle
                ).let {
                    it?.handleOrientation
                } ?: run {
            BundleUtil.getBoolean(
                    "handleOrientation",
                    arguments
            ) ?: run {
                ReviewFragment.createDefaultSettings().let {
                    it.handleOrientation
                }
            }
        }
    }

    /**
     * Persists the pre-change orientation so the fragment still knows what to restore after it is
     * recreated.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        previousOrientation?.let {
            bundle.putInt("orientationKey", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the orientation saved before a configuration change
        savedInstanceState?.let {
            if (it.containsKey("orientationKey")) {
                // Read before the settings block, so the orientation check below only overwrites
                // this value when a new change is actually made.
                previousOrientation = it.getInt("orientationKey")
            }
        }

        // Get settings from view model
        viewModel.settingsLiveData().value.let { settings ->
            if (settings == null) {
                // Settings are missing, report a workflow error
                viewModel.postWorkflowError(requireContext(), MiSnapWorkflowError.SettingState)
            } else {

                // Remember handle orientation
                resolveHandleOrientation(
                        settings,
                        destinationLabel
                )?.let {
                    // A null result leaves the field at its initial true.
                    shouldHandleOrientation = it
                }

                // Now modify screen settings (if necessary)
                if (shouldHandleOrientation) {
                    // The listener is added only when orientation is handled, which matches its
                    // removal in onDestroyView.
                    try { findNavController().addOnDestinationChangedListener(destinationListener) } catch (t: Throwable) {
                    }

                    // Allow Misnap to control device orientation (per settings)
                    com.lanlazo.misnap.workflow.WorkflowSettings.resolveOrientation(
                        settings.workflow,
                        settings.useCase
                    )?.let {
                        val requestedOrientation = it.toInt()
                        // The original orientation is recorded only when the request really
                        // differs. If the activity is already in the target orientation, there is
                        // nothing to restore later.
                        if (requireActivity().requestedOrientation != requestedOrientation) {
                            previousOrientation = requireActivity().requestedOrientation
                            requireActivity().requestedOrientation = requestedOrientation
                        }
                    }
                }

                // The buttons are wired only when settings exist; after a settings error they stay
                // inactive.
                binding.satisfiedButton.setOnClickListener { onSatisfiedClicked(it) }
                binding.retakeButton.setOnClickListener { onRetakeClicked(it) }
            }
        }

        // Get result from view model
        val result = viewModel.currentResult()
        // Only barcode, document and face results produce an image; any other or missing result
        // leaves the image view untouched.
        if (result != null) {
            if (result is MiSnapFinalResult.BarcodeSession) {
                showResultImage(result.jpegImage)
            } else if (result is MiSnapFinalResult.DocumentSession) {
                showResultImage(result.jpegImage)
            } else if (result is MiSnapFinalResult.FaceSession) {
                showResultImage(result.jpegImage)
            }
        }
    }

    private fun showResultImage(result: ByteArray) {
        // If the bytes can't be decoded, decodeByteArray returns null, which clears the image
        // view.
        BitmapFactory.decodeByteArray(result, 0, result.size)
                .let {
                    binding.reviewImage.setImageBitmap(it)
                }
    }

    override fun onResume() {
        super.onResume()
        // Announced on every resume, so screen-reader users hear it again after returning to this
        // screen.
        view?.announceForAccessibility(getString(R.string.misnapWorkflowReviewFragmentAccessibilityMessage))
    }

    private fun restoreOrientation() {
        // Skipped during a configuration change, so the locked orientation carries over to the
        // recreated fragment.
        if (!requireActivity().isChangingConfigurations) {
            previousOrientation?.let {
                requireActivity().requestedOrientation = it
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (shouldHandleOrientation) {
            try {
                findNavController().removeOnDestinationChangedListener(destinationListener)
            } catch (exception: Exception) {
                // Reached only if removing the listener throws; the orientation is then restored
                // directly.
                this.restoreOrientation()
            }
        }
    }

    /**
     * Discard the result and call NavController navigateRetake
     */
    private fun onRetakeClicked(view: View) {

        // The event and the retaken flag are recorded before navigating, so they stay set even if
        // navigation fails.
        session.addEvent("SRFRA")
        session.setRetaken(true)

        // The result is cleared before navigating, so the camera screen starts without the
        // rejected capture.
        try {
            // Remove result
            viewModel.updateCurrentResult(null)

            // Navigate to camera retake
            findNavController().navigate(R.id.navigateRetake)
        } catch (exception: Exception) {
            Log.e("ReviewScreen", "Nav Graph Error", exception)
            // The error carries this fragment's class, its instance hash and the attempted action,
            // so listeners can tell where navigation failed.
            viewModel.postNavigationError(
                NavigationError(
                    exception,
                    ReviewFragment::class.java,
                    hashCode(),
                    NavigationAction.Review.NavigateRetake
                )
            )
        }
    }

    /**
     * Call NavController navigateSatisfied
     */
    private fun onSatisfiedClicked(view: View) {
        // The current result is moved to the final result: first cleared, then posted. With no
        // current result, nothing is posted but navigation still happens.
        try {

            // Get result
            viewModel.currentResult()?.let {

                // Clear any previous results
                viewModel.updateCurrentResult(null)

                // Set result
                viewModel.postFinalResult(it)
            }

            // Navigate on satisfied
            findNavController().navigate(R.id.navigateSatisfied)
        } catch (exception: Exception) {
            Log.e("ReviewScreen", "Nav Graph Error", exception)
            viewModel.postNavigationError(
                NavigationError(
                    exception,
                    ReviewFragment::class.java,
                    hashCode(),
                    NavigationAction.Review.NavigateSatisfied
                )
            )
        }
    }
}
