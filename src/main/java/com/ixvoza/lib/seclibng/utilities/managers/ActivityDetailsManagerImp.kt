/*
 * Process-wide singleton that tracks the foreground screen. Callers push the current activity and
 * fragment through setActivity and setFragment, and the getters read the cached orientation,
 * names, app state and locale. Custom display names registered per Activity or Fragment class
 * override the class-based names. setActivity resets the fragment name to null, so setFragment
 * must follow it for a fragment name to be reported. All state lives in plain mutable fields with
 * no synchronisation.
 */
package com.ixvoza.lib.seclibng.utilities.managers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixvoza.lib.seclibng.utilities.currentLocale
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.ActivityDetailsManager
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.CustomNamesManager
import com.ixvoza.lib.seclibng.utilities.models.AppState
import com.ixvoza.lib.seclibng.utilities.models.Orientation
import java.util.Locale

@SuppressLint("StaticFieldLeak")
internal object ActivityDetailsManagerImp : ActivityDetailsManager, CustomNamesManager {

    /**
     * Keyed by exact runtime class, so a subclass needs its own entry.
     */
    private val activityNames: MutableMap<Class<out Activity>, String> = mutableMapOf()
    private val fragmentNames: MutableMap<Class<out Fragment>, String> = mutableMapOf()

    private fun getActivityOrientation(activity: Activity): Orientation {
        val multiWindow: Boolean = activity.isInMultiWindowMode
        // Any value other than landscape, including undefined or square, maps to a portrait
        // variant.
        return when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (multiWindow) {
                    Orientation.LANDSCAPE_MULTI_WINDOW
                } else {
                    Orientation.LANDSCAPE
                }
            }
            else -> {
                if (multiWindow) {
                    Orientation.PORTRAIT_MULTI_WINDOW
                } else {
                    Orientation.PORTRAIT
                }
            }
        }
    }

    override fun setActivityName(activity: Class<out Activity>, name: String) {
        activityNames[activity] = name
    }

    /**
     * A registered name wins; otherwise localClassName is used, which is the class name relative
     * to the app package.
     */
    private fun name(activity: Activity): String = activityNames[activity.javaClass]
        ?: activity.localClassName.run { this.ifEmpty { javaClass.name } }

    override fun getActivityName(activity: Activity?): String = activity?.let { name(it) } ?: "NA"

    override var currentActivity: Activity? = null
        private set
    private var orientation: Orientation = Orientation.PORTRAIT
    private var activityName: String? = "NA"
    private var fragmentName: String? = "NA"
    private var appState: AppState = AppState.BACKGROUND
    private var locale: Locale = Locale.getDefault()

    override fun getDeviceOrientation(): Orientation = orientation

    override fun getCurrentActivityName(): String? = activityName

    override fun getCurrentFragmentName(): String? = fragmentName

    override fun setCurrentAppState(appState: AppState) {
        this.appState = appState
    }

    override fun getCurrentAppState(): AppState = appState

    override fun setFragmentName(fragment: Class<out Fragment>, name: String) {
        fragmentNames[fragment] = name
    }

    private fun name(fragment: Fragment): String {
        return fragmentNames[fragment::class.java] ?: fragment::class.java.name
    }

    override fun getFragmentName(fragment: Fragment?): String = fragment?.let { name(it) } ?: "NA"

    override fun getCurrentFragment(): Fragment? {
        // Last entry of the support fragment manager's list; null when the activity is not a
        // FragmentActivity or has no fragments.
        return (currentActivity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull()
    }

    override fun setActivity(activity: Activity?) {
        this.currentActivity = activity
        // A null activity resets the orientation to portrait and the name to NA, but leaves the
        // last locale in place.
        this.orientation =
            if (activity != null) getActivityOrientation(activity) else Orientation.PORTRAIT
        activityName = getActivityName(activity)
        fragmentName = null
        if (activity != null) this.locale = activity.currentLocale()
    }

    override fun getCurrentLocal(): Locale = locale

    override fun setFragment(fragment: Fragment?) {
        fragmentName = getFragmentName(fragment)
    }
}
