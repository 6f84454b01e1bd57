/*
 * Holds four integer LiveData values, each starting at zero; setBoundary writes only boundary and,
 * since it assigns value, must run on the main thread.
 */
package com.lorrania.mva10.framework.mva12.tobi.controllers

import androidx.lifecycle.MutableLiveData

class TobiBoundariesController {
    val initialBoundary: MutableLiveData<Int> = MutableLiveData(0)
    val boundary: MutableLiveData<Int> = MutableLiveData(0)
    val lowerBoundary: MutableLiveData<Int> = MutableLiveData(0)
    val upperBoundary: MutableLiveData<Int> = MutableLiveData(0)

    fun setBoundary(boundary: Int) {
        this.boundary.value = boundary
    }
}
