/*
 * Hosts a banner overlay whose bound view model supplies the list, header image and tracking
 * texts. onCreateView binds the layout and turns the app bar's collapse offset into a scale value.
 * onViewCreated then observes the view model: each emission rebuilds the list adapter, fires page
 * tracking or rebinds the header. A close event, a back press and dismiss all end in the same
 * close path: a "Close" action is tracked and the fragment is passed to liveEventManager.
 */
package it.vodafone.my190.banner.overlay.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonIOException
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.banner.overlay.header.OverlayHeaderBindingModel
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel
import it.vodafone.my190.databinding.FragmentBannerOverlayBinding
import it.vodafone.my190.overlay.OverlayDialogInterface
import kotlin.math.abs

@AndroidEntryPoint
class BannerOverlayFragment: Hilt_BannerOverlayFragment(), OverlayDialogInterface {
    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_banner_overlay

    private lateinit var binding: FragmentBannerOverlayBinding

    val viewModel: BannerOverlayViewModel by viewModels()

    override fun getTrackingCategory(): String? = null

    override fun getTrackingAction(): String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binds the view inflated by the base class rather than inflating a new one; the !! throws
        // if the base returns null.
        binding = FragmentBannerOverlayBinding.inflate(super.onCreateView(inflater, container, savedInstanceState)!!)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.setViewModel(viewModel)

        // Example: with totalScrollRange 200 and verticalOffset -50, scale is 1 - 0.25 = 0.75.
        // postValue hands the value to the main thread, so values posted rapidly may merge into
        // one update.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Fraction of the app bar that is still expanded
            viewModel.scale.postValue(1f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange))
        }
        return binding.root
    }

    override fun isIdle(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupAccessibility()
    }

    /**
     * The background image is announced with the close-button role description, so screen readers
     * present it as a way to close the overlay.
     */
    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(binding.backgroundImage, object :
            AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = getString(R.string.dialog_overlay_close_button_role)
            }
        })
    }

    fun observeViewModel() {
        viewModel.apply {
            // Every emission builds a new adapter rather than updating the old one. Both halves of
            // the pair are read null-safely, so a null pair gives the adapter nulls.
            overlay.observe(viewLifecycleOwner){ overlayPair ->
                binding.recyclerView.adapter = BannerOverlayListAdapter(
                	overlayPair?.first,
	                viewModel.userUseCase,
	                overlayPair?.second,
	                viewLifecycleOwner,
	                this@BannerOverlayFragment::dismiss,
	                tealiumTracker,
	                deepLinkExecutor,
	                viewModel.getOverlayUseCase)
            }
            // The title tracks the page only while body has no value. Once a body is present, the
            // body observer does the page tracking instead, with its extra attribute.
            title.observe(viewLifecycleOwner){ title ->
	            if(viewModel.body.value == null && title != null) {
		            val trackMap = hashMapOf(
			            "page.category.subCategory1" to "Sales",
			            "page.category.subCategory2" to "Overlay")
		            val trackUrl = "HomeOverlay:$title"
		            tealiumTracker.trackPageWithData("HomeOverlay", trackUrl, trackMap)
	            }
            }
            body.observe(viewLifecycleOwner){ body ->
                if(body != null) {
                    val map = hashMapOf(
                            "page.category.subCategory1" to "Sales",
                            "page.category.subCategory2" to "Overlay")
                    // The overlay attribute is added only when description has a value. If Gson
                    // fails with JsonIOException, the error is logged and the page is still
                    // tracked without that attribute.
                    viewModel.description.value?.let {
                        try {
                            val gson = Gson()
                            map["page.attributes.overlay"] = gson.toJson(BannerData.TargetDataModel(it, body))
                        } catch (e: JsonIOException) {
                            MyVFLog.error(e.message)
                        }
                    }
                    tealiumTracker.trackPageWithData("HomeOverlay", "HomeOverlay:" + viewModel.title.value, map)
                }
            }
            imageUrl.observe(viewLifecycleOwner) { imageUrl ->
	            if(imageUrl != null){
		            binding.headerView.bind(OverlayHeaderBindingModel(imageUrl.toBannerData(), tealiumTracker))
	            }
            }
            // The event's value is ignored; any emission dismisses the overlay.
            closeEvent.observe(viewLifecycleOwner){ event ->
                dismiss()
            }
        }
    }

    override fun isNotBlocked(): Boolean = true

	override fun onBackPressed() {
		dismiss()
	}
	
    /**
     * Tracks the "Close" action on page "Overlay" whatever hasToTagging is. It then passes this
     * fragment to liveEventManager.setOverlay.
     */
    override fun dismiss(hasToTagging: Boolean) {
        tealiumTracker.trackActionWithPage(
                TrackerConstants.Action.create("Close"),
                "Overlay", null)
	    liveEventManager.setOverlay(this)
    }
}
