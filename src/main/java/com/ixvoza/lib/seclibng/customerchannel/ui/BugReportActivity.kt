/*
 * Shows a bug report form where the user types a description, attaches images from the picker or a
 * preloaded bitmap, opens an image for editing and submits. The activity passes every user action
 * to BugReportViewModel and only renders what that view model's observable fields emit: the image
 * list, add-button state, size errors, edit navigation and the success dialog. Views are looked up
 * lazily, so setContentView in onCreate must run before bindViews and the later setup steps touch
 * them. Each label first gets its resource text and is then overwritten when CustomStrings holds a
 * custom version.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.components.CustomerChannelComponentImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.BugReportManagerImp
import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.BugReportViewModel
import com.ixvoza.lib.seclibng.customerchannel.ui.recyclerview.RecyclerViewAdapter
import com.ixvoza.lib.seclibng.customerchannel.utils.CustomStrings
import com.ixvoza.lib.seclibng.customerchannel.utils.LocaleService

internal class BugReportActivity : AppCompatActivity() {

    /**
     * The factory ignores the requested class and always builds BugReportViewModel from the shared
     * component's bug report handler and storage manager. The unchecked cast is therefore right
     * only for requests of that class.
     */
    private val viewModel: BugReportViewModel by viewModels {

        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BugReportViewModel(
                    CustomerChannelComponentImp.saveBugReportHandlerImp,
                    CustomerChannelComponentImp.customerStorageManager
                ) as T
            }
        }
    }


    /**
     * Nullable because the launcher is registered in onCreate; addImages does nothing while it is
     * still null.
     */
    private var contractLauncher: ActivityResultLauncher<String>? = null

    /**
     * GetContent lets the user pick one item that matches a MIME type and returns its Uri, or null
     * when the picker is cancelled.
     */
    private val contract = ActivityResultContracts.GetContent()

    /**
     * Each view is looked up on first use, which must come after setContentView. The !! throws if
     * the layout lacks the id.
     */
    private val submitButton by lazy { findViewById<MaterialButton>(R.id.submitBtn)!! }
    private val issueMessageEditText by lazy { findViewById<EditText>(R.id.editTextDescription)!! }
    private val addImgBtn by lazy { findViewById<MaterialButton>(R.id.addImgBtn)!! }
    private val tvMaxImagesCount by lazy { findViewById<TextView>(R.id.tv_label_max_images_count)!! }
    private val tvMaxImageSizeError by lazy { findViewById<TextView>(R.id.tv_error_max_size)!! }
    private val emptyPlaceHolderGroup by lazy { findViewById<Group>(R.id.group_placeholder)!! }


    /**
     * Routes adapter clicks by the id of the clicked child view to removal or editing of the image
     * at that position, and ignores other ids. It is declared before adapter because property
     * initializers run in order and adapter captures it at construction.
     */
    private val itemClickListener: (Int, View) -> Unit = { position, view ->
        when (view.id) {
            R.id.removeBtn -> {
                viewModel.removeImage(position)
            }

            R.id.editedBtn -> {
                viewModel.navigateToEditScreen(position)
            }
        }
    }
    private val adapter = RecyclerViewAdapter(itemClickListener)

    /**
     * Handles the picker result. The size comes from the content provider, or 0 when unknown, and
     * the decoded bitmap or null goes to the view model. This also happens after a cancel, when
     * the Uri is null.
     */
    private val callback = ActivityResultCallback<Uri?> { fileUri ->
        val size: Long = imageSize(fileUri) ?: 0L
        val bitmap: Bitmap? = getBitmap(contentResolver, fileUri)
        viewModel.addImage(bitmap, size)
    }

    /**
     * Wraps the base context with the locale service before any resources load, so strings and
     * layouts follow the locale it picks.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleService.updateBaseContextLocale(newBase))
    }


    /**
     * Opens the picker limited to image MIME types; the result arrives in callback.
     */
    private fun addImages() {
        contractLauncher?.launch("image/*")
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews() {
        // Read once here; the counter, its updates and the length filter all use this value.
        val maxMessageCharacters = viewModel.maxMessageCharacters

        tvMaxImageSizeError.text =
            getString(R.string.smapi_bug_report_images_max_size, viewModel.maxImageSize)

        // Replaces the default text only when a custom string exists, formatted with the same size
        // value.
        tvMaxImageSizeError.setTextIfCustom(
            R.string.smapi_bug_report_images_max_size,
            viewModel.maxImageSize
        )

        tvMaxImagesCount.text =
            getString(R.string.smapi_bug_report_images_max_count, viewModel.maxImagesCount)

        tvMaxImagesCount.setTextIfCustom(
            R.string.smapi_bug_report_images_max_count,
            viewModel.maxImagesCount
        )


        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter




        val characters: TextView = findViewById<TextView>(R.id.textViewMaxCharacters)!!
        characters.text =
            getString(R.string.smapi_bug_report_description_characters, maxMessageCharacters)

        characters.setTextIfCustom(
            R.string.smapi_bug_report_description_characters,
            maxMessageCharacters
        )

        // The length filter caps both typing and pasting at the limit, so the remaining count
        // shown below does not drop under zero from user input.
        issueMessageEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                maxMessageCharacters
            )
        )


        // Keeps the scrolling description field from being intercepted by the parent until the finger is lifted
        issueMessageEditText.setOnTouchListener { v, event ->
            if (v.id == R.id.editTextDescription) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // The mask strips the pointer index bits, so the check matches a plain finger
                // lift.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to the EditText, so cursor placement and its own
            // scrolling still work.
            false
        }

        issueMessageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed before text changes
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // The remaining count is the limit minus the current length: with a limit of 500
                // and 120 characters typed, the label shows 380.
                val length = s?.length ?: 0
                characters.text =
                    getString(R.string.smapi_bug_report_description_characters, maxMessageCharacters - length)

                characters.setTextIfCustom(
                    R.string.smapi_bug_report_description_characters,
                    maxMessageCharacters - length
                )

                // Re-checked on every change so the submit button tracks the field.
                checkSubmitButtonShouldBeEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
                // No action needed after text changes
            }
        })



        findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.privacyLink)!!.setOnClickListener {
            openPrivacyPolicyLink()
        }


    }

    /**
     * Enables submit once the description has at least one character. Whitespace counts, and
     * images are not required.
     */
    private fun checkSubmitButtonShouldBeEnabled() {
        val descriptionEnterAtLeastOneChar = issueMessageEditText.text.isNotEmpty()
        submitButton.isEnabled = descriptionEnterAtLeastOneChar
    }


    /**
     * Hides the soft keyboard for the focused view; with no focused view nothing happens.
     */
    private fun closeKeyboard() {
        currentFocus?.let { view ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Decodes the picked image with ImageDecoder on API 28 and later, and with the older
     * MediaStore call below that. Any failure yields null, including a null Uri on the newer path.
     */
    private fun getBitmap(contentResolver: ContentResolver, fileUri: Uri?): Bitmap? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, fileUri!!))
            } else {
                MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the provider's SIZE column for the Uri and returns null for a null Uri, a failed query
     * or a null size. use closes the cursor.
     */
    private fun imageSize(uri: Uri?): Long? {
        if (uri == null) return null

        return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val size = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            if (cursor.isNull(size)) null else cursor.getLong(size)
        }
    }

    /**
     * Closes the keyboard, then swaps in the image editing fragment on the back stack so that Back
     * returns to the form.
     */
    private fun navigateToEditFragment() {
        closeKeyboard()

        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(
                R.id.fragment_container,
                EditImageFragment(),
                "EditImageFragment"
            ).commit()
    }

    /**
     * Opens the stored privacy URL in a Custom Tab. An invalid URL, a null, or no app able to show
     * the page are caught and ignored, which leaves the user on the form.
     */
    private fun openPrivacyPolicyLink() {
        val url = viewModel.getPrivacyPolicyUrl()
        if (url != null) {
            try {
                if (!URLUtil.isValidUrl(url)) {
                    throw IllegalArgumentException("Url is not valid")
                }
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.data = Uri.parse(url)
                startActivity(customTabsIntent.intent)
            } catch (ignore: IllegalArgumentException) {
            } catch (ignore: NullPointerException) {
            } catch (ignore: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Submit sends the description text as it is at the moment of the tap.
     */
    private fun setClickListeners() {
        addImgBtn.setOnClickListener { addImages() }

        submitButton.setOnClickListener {
            viewModel.submitReport(issueMessageEditText.text.toString())
        }

    }

    /**
     * Overwrites labels with custom strings where they exist. The toolbar title and the field hint
     * are set directly in the callback because they are not a TextView's text.
     */
    private fun setCustomTexts() {
        CustomStrings.applyIfCustomString(
            R.string.smapi_bug_report_send
        ) { s -> findViewById<MaterialToolbar>(R.id.materialToolbar)!!.title = s }

        findViewById<TextView>(R.id.submitBtn)!!.setTextIfCustom(
            R.string.smapi_bug_report_send
        )

        findViewById<TextView>(R.id.textViewDescriptionTitle)!!.setTextIfCustom(
            R.string.smapi_bug_report_description_title
        )

        findViewById<TextView>(R.id.textViewRequired)!!.setTextIfCustom(
            R.string.smapi_bug_report_description_required
        )

        findViewById<TextView>(R.id.textViewMaxCharacters)!!.setTextIfCustom(
            R.string.smapi_bug_report_description_characters,
            viewModel.maxMessageCharacters
        )

        CustomStrings.applyIfCustomString(
            R.string.smapi_bug_report_description_hint
        ) { s -> findViewById<TextView>(R.id.editTextDescription)!!.hint = s }

        findViewById<TextView>(R.id.textViewImagePlaceholder)!!.setTextIfCustom(
            R.string.smapi_bug_report_images_placeholder
        )

        findViewById<TextView>(R.id.tv_attachments)!!.setTextIfCustom(
            R.string.smapi_bug_report_images_title
        )

        addImgBtn.setTextIfCustom(
            R.string.smapi_bug_report_images_add
        )

        tvMaxImagesCount.setTextIfCustom(
            R.string.smapi_bug_report_images_max_count,
            viewModel.maxImagesCount
        )

        tvMaxImageSizeError.setTextIfCustom(
            R.string.smapi_bug_report_images_max_size,
            viewModel.maxImageSize
        )

        findViewById<TextView>(R.id.privacyStatement)!!.setTextIfCustom(
            R.string.smapi_bug_report_privacy_statement
        )

        findViewById<TextView>(R.id.privacyLink)!!.setTextIfCustom(
            R.string.smapi_bug_report_privacy_link
        )
    }

    /**
     * On API 30 and later this uses the insets controller for dark status bar icons. Below that it
     * sets view flags, adding dark navigation bar icons from API 26, and the assignment replaces
     * any flags already set on the decor view.
     */
    private fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            val decor = this.window.decorView
            decor.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun setUpObservers() {

        viewModel.enableAddImage.observe(this) {
            addImgBtn.isEnabled = it
        }

        viewModel.showMaxSizeError.observes(this) {
            tvMaxImageSizeError.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.showSuccessDialog.observes(this) {
            if (it) {
                showSuccessDialog()
            }
        }

        viewModel.navigateToEditScreen.observes(this) {
            navigateToEditFragment()
        }

        // Rebuilds the whole adapter list from the emitted bitmaps and shows the placeholder only
        // when there are none.
        viewModel.imagesBitmap.observe(this) { bitmapList ->
            emptyPlaceHolderGroup.isVisible = bitmapList.isEmpty()
            val imgList = bitmapList.map { ImageItemViewModel(it) }
            adapter.updateItems(imgList)
        }

        // Refreshes one row from the current bitmap list; when that list has no value the update
        // is skipped.
        viewModel.notifyAdapterItemUpdated.observes(this) { position ->
            val bitmap = viewModel.imagesBitmap.value?.get(position) ?: return@observes
            adapter.updateItem(position, ImageItemViewModel(bitmap))
        }

        viewModel.showEmptyPlaceHolder.observes(this) {
            emptyPlaceHolderGroup.isVisible = it
        }

        viewModel.notifyAdapterItemDeleted.observes(this) { adapter.removeItem(it) }
    }

    /**
     * Tablet variant: an alert dialog with the success layout. Any dismissal, including the close
     * button, finishes the activity.
     */
    private fun showSuccessAlertDialog() {
        val alertDialog = AlertDialog.Builder(this)
        val sheetView = layoutInflater.inflate(R.layout.smapi_bottom_sheet_report_success, null)
        alertDialog.setView(sheetView)
        alertDialog.setOnDismissListener { finish() }

        val dialog = alertDialog.show()

        sheetView.findViewById<Button>(R.id.btn_close)!!.setOnClickListener {
            dialog.dismiss()
        }

        // The close button is looked up again as a TextView to apply custom text, which works
        // because Button extends TextView.
        sheetView.findViewById<TextView>(R.id.btn_close)!!.setTextIfCustom(
           R.string.smapi_bug_report_success_close
        )

        sheetView.findViewById<TextView>(R.id.tv_success_title)!!.setTextIfCustom(
            R.string.smapi_bug_report_success_title
        )

        sheetView.findViewById<TextView>(R.id.tv_success_message)!!.setTextIfCustom(
            R.string.smapi_bug_report_success_message
        )
    }

    private fun showSuccessBottomSheetDialog() {
        val bottomSheet = SuccessBottomSheetDialog()
        bottomSheet.show(supportFragmentManager, "SuccessBottomSheetDialog")
    }

    /**
     * Hides the keyboard, then shows the alert dialog when the isTablet resource is true and the
     * bottom sheet otherwise.
     */
    private fun showSuccessDialog() {
        closeKeyboard()
        val isTablet = resources.getBoolean(R.bool.isTablet)
        if (isTablet) showSuccessAlertDialog()
        else if (!isTablet) showSuccessBottomSheetDialog()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smapi_bug_report_layout)

        // A missing privacy_url extra becomes an empty string.
        val privacyUrl =
            intent.getStringExtra("privacy_url")
                .orEmpty()

        // A bitmap held by the bug report manager is attached first with a size of 0, before any
        // picked images.
        val bitmap: Bitmap? = BugReportManagerImp.getBitmap()

        if (bitmap != null) {
            viewModel.addImage(bitmap, 0L)
        }
        viewModel.setPrivacyPolicyUrl(privacyUrl)

        // Registered in onCreate because activity result registration must happen before the
        // activity reaches the started state.
        contractLauncher = registerForActivityResult(contract, callback)
        // bindViews sets default texts and listeners first; setCustomTexts runs later and
        // overrides those texts with custom strings.
        bindViews()
        setUpObservers()
        setLightStatusBar()
        setCustomTexts()
        setClickListeners()
    }
}

/**
 * Sets the text only when CustomStrings calls back with a custom string for the resource,
 * formatted with the given integer arguments; otherwise the current text stays.
 */
fun TextView.setTextIfCustom(resourceId: Int, vararg arguments: Int) {
    CustomStrings.applyIfCustomString(resourceId, *arguments) {
        text = it
    }
}
