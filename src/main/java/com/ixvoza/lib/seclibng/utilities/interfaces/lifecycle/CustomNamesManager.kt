package com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Names the host app gives its screens, used in events instead of the class names.
 */
interface CustomNamesManager {
    fun setActivityName(activity: Class<out Activity>, name: String)
    fun setFragmentName(fragment: Class<out Fragment>, name: String)
}
