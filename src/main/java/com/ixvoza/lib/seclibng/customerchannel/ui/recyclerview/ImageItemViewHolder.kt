/*
 * Binds one image row by looking up the row's ImageView on each bind call and showing the item's
 * bitmap in it.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui.recyclerview

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.ui.ImageItemViewModel

class ImageItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(imageItemViewModel: ImageItemViewModel) {
        // The non-null assertion throws if the inflated layout has no view with this id.
        val imgView = view.findViewById<ImageView>(R.id.imgView)!!

        imgView.setImageBitmap(imageItemViewModel.bitmap)
    }
}
