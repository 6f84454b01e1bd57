/*
 * Runs the checks that open a document or barcode capture step and reports the step's outcome
 * through the activity-scoped MiSnapWorkflowViewModel. onViewCreated reads the step settings held
 * by the view model, picks the licence feature from the use case, and on each path posts one
 * workflow error and stops: a settings error, a licence error or the camera error. The companion
 * turns a review condition and an orientation into the JSON that a screen's workflow settings are
 * stored as.
 */
package com.lanlazo.misnap.workflow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicenseUtil
import com.lanlazo.misnap.core.MiSnapFeature
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The capture screen of a document step. It needs a licence that covers document (or barcode) analysis; the
 * camera capture itself is not available in this build, so a licensed step ends with a camera error.
 */
class DocumentAnalysisFragment : Fragment() {

    enum class ReviewCondition { ALWAYS, WARNINGS, NEVER }

    @Serializable
    class WorkflowSettings(
        val reviewCondition: ReviewCondition? = null,
        val requestedOrientation: Int? = null,
    )

    /**
     * kotlinx.serialization leaves out values equal to their defaults unless told otherwise, so
     * null arguments are dropped: buildWorkflowSettings() gives {} and (WARNINGS, 1) gives
     * {"reviewCondition":"WARNINGS","requestedOrientation":1}, the key resolveOrientation looks
     * for.
     */
    companion object {
        /** The screen's settings as the JSON that MiSnapSettings.Workflow.add takes. */
        @JvmStatic
        fun buildWorkflowSettings(
            reviewCondition: ReviewCondition? = null,
            requestedOrientation: Int? = null,
        ): String = Json.encodeToString(WorkflowSettings.serializer(), WorkflowSettings(reviewCondition, requestedOrientation))
    }

    /**
     * Scoped to the activity, so this screen posts into the same instance that the other screens
     * and the activity use.
     */
    private val viewModel: MiSnapWorkflowViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MiSnapWorkflowViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = viewModel.settingsLiveData().value
        if (settings == null) {
            viewModel.postWorkflowError(requireContext(), MiSnapWorkflowError.SettingState)
            return
        }
        val feature = if (settings.useCase == MiSnapSettings.UseCase.BARCODE) MiSnapFeature.BARCODE else MiSnapFeature.DOCUMENT_ANALYSIS
        try {
            LicenseUtil.checkFeature(settings.license, feature.id)
            // An expired licence is raised as the same LicenseException as a missing feature, so
            // both reach the one catch and become a License error.
            if (LicenseUtil.isLicenseExpired(settings.license)) throw LicenseException("License expired")
        } catch (e: LicenseException) {
            viewModel.postWorkflowError(requireContext(), MiSnapWorkflowError.License(e.message ?: "License refused"))
            return
        }
        viewModel.postWorkflowError(requireContext(), MiSnapWorkflowError.Camera)
    }
}
