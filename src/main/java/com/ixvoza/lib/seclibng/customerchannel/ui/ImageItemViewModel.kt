/*
 * Wraps one bug-report bitmap as a list item drawn with the image item layout.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

import android.graphics.Bitmap
import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.ui.recyclerview.ItemViewModel

class ImageItemViewModel(val bitmap: Bitmap) : ItemViewModel {
    override val layoutId = R.layout.smapi_bug_image_item_layout
}
