/*
 * Passes the first value to observer and then detaches itself; both lateinit fields must be set
 * before it is registered.
 */
package com.lanlazo.misnap.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal class OneShotObserver<T> : Observer<T> {
    lateinit var observer: Observer<T>
    lateinit var liveData: LiveData<T>

    override fun onChanged(value: T) {
        observer.onChanged(value)
        liveData.removeObserver(this)
    }
}
