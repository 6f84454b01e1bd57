/*
 * Wraps an optional MutableLiveData and takes the holder's equality, hash and text form from that
 * wrapped object.
 */
package com.lorrania.mva10.framework.utils

import androidx.lifecycle.MutableLiveData

class LiveDataHolder<T> {

    private var liveData: MutableLiveData<T>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveDataHolder<*>) return false

        // Two holders that both wrap null count as equal.
        if (liveData != other.liveData) return false

        return true
    }

    /**
     * Equality follows the wrapped liveData, and hashing also accepts a null liveData.
     */
    override fun hashCode(): Int {
        return liveData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LiveDataHolder(liveData=$liveData)"
    }
}
