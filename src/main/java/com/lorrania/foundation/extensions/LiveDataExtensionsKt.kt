package com.lorrania.foundation.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * Distinct operator for LiveData. Stops emission if the new value is the same with the previous one.
 * @return LiveData<T>
 */
fun <T> LiveData<T>.distinctLiveData(): LiveData<T> {
    // Values are compared with equals, and the first value always passes through.
    return this.distinctUntilChanged()
}
