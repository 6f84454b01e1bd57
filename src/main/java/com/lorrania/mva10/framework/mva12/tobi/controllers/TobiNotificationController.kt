/*
 * Exposes a notification count, starting at zero, as read-only LiveData backed by a private
 * mutable source.
 */
package com.lorrania.mva10.framework.mva12.tobi.controllers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TobiNotificationController {
    private val notificationCountSource: MutableLiveData<Int> = MutableLiveData(0)
    val notificationCount: LiveData<Int> = notificationCountSource
}
