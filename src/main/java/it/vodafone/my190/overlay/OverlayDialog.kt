/*
 * Hosts a stack of child pages inside one overlay and keeps a parallel stack of integer styles
 * that drives the view model's styling and its hidden flag. newInstance stores the first page, and
 * onViewCreated adds it once the view exists. navigateTo hides or removes the top page, adds the
 * next one and pushes its style. onBackPressed lets the top page claim the back press; otherwise
 * it removes that page and pops its style, and with only one page left it asks for the overlay to
 * close. Child BaseFragments receive the view model's title and hidden data as they attach.
 */
package it.vodafone.my190.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.flutter.embedding.engine.FlutterEngineCache
import it.vodafone.common.MyVFLog
import it.vodafone.common.animations.slideFromLeftAnimation
import it.vodafone.common.animations.slideFromRightAnimation
import it.vodafone.my190.R
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.databinding.DialogOverlayBinding
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.hybrid.HybridFragment
import it.vodafone.my190.overlay.viewmodels.OverlayViewModel
import it.vodafone.my190.smartpowerconsumption.presentation.SmartPowerConsumptionFragment
import it.vodafone.my190.speedtest.presentation.SpeedTestFragment
import it.vodafone.my190.speedtest.presentation.Wifi7Fragment
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.mynews.views.MyVfNewsContainerListener
import java.util.LinkedList
import javax.inject.Inject

@AndroidEntryPoint
class OverlayDialog : Hilt_OverlayDialog(), OverlayDialogInterface, FragmentOnAttachListener {

    @Inject
    lateinit var liveEventManager: LiveEventManager

    @Inject
    lateinit var tealiumTracker : TealiumTracker

    private val viewModel by viewModels<OverlayViewModel>()

    /**
     * Holds one style per page. addStackEntry appends the base style at the tail, where it stays
     * as last. Pages opened by navigateTo push to and pop from the head, so peek gives the current
     * style and last gives the base.
     */
    private val backStack: LinkedList<Int> = LinkedList()
    /**
     * Read from arguments once and then cached, so removing ARG_TAG later does not change it for
     * this instance.
     */
    private val tagArgument: String? by lazy { arguments?.getString(ARG_TAG) }
    /**
     * The base style; it is 1 when there are no arguments or no ARG_STYLE entry.
     */
    private val styleArgument: Int by lazy { arguments?.getInt(ARG_STYLE, 1) ?: 1 }
    private var binding: DialogOverlayBinding? = null
    /**
     * The page to show first; it is held only in this field, not in the arguments bundle.
     */
    private var pendingPage: Fragment? = null
    /**
     * Counts the styles pushed above the base entry. popStackEntry never goes below zero, so the
     * base style is never popped.
     */
    private var stackDepth = 0

    companion object {
        private val TAG = OverlayDialogInterface::class.java.simpleName

        private const val ARG_TAG = "ARG_TAG"
        private const val ARG_STYLE = "ARG_STYLE"

        /**
         * The page is added in onViewCreated only if tag is non-empty. style becomes the base
         * style, and if its 0x10 bit is set the overlay is blocked.
         */
        fun newInstance(page: Fragment, tag : String?, style : Int): OverlayDialog =
            OverlayDialog().apply {
                arguments = bundleOf(
                    ARG_STYLE to style,
                    ARG_TAG to tag
                )
                setPendingPage(page)
            }
    }

    /**
     * hidden becomes true whenever at least one page sits above the base. For example, base [32]
     * plus a push of 5 gives [5, 32] with depth 1, and the styles of 5 are applied.
     */
    private fun pushStackEntry(style: Int) {
        backStack.push(style)
        viewModel.applyStyles(style)
        stackDepth++
        viewModel.hidden.value = stackDepth > 0
    }

    private fun setPendingPage(page: Fragment?) {
        pendingPage = page
    }

