/*
 * Holds a single visibility flag as LiveData, starting as false.
 */
package com.lorrania.mva10.framework.mva12.tobi.controllers

import androidx.lifecycle.MutableLiveData

class TobiVisibilityController {
    val visible: MutableLiveData<Boolean> = MutableLiveData(false)
}
