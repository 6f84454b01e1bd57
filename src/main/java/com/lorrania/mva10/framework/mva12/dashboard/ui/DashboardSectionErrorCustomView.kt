package com.lorrania.mva10.framework.mva12.dashboard.ui

import android.view.View
import android.widget.FrameLayout

import com.lorrania.mva10.framework.databinding.CustomErrorViewLayoutBinding

class DashboardSectionErrorCustomView protected constructor() : FrameLayout(null) {

    private lateinit var binding: CustomErrorViewLayoutBinding

    /**
     * A null message leaves the current text as it is rather than clearing it.
     */
    fun setErrorMessage(error: String?) {
        error?.let {
            binding.errorDescription.text = error
        }
    }

    /**
     * A null action leaves any listener already set in place.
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
