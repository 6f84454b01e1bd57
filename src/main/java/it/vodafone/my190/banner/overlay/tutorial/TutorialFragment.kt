/*
 * Shows a paged tutorial in an overlay dialog and tracks each step the user reaches. The tracker
 * state comes from the fragment arguments set by newInstance. The page listener keeps
 * viewModel.currentIndex in step with the visible page, so getTrackingAction names the right step.
 * Dismissing records a fixed version string as the latest tutorial viewed and passes the fragment
 * to the LiveEventManager.
 */
package it.vodafone.my190.banner.overlay.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorrania.foundation.ui.tutorialView.TutorialCustomView
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.R
import it.vodafone.my190.databinding.TutorialFragmentBinding
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.overlay.OverlayDialogInterface
import it.vodafone.my190.storage.StorageManager
import javax.inject.Inject

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment(), OverlayDialogInterface {

    @Inject
    lateinit var liveEventManager: LiveEventManager

    override fun isIdle(): Boolean = false
    override fun isNotBlocked(): Boolean = true
    private val viewModel: TutorialViewModel by viewModels()
    /**
     * Falls back to Impostazioni:Tutorial when the argument is missing, while requireArguments
     * throws if the fragment has no arguments at all.
     */
    private val trackerState: String by lazy {
        requireArguments().getString(TRACKER_STATE_ARG, "Impostazioni:Tutorial")
    }
    override fun onBackPressed() = dismiss()
    override fun dismiss(hasToTagging: Boolean) {
        StorageManager.getInstance().latestTutorialVersionViewed = "14.4.0"
        liveEventManager.setOverlay(this)
    }

    private lateinit var tutorialView: TutorialCustomView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            TutorialFragmentBinding.bind(this).run {
                setViewModel(this@TutorialFragment.viewModel)
                // Must be set here because onViewCreated, which runs after onCreateView, uses it.
                tutorialView = customView
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tutorialView.setOnPageChangedListener { position ->
            if (position != 0 || viewModel.currentIndex != 0) {
                viewModel.currentIndex = position
                trackView()
            }
        }
    }

    override fun getTrackingCategory(): String = "Tutorial"

    override fun getTrackingAction(): String {
        // Steps are one-based: with trackerState Tutorial and index 2, this gives Tutorial:Step3.
        return "$trackerState:Step${viewModel.currentIndex + 1}"
    }

    override fun getLayoutId() = R.layout.tutorial_fragment

    companion object {
        private const val TRACKER_STATE_ARG = "trackerStateArg"
        fun newInstance(trackerState: String): TutorialFragment {
            return TutorialFragment().apply {
                arguments = Bundle().apply {
                    putString(TRACKER_STATE_ARG, trackerState)
                }
            }
        }
    }
}