    /**
     * Needs binding, so it must run after onCreateView has set it. The close button gets the back
     * role; the content container and the logo get the close role.
     */
    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(binding!!.closeButton, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = getString(R.string.dialog_overlay_back_button_role)
            }
        })
        ViewCompat.setAccessibilityDelegate(binding!!.contentContainer, object  : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = getString(R.string.dialog_overlay_close_button_role)
            }
        })
        ViewCompat.setAccessibilityDelegate(binding!!.logoImage, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = getString(R.string.dialog_overlay_close_button_role)
            }
        })
    }

    /**
     * With ARG_TAG removed, a recreated instance reads a null tag and adds no page. In this
     * instance the lazy tag is already cached, so clearing pendingPage is what stops a second add
     * if the view is built again.
     */
    private fun clearPendingArguments(){
        arguments?.remove(ARG_TAG)
        pendingPage = null
    }

    /**
     * Undoes one pushStackEntry and reapplies the style now at the head. For example, [5, 32] at
     * depth 1 becomes [32], the styles of 32 are applied and hidden turns false. At depth 0 it
     * only resets hidden.
     */
    private fun popStackEntry() {
        if (stackDepth > 0) {
            stackDepth--
            backStack.pop()
            if (backStack.isNotEmpty()) {
                viewModel.applyStyles(backStack.peek() ?: 1)
            }
        }

        viewModel.hidden.value = stackDepth > 0
    }

    /**
     * This receives any navigation request
     * @param fragment to be shown
     * @param tag of fragment
     */
    fun navigateTo(fragment: Fragment, tag: String, style: Int, clearTopOnStack: Boolean) {
        MyVFLog.debug(TAG, "navigateTo() called with: fragment = [$fragment], tag = [$tag]")

        val transaction = childFragmentManager.beginTransaction().setReorderingAllowed(true)

        // When there is no page yet, the fragment is simply added and no style is pushed.
        if (childFragmentManager.fragments.isNotEmpty()) {
            childFragmentManager.fragments.lastOrNull()?.let {
                if (clearTopOnStack) {
                    /**
                     * pop history
                     */
                    popStackEntry()
                    transaction.remove(it)
                } else {
                    transaction.hide(it)
                }

                //add next to stack unless clearedContext
                if (!clearTopOnStack || childFragmentManager.fragments.size != 1) {
                    pushStackEntry(style)
                }
            }
        }

        // the base style 32 slides the pages in
        if(backStack.last == 32){
            transaction.setCustomAnimations(slideFromRightAnimation.first, slideFromRightAnimation.second)
        }
        // Any previous top page was hidden or removed in this same transaction, so only the new
        // page is shown.
        transaction.add(R.id.body, fragment, tag)
            .commit()
    }

    /**
     * Specializes the back pressed for this menu.
     * It depends on the fragment position in te stack:
     * - If 1st we close the modal
     * - If > 1st we close the latest and show the prior one
     */
    override fun onBackPressed() {
        MyVFLog.debug(TAG, "onBackPressed() called")
        var isHandled = false

        val fragments = childFragmentManager.fragments
        if (fragments.size > 0) {
            val currentFragment =
                fragments[fragments.size - 1]
            // The checks below claim the back press in order, and the first match wins. A news
            // container that can still navigate takes it with no change to the style stack.
            if (currentFragment is MyVfNewsContainerListener && currentFragment.canNavigate()) {
                isHandled = true
            } else if (currentFragment is HybridFragment && currentFragment.handleBackPressed()) {
                // The web page went back inside itself. The fragment stays, yet one style entry is
                // still dropped.
                popStackEntry()
                isHandled = true
            }
            else if(currentFragment is SpeedTestFragment){
                popStackEntry()
                // Back is passed as a route pop to the Flutter engine cached under this id, and
                // the fragment is not removed. If no engine is cached, only the style stack
                // changes.
                FlutterEngineCache.getInstance().get("speedTestEngineId")?.let { engine ->
                    engine.navigationChannel?.let{ channel ->
                        channel.popRoute()
                    }
                }
                isHandled = true
            } else if(currentFragment is Wifi7Fragment){
                popStackEntry()
                // Same as the speed test case, using this page's own engine id.
                FlutterEngineCache.getInstance().get("wifiSevenEngineId")?.let { engine ->
                    engine.navigationChannel?.let{ channel ->
                        channel.popRoute()
                    }
                }
                isHandled = true
            }
            else if(currentFragment is SmartPowerConsumptionFragment){
                popStackEntry()
                // Same as the speed test case, using this page's own engine id.
                FlutterEngineCache.getInstance().get("smartPowerConsumptionEngineId")?.let { engine ->
                    engine.navigationChannel?.let{ channel ->
                        channel.popRoute()
                    }
                }
                isHandled = true
            } else if (currentFragment is BaseFragment && !currentFragment.isSwipeEnabled()) {
                isHandled = true
            }

            /**
             * Navigate to prior fragment in stack
             */
            if(!isHandled){
                // Only a lone page falls through to closing the overlay.
                if (fragments.size > 1) {
                    val transaction = childFragmentManager.beginTransaction().setReorderingAllowed(true)

                    // Pages leave with the reverse slide when the base style is 32.
                    if(backStack.last == 32){
                        transaction.setCustomAnimations(slideFromLeftAnimation.first, slideFromLeftAnimation.second)
                    }
                    fragments[fragments.size - 1]?.let(transaction::remove)
                    fragments[fragments.size - 2]?.let(transaction::show)
                    transaction.commit()

                    /**
                     * pop history
                     * also revert parameters for styling
                     */
                    popStackEntry()
                    isHandled = true
                }
            }
        }

        /**
         * If not handled before this is the last fragment in the stack
         * should close it
         */
        if (!isHandled && viewModel.visible.value == true) {
            dismiss(false)
        }
    }

    fun getFragmentCount(): Int {
        return childFragmentManager.fragments.size
    }

    /**
     * Appends to the tail without changing stackDepth, so this entry counts as the base and
     * popStackEntry leaves it in place.
     */
    fun addStackEntry(style : Int){
        viewModel.applyStyles(style)
        backStack.add(style)
    }

    /**
     * Registered in onCreate, so it runs for every child, including the first page. Each
     * BaseFragment shares the view model's title and hidden data. Any failure is logged and does
     * not stop the attach.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        MyVFLog.debug(TAG, "onAttachFragment() called with: childFragment = [$fragment]")
        /**
         * Inject data in all the fragments
         */
        try {
            if (fragment is BaseFragment) {
                fragment.setTitleData(viewModel.title)
                fragment.setProgressData(viewModel.hidden)
            }
        } catch (e: Exception) {
            MyVFLog.w(TAG, e.message, e)
        }
    }

    /**
     * Closing is handed to liveEventManager.setOverlay with this overlay. Tracking is sent only
     * when asked; onBackPressed passes false.
     */
    override fun dismiss(hasToTagging: Boolean) {
        liveEventManager.setOverlay(this)
        if (hasToTagging)
            tealiumTracker.trackEvent("Overlay", "Close", "Overlay", HashMap())
    }

    /**
     * A null visible value counts as not idle.
     */
    override fun isIdle(): Boolean {
        return viewModel.visible.value == false
    }

    /**
     * Checks every entry, the base included. For example, 32 (0x20) passes and 17 (0x11) blocks.
     */
    override fun isNotBlocked(): Boolean {
        // a style with bit 0x10 set blocks the overlay
        backStack.forEach {
            if ((it and 0x10) == 16)
                return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added before any child attaches, so onAttachFragment also sees the first page.
        childFragmentManager.addFragmentOnAttachListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layout = DialogOverlayBinding.inflate(inflater, container, false)
        layout.lifecycleOwner = viewLifecycleOwner
        layout.setOverlayViewModel(viewModel)
        layout.setOverlayDialogInterface(this)
        binding = layout
        // The base style is added here, so the stack has an entry before navigateTo or
        // onBackPressed reads backStack.last.
        addStackEntry(styleArgument)
        return binding!!.root
    }

    override fun onDestroy() {
        MyVFLog.debug(TAG, "onDestroy() called")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.removeFragmentOnAttachListener(this)
    }

    override fun onDetach() {
        MyVFLog.debug(TAG, "onDetach() called")
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tagArgument?.takeIf{ it.isNotEmpty() }?.let {
            // The page is added under this dialog's own tag, not the tag argument.
            // commitAllowingStateLoss lets the add proceed even after state has been saved.
            pendingPage?.let { page ->
                childFragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.body, page, this.tag)
                    .commitAllowingStateLoss()

                // For a HybridFragment, the page's URL is sent with the tracking event; other
                // pages send an empty map.
                val data = HashMap<String, String>()
                (pendingPage as? HybridFragment)
                    ?.let { hybridFragment -> data["URL"] = hybridFragment.getUrlFromArgs() }

                tealiumTracker.trackPageWithData("Overlay", "Overlay", data)
            }
            // Runs whenever the tag is non-empty, even if there is no pending page.
            clearPendingArguments()
        }

        setupAccessibility()
    }
}
