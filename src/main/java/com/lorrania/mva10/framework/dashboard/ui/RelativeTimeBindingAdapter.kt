/*
 * Lets data binding set a RelativeTimeTextView's reference time from layout XML.
 */
package com.lorrania.mva10.framework.dashboard.ui

import androidx.databinding.BindingAdapter

object RelativeTimeBindingAdapter {
    @BindingAdapter("referenceTime")
    @JvmStatic
    fun bindReferenceTime(relativeTimeTextView: RelativeTimeTextView, referenceTime: Long?) {
        // A null binding value leaves the view unchanged.
        referenceTime?.let { relativeTimeTextView.setReferenceTime(it) }
    }
}
