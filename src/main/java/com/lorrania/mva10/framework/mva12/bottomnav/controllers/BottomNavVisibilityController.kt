package com.lorrania.mva10.framework.mva12.bottomnav.controllers

import androidx.lifecycle.MutableLiveData

/**
 * Exposes the current visibility state of the bottom navigation.
 */
class BottomNavVisibilityController {

    /**
     * Starts visible, and any holder can set it because the mutable type is exposed.
     */
    val visibility: MutableLiveData<Boolean> = MutableLiveData(true)
}
