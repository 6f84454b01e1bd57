package com.lorrania.foundation.ui.notificationbadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.lorrania.foundation.databinding.ViewNotificationBadgeBinding

/**
 * Badge with the number of unread notifications; hidden while the count is 0.
 */
class NotificationBadgeCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val model = NotificationBadgeModel()
    private val binding = ViewNotificationBadgeBinding.inflate(LayoutInflater.from(context), this, true).also {
        it.setModel(model)
    }

    fun setNotificationCount(count: Int) {
        model.setCount(count)
    }

    fun setNotificationBadgeVisibility(visible: Boolean) {
        model.setBadgeVisible(visible)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The badge follows the model's LiveData while the tree's lifecycle owner is active.
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }
}
