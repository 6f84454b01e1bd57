/*
 * Singleton holding a private LiveData and a navigation exception type.
 */
package com.lorrania.foundation.utils

import androidx.lifecycle.MutableLiveData

object NavigationManager {
    private val liveData = MutableLiveData<Any>()

    class NavigationException : IllegalStateException()
}
