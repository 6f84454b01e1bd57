/*
 * Error panel for a dashboard section: its layout is inflated and attached to this view when it is
 * built, and callers then set the description and a retry callback.
 */
package com.lorrania.mva10.framework.mva12.dashboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil

import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.databinding.CustomErrorViewLayoutBinding

class DashboardSectionErrorCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: CustomErrorViewLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_error_view_layout, this, true)

    /**
     * A null message leaves the current description text unchanged.
     */
    fun setErrorMessage(error: String?) {
        error?.let {
            binding.errorDescription.text = error
        }
    }

    /**
     * A null action keeps any listener set earlier, while a non-null one replaces the listener on
     * the try-again container.
     */
    fun setOnTryAgainClicked(action: (() -> Unit)?) {
        action?.let {
            binding.tryAgainContainer.setOnClickListener {
                invokeTryAgainAction(action, it)
            }
        }
    }

    private fun invokeTryAgainAction(action: () -> Unit, view: View) {
        action.invoke()
    }
}
