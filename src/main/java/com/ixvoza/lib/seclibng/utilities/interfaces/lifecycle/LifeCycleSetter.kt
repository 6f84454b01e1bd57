package com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle

import android.app.Activity
import com.ixvoza.lib.seclibng.utilities.models.AppState

/**
 * Told by the lifecycle loggers which activity (and fragment) is current and whether the app is
 * in front.
 */
interface LifeCycleSetter : FragmentSetterManager {
    fun setActivity(activity: Activity?)
    fun setCurrentAppState(appState: AppState)
}
