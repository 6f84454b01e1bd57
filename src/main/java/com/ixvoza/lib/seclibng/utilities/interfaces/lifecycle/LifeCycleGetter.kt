package com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.utilities.models.AppState
import com.ixvoza.lib.seclibng.utilities.models.Orientation
import java.util.Locale

/**
 * Reads what the app is showing: the current activity and fragment, their names, the app state,
 * the orientation and the locale.
 */
interface LifeCycleGetter {
    val currentActivity: Activity?
    fun getActivityName(activity: Activity?): String
    fun getFragmentName(fragment: Fragment?): String
    fun getCurrentActivityName(): String?
    fun getCurrentFragmentName(): String?
    fun getCurrentAppState(): AppState
    fun getDeviceOrientation(): Orientation
    fun getCurrentLocal(): Locale
}
