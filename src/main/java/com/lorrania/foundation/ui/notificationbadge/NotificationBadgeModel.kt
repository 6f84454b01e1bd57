package com.lorrania.foundation.ui.notificationbadge

import androidx.lifecycle.MediatorLiveData

/**
 * State of a notification badge: the count text, shown only while the count is above 0 and the
 * badge is not hidden by its host.
 */
class NotificationBadgeModel {
    private var count = 0
    private var badgeVisible = true

    val text = MediatorLiveData<String>()
    val visible = MediatorLiveData(false)

    fun setCount(count: Int) {
        this.count = count
        text.value = count.toString()
        visible.value = isShown()
    }

    fun setBadgeVisible(badgeVisible: Boolean) {
        this.badgeVisible = badgeVisible
        visible.value = isShown()
    }

    private fun isShown() = badgeVisible && count > 0
}
