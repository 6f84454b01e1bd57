/*
 * Tracks expansion in two separate ways: a private collapsed or expanded state set by setState,
 * and public LiveData for the expanded flag and item, which setState leaves unchanged.
 */
package com.lorrania.mva10.framework.mva12.tobi.controllers

import androidx.lifecycle.MutableLiveData

class TobiExpandController {
    private enum class State {
        COLLAPSED, EXPANDED
    }

    private var state = State.COLLAPSED

    fun setState(expanded: Boolean) {
        state = when (expanded) {
            true -> State.EXPANDED
            else -> State.COLLAPSED
        }
    }

    val expandedItem: MutableLiveData<String?> = MutableLiveData<String?>(null)
    val expanded: MutableLiveData<Boolean> = MutableLiveData(false)
}
