/*
 * Holds the state of a bug-report screen: a list of attached bitmaps, plus one-shot events that
 * tell the UI to show errors, dialogs or the empty placeholder, or to refresh adapter rows. Each
 * add or remove recomputes whether more images may be added and whether the list is empty. The
 * size, count and text limits are read from the storage manager each time they are accessed.
 * Submitting a non-empty message hands the text and the current list to the save handler in a
 * coroutine.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.SaveBugReportHandler
import com.ixvoza.lib.seclibng.customerchannel.utils.SingleLiveEvent
import kotlinx.coroutines.launch

internal class BugReportViewModel(
    private val saveBugReportHandler: SaveBugReportHandler,
    private val customerStorageManager: CustomerStorageManager
) : ViewModel() {

    private val _enableAddImage = MutableLiveData(true)
    /**
     * The list is changed in place by add, remove and update, and only addImage posts it again;
     * remove and update reach the UI through the position events instead.
     */
    private val _imagesBitmap = MutableLiveData<MutableList<Bitmap>>(mutableListOf())

    val showMaxSizeError = SingleLiveEvent<Boolean>()
    private fun setMaxImageSizeError(value: Boolean) {
        showMaxSizeError.value = value
    }

    val showSuccessDialog = SingleLiveEvent<Boolean>()
    val navigateToEditScreen = SingleLiveEvent<Int>()
    val notifyAdapterItemDeleted = SingleLiveEvent<Int>()
    val notifyAdapterItemUpdated = SingleLiveEvent<Int>()

    val showEmptyPlaceHolder = SingleLiveEvent<Boolean>()
    private fun checkIfShouldShowEmptyPlaceHolder() {
        // True only for an empty list; a null list yields false.
        showEmptyPlaceHolder.value = _imagesBitmap.value?.let { list ->
            list.size == 0
        } ?: false
    }

    private fun checkImagesCountMax() {
        // With a limit of 3, a list of 2 keeps adding enabled and a list of 3 disables it.
        _enableAddImage.value = (_imagesBitmap.value?.size ?: 0) < maxImagesCount
    }

    val enableAddImage: LiveData<Boolean>
        get() = _enableAddImage

    val imagesBitmap: LiveData<MutableList<Bitmap>>
        get() = _imagesBitmap

    fun addImage(imageBitmap: Bitmap?, imageSize: Long) {
        // size limit converted to bytes
        if (imageSize < maxImageSize * 1000000) {
            // A size under the limit clears any earlier error, even when the bitmap is null and
            // nothing is added.
            setMaxImageSizeError(false)

            imageBitmap?.let {
                _imagesBitmap.value?.apply {
                    add(imageBitmap)
                }
                // Assigning the same mutated list again makes the LiveData notify its observers of
                // the added item.
                _imagesBitmap.value = _imagesBitmap.value
                checkImagesCountMax()
                checkIfShouldShowEmptyPlaceHolder()
            }
        } else {
            setMaxImageSizeError(true)
        }
    }

    fun removeImage(position: Int) {
        // Throws if the position is outside the list; the event carries the removed index so the
        // adapter can drop only that row.
        _imagesBitmap.value?.removeAt(position)

        notifyAdapterItemDeleted.value = position
        checkImagesCountMax()
        checkIfShouldShowEmptyPlaceHolder()
    }

    fun navigateToEditScreen(position: Int) {
        navigateToEditScreen.value = position
    }

    fun updateItem(bitmap: Bitmap) {
        // The row that gets replaced is the last position sent to the edit screen; if no position
        // is held, the bitmap is ignored.
        navigateToEditScreen.value?.let { position ->
            _imagesBitmap.value?.set(position, bitmap)
            notifyAdapterItemUpdated.value = position
        }
    }

    val maxImageSize: Int
        get() = customerStorageManager.getMaximumAttachmentSize()

    val maxImagesCount: Int
        get() = customerStorageManager.getMaximumAttachmentCount()

    val maxMessageCharacters: Int
        get() = customerStorageManager.getMaximumDescriptionSize()

    private var privacyPolicyUrl: String? = null

    fun getPrivacyPolicyUrl(): String? = privacyPolicyUrl

    fun setPrivacyPolicyUrl(url: String) {
        privacyPolicyUrl = url
    }

    /**
     * A null or empty message is dropped silently; otherwise the success dialog is signalled
     * before the save starts, without waiting for its result.
     */
    fun submitReport(message: String?) {
        message?.let { messageString ->
            if (messageString.isNotEmpty()) {
                showSuccessDialog.value = true

                startBugReportSubmissionFlow(messageString)
            }
        }
    }

    private fun startBugReportSubmissionFlow(message: String) {
        // The live list instance is passed, and the save continues even if the ViewModel is cleared.
        imagesBitmap.value?.let { bitmapList ->
            viewModelScope.launch {
                saveBugReportHandler.saveSubmitBugReport(message, bitmapList)
            }
        }
    }
}
