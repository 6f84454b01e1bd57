/*
 * Contract for list items that report which layout resource draws them.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui.recyclerview

import androidx.annotation.LayoutRes

interface ItemViewModel {
    @get:LayoutRes
    val layoutId: Int
}
