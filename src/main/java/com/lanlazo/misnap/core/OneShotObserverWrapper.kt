/*
 * One-shot observer built through its constructor: it delivers the first change, then removes
 * itself from liveData, as observeOnce uses it.
 */
package com.lanlazo.misnap.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class OneShotObserverWrapper<T>(private val observer: Observer<T>, private val liveData: LiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        observer.onChanged(value)
        liveData.removeObserver(this)
    }
}
