package com.ixvoza.lib.seclibng.core.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.common.components.Component

/**
 * The core component: the current screen, the custom screen names and the user id.
 */
interface CoreComponent : Component {
    fun setActivity(activity: Activity?)
    fun setActivityName(activity: Class<out Activity>, name: String)
    fun setFragmentName(fragment: Class<out Fragment>, name: String)
    fun setUserId(userId: String?): String?
}
