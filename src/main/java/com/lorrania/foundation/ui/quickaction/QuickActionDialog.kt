/*
 * Shows a QuickAction, passed in as a Serializable argument, as a Material bottom sheet. The
 * sheet's header, colors, height and drag behaviour follow that action and a QuickActionViewModel
 * built from it. onCreateView builds the view model first, then wires LiveData observers to the
 * header views and inserts the caller's custom content view; sizing and sheet behaviour wait for
 * the dialog's show callback, when the bottom-sheet frame exists. Close clicks, back presses,
 * drags to hidden and outside taps each write a dismiss state into the view model, and onDismiss
 * hands that state to dismissListener. The custom view cannot go into a Bundle, so it is parked in
 * QuickAction.instances across recreation.
 */
package com.lorrania.foundation.ui.quickaction

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrania.foundation.R
import com.lorrania.foundation.databinding.LayoutQuickActionBinding
import com.lorrania.foundation.interfaces.RequestPermissionResult
import kotlin.math.min

class QuickActionDialog : BottomSheetDialogFragment() {

    lateinit var quickActionViewModel: QuickActionViewModel
    /**
     * Content placed in the sheet's container; it is assigned only in restoreCustomView, from
     * QuickAction.instances under the action's instanceKey.
     */
    private var customView: QuickActionViewInterface? = null

    private lateinit var binding: LayoutQuickActionBinding

    /**
     * Receives the results forwarded from onRequestPermissionsResult; while it is null the results
     * stop at the fragment.
     */
    private var permissionResult: RequestPermissionResult? = null

    /**
     * Read once from the arguments set by newInstance; the cast is non-null, so reading this on an
     * instance created without those arguments throws.
     */
    private val quickAction: QuickAction by lazy {
        arguments?.getSerializable(QUICK_ACTION_KEY) as QuickAction
    }

    /**
     * Called with this dialog when the back arrow is tapped. Like dismissListener, it lives only
     * on this instance and is not put into the arguments, so a fragment recreated by the system
     * starts with both unset.
     */
    var secondaryClickListener: ((QuickActionDialog) -> Unit)? = null
    var dismissListener: ((QuickActionDismissState) -> Unit)? = null

