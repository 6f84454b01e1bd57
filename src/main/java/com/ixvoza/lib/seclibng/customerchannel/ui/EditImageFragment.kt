/*
 * Lets the user edit one bug-report image chosen in the activity-scoped BugReportViewModel and
 * saves the result back there. onViewCreated wires the clicks, custom texts and toolbar, registers
 * this fragment as the image view's OnImageUpdates listener, disables both buttons and then loads
 * the image. Edits are reported through isImageHasChanges. Save passes editedBitmap to
 * viewModel.updateItem and goes back.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.BugReportViewModel
import com.ixvoza.lib.seclibng.customerchannel.utils.CustomStrings

class EditImageFragment : Fragment(), OnImageUpdates {

    companion object {
        const val TAG = "EditImageFragment"
    }

    /**
     * initImageView sets this to the new target bitmap handed to the image view. It stays null
     * when no image is selected, and then the save click does nothing.
     */
    var editedBitmap: Bitmap? = null

    private val viewModel: BugReportViewModel by activityViewModels()

    /**
     * Each lazy lookup caches its first result, including null, so none may be read before the
     * view exists. All are first read from onViewCreated.
     */
    private val saveButton by lazy {
        view?.findViewById<MaterialButton>(R.id.btn_save)
    }

    private val dismissButton by lazy {
        view?.findViewById<MaterialButton>(R.id.btn_dismiss)
    }

    private val expandedImageView by lazy {
        view?.findViewById<CustomImageView?>(R.id.iv_expanded_image)
    }

    private val description by lazy {
        view?.findViewById<TextView>(R.id.tv_edit_description)
    }

    private val toolbar by lazy {
        view?.findViewById<MaterialToolbar>(R.id.materialToolbar)
    }

    private fun bindToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back)
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun getSelectedBitmap(): Bitmap? {
        // The navigateToEditScreen value is the key of the chosen image in imagesBitmap. With no
        // key or no images, the result is null.
        if (viewModel.navigateToEditScreen.value != null) {
            return viewModel.imagesBitmap.value?.get(viewModel.navigateToEditScreen.value!!)
        }
        return null
    }

    private fun initImageView() {
        getSelectedBitmap()?.let { selectedImage ->
            val originalBitmap = selectedImage.copy(Bitmap.Config.ARGB_8888, true)
            val targetBitmap =
                Bitmap.createBitmap(
                    originalBitmap.width,
                    originalBitmap.height,
                    originalBitmap.config!!
                )
            expandedImageView?.setNewImage(targetBitmap, originalBitmap)
            editedBitmap = targetBitmap
        }
    }

    private fun setCustomTexts() {
        saveButton?.setTextIfCustom(R.string.smapi_bug_report_edit_image_save)
        description?.setTextIfCustom(R.string.smapi_bug_report_edit_image_description)
        CustomStrings.applyIfCustomString(
            R.string.smapi_bug_report_edit_image_title
        ) {
            toolbar?.title = it
        }
        dismissButton?.setTextIfCustom(R.string.smapi_bug_report_edit_image_undo)
    }

    private fun setUpClickListeners() {
        saveButton?.setOnClickListener {
            editedBitmap?.let { editedBitmap ->
                viewModel.updateItem(editedBitmap)
                requireActivity().onBackPressed()
            }
        }
        dismissButton?.setOnClickListener {
            expandedImageView?.undo()
        }
    }

    override fun isImageHasChanges(hasChanges: Boolean) {
        saveButton?.isEnabled = hasChanges
        dismissButton?.isEnabled = hasChanges
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.smapi_fragment_edit_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners()
        setCustomTexts()
        bindToolbar()
        expandedImageView?.setOnImageUpdates(this)
        // Save and undo start disabled until the image view reports a change. This runs before
        // initImageView, so it cannot override a report made while the image loads.
        isImageHasChanges(false)
        initImageView()
    }
}
