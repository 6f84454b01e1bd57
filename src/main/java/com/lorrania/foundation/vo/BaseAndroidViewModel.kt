/*
 * Open base AndroidViewModel that holds a private MutableLiveData for its instances.
 */
package com.lorrania.foundation.vo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseAndroidViewModel(application: Application) :
    AndroidViewModel(application) {
    private val liveData = MutableLiveData<Any>()

}
