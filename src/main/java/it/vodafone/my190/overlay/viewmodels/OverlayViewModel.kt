/*
 * Holds the overlay dialog's LiveData state and derives it from a style bit mask that applyStyles
 * decodes.
 */
package it.vodafone.my190.overlay.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OverlayViewModel @Inject constructor(): ViewModel() {

    // The JVM names are the ones the dialog_overlay bindings read.
    @get:JvmName("getOverlayImageVisible")
    val visible = MutableLiveData(true)
    @get:JvmName("getActionIconVisible")
    val hidden = MutableLiveData(false)
    val overlayStyle = MutableLiveData<Int>()
    @get:JvmName("getStatus")
    val overlayMode = MutableLiveData<Int>()
    @get:JvmName("getCloseIconVisible")
    val closable = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()

    fun applyStyles(styles: Int) {
        // Bit 0x2 wins over 0x40, and neither bit gives 1; e.g. styles 0x42 yields 2, while 0x48
        // yields 64 and makes closable true.
        overlayMode.value = if ((styles and 0x2) == 0x2) 2 else if ((styles and 0x40) == 0x40) 64 else 1
        closable.value = (styles and 0x8) == 0x8
        // Il bit 0x4 nasconde l'overlay; una volta nascosto resta nascosto
        if (visible.value == null || visible.value == true)
            visible.value = ((styles and 0x4) != 0x4)
    }

}
