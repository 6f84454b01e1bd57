package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

import android.graphics.Bitmap

/** No-op preview callback for (String, Bitmap?) -> Unit params. */
internal object PreviewImageHandler : (String, Bitmap?) -> Unit {
    /**
     * Both arguments are ignored, including a null bitmap.
     */
    override fun invoke(contentDescription: String, bitmap: Bitmap?) {}
}
