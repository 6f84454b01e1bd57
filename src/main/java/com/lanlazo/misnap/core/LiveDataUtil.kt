/*
 * Helpers that observe LiveData for a single value through OneShotObserverWrapper, and that update
 * a MutableLiveData from any thread.
 */
package com.lanlazo.misnap.core

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Useful LiveData methods.
 */
internal object LiveDataUtil {
    fun <T> observeOnce(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(lifecycleOwner, OneShotObserverWrapper(observer, liveData))
    }

    fun <T> postOrSetValue(mutableLiveData: MutableLiveData<T>, newValue: T) {
        // On the main thread setValue applies the value at once; elsewhere postValue schedules it,
        // and a later post before dispatch replaces an earlier one.
        if (Looper.getMainLooper().isCurrentThread) mutableLiveData.setValue(newValue)
        else mutableLiveData.postValue(newValue)
    }
}