    // Lifecycle methods
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onCreateView, which already called restoreCustomView and removed the map
        // entry, so in the usual order this call finds nothing and leaves customView unchanged.
        restoreCustomView(quickAction)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The custom view cannot be written to the Bundle, so it is parked in the shared
        // QuickAction.instances map under the action's key; with no instanceKey nothing is parked
        // and the recreated dialog has no custom view.
        quickAction.instanceKey?.let { key -> QuickAction.instances[key] = customView }
    }

    private fun restoreCustomView(quickAction: QuickAction) {
        quickAction.instanceKey?.let { key ->
            if (QuickAction.instances.containsKey(key)) {
                customView = QuickAction.instances[key]
                QuickAction.instances.remove(key)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment creates its dialog after onCreate, so setting the style here makes it
        // apply to the bottom-sheet window.
        setStyle(STYLE_NORMAL, R.style.MVA10QuickActionDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutQuickActionBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        restoreCustomView(quickAction)
        // Must exist before the observers, color lookups and custom-view checks that follow, all
        // of which read it.
        quickActionViewModel = QuickActionViewModel(quickAction)

        configureQuickActionViews(binding)
        observeQuickActionState(binding)
        addCustomView(binding, customView, inflater, container)
        // The fragment's dialog already exists when onCreateView runs, so the show listener can be
        // attached here; sizing waits for it because the sheet frame and its measured height are
        // only there once shown.
        setupShowListener(quickAction, binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.QuickActionDialogAnimation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the state recorded by the close icon, back key, drag or cancel handlers.
        dismissListener?.invoke(quickActionViewModel.getDismissStateOrOther())
    }

    private fun setupShowListener(quickAction: QuickAction, binding: LayoutQuickActionBinding) {
        dialog?.setOnShowListener { di ->
            onDialogShown(quickAction, this, binding, di)
        }
    }

    private fun onDialogShown(
        action: QuickAction,
        bottomSheetFragment: QuickActionDialog,
        binding: LayoutQuickActionBinding,
        di: DialogInterface,
    ) {
        val dialog = di as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.let {
            // Cleared so the main view's own background resource, set in
            // configureQuickActionViews, is what shows instead of the sheet frame's default.
            it.background = null

            val displayMetrics = DisplayMetrics()
            val windowManager = it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            // On API 30 and later the context's display, when present, overwrites the metrics from
            // the deprecated defaultDisplay call; older versions keep those.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val realDm = it.context.display
                realDm?.getRealMetrics(displayMetrics)
            }

            // Example: a 2000 px tall display with maxHeightPercent 0.8 gives 1600, and a sheet
            // measured at 1800 px is cut to 1600; a percent of 1.2 gives 2400, which min brings
            // back to 2000, so the cap never exceeds the display.
            val calculated = (displayMetrics.heightPixels * action.maxHeightPercent).toInt()
            val safeMax = min(displayMetrics.heightPixels, calculated)

            // Material 1.4 has no BottomSheetBehavior.setMaxHeight, so a taller sheet is capped
            // through its own height.
            if (it.height > safeMax) {
                it.layoutParams = it.layoutParams.apply { height = safeMax }
            }

            // A negative fixedHeight turns this off. Otherwise it is a fraction of the resources'
            // display height, which can differ from the real metrics above: 0.5 on a 2000 px
            // height gives a minimum of 1000 px.
            if (action.fixedHeight >= 0) {
                val h = resources.displayMetrics.heightPixels * action.fixedHeight
                binding.quickActionMainView.minimumHeight = h.toInt()
            }

            bottomSheetFragment.configureBottomSheet(dialog, action, it)
        }
    }

    // Function configuration and initialization
    private fun configureQuickActionViews(binding: LayoutQuickActionBinding) {
        quickActionViewModel.titleData.observe(viewLifecycleOwner) { newTitle ->
            binding.quickActionMainTitle.text = newTitle
        }

        // A non-null title view replaces the default title row; null hides the container and shows
        // the default row. The height is set after addView, which gives the view layout params
        // when it had none.
        quickActionViewModel.customTitleLayoutData.observe(viewLifecycleOwner) { customTitleLayoutView: CustomTitleLayoutViewInterface? ->
            customTitleLayoutView?.let {
                val titleView = it.titleView
                binding.customTitleLayoutContainer.addView(titleView)

                titleView.layoutParams = titleView.layoutParams.apply {
                    height =
                        titleView.resources.getDimensionPixelOffset(R.dimen.quick_action_title_layout_container_max_height)
                }

                binding.customTitleLayoutContainer.visibility = View.VISIBLE
                binding.defaultTitleLayout.visibility = View.GONE
            } ?: run {
                binding.customTitleLayoutContainer.visibility = View.GONE
                binding.defaultTitleLayout.visibility = View.VISIBLE
            }
        }
        // getTextColor gives a color resource id, resolved once here and used for the title and as
        // an SRC_IN tint on both icons, so the icons take that color whatever their own.
        val color = ContextCompat.getColor(binding.root.context, quickActionViewModel.getTextColor())
        binding.quickActionMainView.setBackgroundResource(quickActionViewModel.getBackgroundResource())

        binding.apply {
            quickActionMainTitle.setTextColor(color)
            quickActionCloseIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            quickActionCloseIcon.setOnClickListener { onCloseIconClicked(this@QuickActionDialog, it) }

            quickActionBackArrow.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            quickActionBackArrow.setOnClickListener { onSecondaryIconClicked(this@QuickActionDialog, it) }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionResult?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun handleBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of back is marked. Returning false leaves the key unconsumed, so the
        // dialog still cancels on back, and handleOutsideCancel then sees ON_BACK_PRESSED and
        // keeps it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            quickActionViewModel.dismissState = QuickActionDismissState.ON_BACK_PRESSED
        }
        return false
    }

    private fun observeQuickActionState(binding: LayoutQuickActionBinding) {
        // The LiveData names don't match the views one to one: the back arrow follows visibleData,
        // the close icon contentVisibleData, and the whole header row closeIconVisibleData.
        observeBackArrowVisibility(binding)
        observeHeaderButton(binding)
        observeHeaderButtonVisibility(binding)
        observeCloseButtonVisibility(binding)
        observeHeaderSectionVisibility(binding)
        observeIsDraggable(binding)
    }

    private fun observeCloseButtonVisibility(binding: LayoutQuickActionBinding) {
        quickActionViewModel.contentVisibleData.observe(viewLifecycleOwner) {
            binding.quickActionCloseIcon.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeBackArrowVisibility(binding: LayoutQuickActionBinding) {
        quickActionViewModel.visibleData.observe(viewLifecycleOwner) {
            binding.quickActionBackArrow.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeHeaderButton(binding: LayoutQuickActionBinding) {
        quickActionViewModel.getHeaderButton().observe(viewLifecycleOwner) { headerBtn ->
            headerBtn?.let {
                binding.quickActionHeaderBtn.text = it.title

                // With no action the button is colored like the title; with one it takes
                // action_text_color.
                when (it.action) {
                    null -> {
                        val color =
                            ContextCompat.getColor(
                                binding.root.context,
                                quickActionViewModel.getTextColor()
                            )
                        binding.quickActionHeaderBtn.setTextColor(color)
                    }
                    else -> {
                        val color =
                            ContextCompat.getColor(binding.root.context, R.color.action_text_color)
                        binding.quickActionHeaderBtn.setTextColor(color)
                    }
                }

                binding.quickActionHeaderBtn.setOnClickListener { view ->
                    onHeaderButtonClick(it, view)
                }
            }
        }
    }

    private fun observeHeaderButtonVisibility(binding: LayoutQuickActionBinding) {
        quickActionViewModel.headerButtonVisibleData.observe(viewLifecycleOwner) {
            binding.quickActionHeaderBtn.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeHeaderSectionVisibility(binding: LayoutQuickActionBinding) {
        quickActionViewModel.closeIconVisibleData.observe(viewLifecycleOwner) {
            binding.quickActionHeader.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeIsDraggable(binding: LayoutQuickActionBinding) {
        quickActionViewModel.draggable.observe(viewLifecycleOwner) {
            // The bell shows only when the draggable LiveData is true and the action is closeable.
            // The main view is then pushed down by the bell margin dimension, which falls back to
            // 0 when there is no context.
            if (it && quickAction.closeable) {
                binding.quickActionBell.visibility = View.VISIBLE
                val marginTopToBell = context?.resources?.getDimension(com.lorrania.foundation.R.dimen.quick_action_bell_margin)?.toInt() ?: 0
                binding.quickActionMainView.setTopMargin(marginTopToBell)
            } else {
                binding.quickActionBell.visibility = View.GONE
                binding.quickActionMainView.setTopMargin(0)
            }
        }
    }

    private fun addCustomView(
        binding: LayoutQuickActionBinding,
        quickActionView: QuickActionViewInterface?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        quickActionView?.let {
            // createView may return null, in which case nothing is added and the margin and
            // padding changes are skipped.
            val view = it.createView(inflater, container, this@QuickActionDialog)
            view?.let { currentView ->
                if (quickActionViewModel.isRemoveHorizontalMargins()) {
                    // Edits the container's LinearLayout params in place before the view is added,
                    // so the new margins apply at the next layout; the cast requires the container
                    // to sit in a LinearLayout.
                    with(binding.quickActionContainer.layoutParams as LinearLayout.LayoutParams) {
                        marginStart = 0
                        marginEnd = 0
                    }
                }
                if (!quickActionViewModel.isBottomPaddingEnabled()) {
                    // Only the bottom padding is zeroed; the other three sides keep their current
                    // values.
                    binding.quickActionContainer.setPadding(
                        binding.quickActionContainer.paddingLeft,
                        binding.quickActionContainer.paddingTop,
                        binding.quickActionContainer.paddingRight,
                        0
                    )
                }
                binding.quickActionContainer.addView(currentView)
            }
        }
    }


    // Internal functions interactivity
    private fun onCloseIconClicked(
        quickActionDialog: QuickActionDialog,
        view: View
    ) {
        // Set before any listener runs, so onDismiss reports the close icon even when the listener
        // is what dismisses. With no clickListener the dialog dismisses itself; a listener
        // receives the dialog instead.
        quickActionViewModel.dismissState = QuickActionDismissState.ON_CLOSE_ICON_CLICKED
        quickAction.clickListener?.invoke(this@QuickActionDialog) ?: run {
            quickActionDialog.dismiss()
        }
    }

    private fun onSecondaryIconClicked(
        quickActionDialog: QuickActionDialog,
        view: View
    ) {
        secondaryClickListener?.invoke(this@QuickActionDialog)
    }

    private fun onHeaderButtonClick(headerBtn: QuickActionHeaderButton, view: View) {
        headerBtn.action?.invoke()
    }

    private fun configureBottomSheet(
        bottomSheetDialog: BottomSheetDialog,
        action: QuickAction,
        bottomSheet: FrameLayout,
    ) {
        bottomSheetDialog.setCanceledOnTouchOutside(action.canceledOnTouchOutside)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = action.draggable
        // Reaching STATE_HIDDEN is recorded as a drag dismissal, and handleOutsideCancel keeps
        // this state instead of replacing it.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        quickActionViewModel.dismissState =
                            QuickActionDismissState.ON_DIALOG_DRAGGED_TO_DISMISS
                    }
                }
            }
        })

        bottomSheetDialog.setOnKeyListener { di, keyCode, event -> handleBackKey(di, keyCode, event) }

        // A cancel can come from an outside tap, from back or from drag-to-hide;
        // handleOutsideCancel tells them apart by the state the key listener or the sheet callback
        // already set.
        bottomSheetDialog.setOnCancelListener { handleOutsideCancel(it) }
    }

    private fun handleOutsideCancel(di: DialogInterface) {
        val current = quickActionViewModel.dismissState
        // Example: back sets ON_BACK_PRESSED, the dialog cancels and the state stays; a tap
        // outside with no earlier mark becomes ON_OUTSIDE_CLICKED.
        if (current != QuickActionDismissState.ON_BACK_PRESSED &&
            current != QuickActionDismissState.ON_DIALOG_DRAGGED_TO_DISMISS
        ) {
            quickActionViewModel.dismissState = QuickActionDismissState.ON_OUTSIDE_CLICKED
        }
    }

    private fun View.setTopMargin(topMargin: Int) {
        // Assumes LinearLayout params; reassigning layoutParams makes the view request a new
        // layout with the new top margin.
        val params = this.layoutParams as LinearLayout.LayoutParams
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
        this.layoutParams = params
    }

    // Public methods
    fun setBackArrowVisible(isVisible: Boolean) {
        // quickActionViewModel is created in onCreateView, so these public setters throw if called
        // before the view exists.
        quickActionViewModel.setVisible(isVisible)
    }

    fun setCloseButtonVisible(isVisible: Boolean) {
        quickActionViewModel.setContentVisible(isVisible)
    }

    fun setTitle(title: String) {
        quickActionViewModel.setTitle(title)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns without showing when the manager already holds a fragment with this tag, so
        // repeated calls with one tag don't stack dialogs.
        val existingFragment = manager.findFragmentByTag(tag)
        if (existingFragment != null) return
        super.show(manager, tag)
    }

    companion object {
        private const val QUICK_ACTION_KEY = "quick_action_key"

        /**
         * The QuickAction travels as a Serializable argument, so it is rebuilt from the Bundle
         * when the fragment is recreated; listeners have to be set on the returned instance.
         */
        fun newInstance(quickAction: QuickAction) = QuickActionDialog()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(QUICK_ACTION_KEY, quickAction)
                }
            }
    }

}
