package com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle

import androidx.fragment.app.Fragment

/**
 * The process-wide record of the current screen, its custom names and the app state.
 */
interface ActivityDetailsManager : LifeCycleGetter, LifeCycleSetter, FragmentSetterManager, CustomNamesManager {
    fun getCurrentFragment(): Fragment?
}
