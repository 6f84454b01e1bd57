/*
 * A MutableLiveData that forwards each set value at most once. setValue raises a pending flag, and
 * the wrapper registered by observes clears it atomically before passing the value on.
 */
package com.ixvoza.lib.seclibng.customerchannel.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

internal class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    // Forwards each value set to the observer only once
    @MainThread
    fun observes(owner: LifecycleOwner?, observer: Observer<T>) {
        // A null owner throws here. With several observers, only the first to win compareAndSet
        // sees each value.
        super.observe(owner!!, Observer<T> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Emits a null event, which still passes through the pending flag.
        value = null
    }
}
