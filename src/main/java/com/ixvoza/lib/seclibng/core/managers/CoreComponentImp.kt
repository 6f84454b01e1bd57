/*
 * Wires up the core module. Activity and fragment naming calls go to the utilities component's
 * activity details manager. Calling start builds the storage, network and core managers, and the
 * two nullable fields stay null until then.
 */
package com.ixvoza.lib.seclibng.core.managers

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.common.interfaces.BaseManager
import com.ixvoza.lib.seclibng.common.interfaces.BroadcastSender
import com.ixvoza.lib.seclibng.core.interfaces.CoreComponent
import com.ixvoza.lib.seclibng.core.interfaces.CoreStorageManager
import com.ixvoza.lib.seclibng.utilities.components.UtilitiesComponent
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

internal class CoreComponentImp(private val broadcastSender: BroadcastSender,
                                private val utilities: UtilitiesComponent,
                                private val packageName: String,
                                private val logger: Logger): CoreComponent {

    private var coreStorageManager: CoreStorageManager? = null
    private var coreManagerImp: CoreManagerImp? = null

    /**
     * Before start this call is silently dropped, because the safe call on a null manager does
     * nothing.
     */
    override fun onSmapiStatusChanged(status: Boolean) {
        coreManagerImp?.onSmapiStatusChanged(status)
    }

    override fun setActivity(activity: Activity?) {
        utilities.activityDetailsManager.setActivity(activity)
    }

    override fun setActivityName(activity: Class<out Activity>, name: String) {
        utilities.activityDetailsManager.setActivityName(activity, name)
    }

    override fun setFragmentName(fragment: Class<out Fragment>, name: String) {
        utilities.activityDetailsManager.setFragmentName(fragment, name)
    }

    /**
     * Returns null without storing anything if start has not run yet.
     */
    override fun setUserId(userId: String?): String? = coreStorageManager?.setUserId(userId)

    override fun start(baseManager: BaseManager) {
        val coreNetworkManager = CoreNetworkManagerImp(baseManager)
        // The storage manager is saved in the field here so that setUserId can reach it.
        val storageManager = CoreStorageManagerImp(baseManager).also {
            coreStorageManager = it
        }
        // CoreManagerImp requests the home doc from its constructor. Each start call therefore
        // sends a new request and replaces the previous manager.
        coreManagerImp =
                CoreManagerImp(logger, broadcastSender, packageName, utilities.activityDetailsManager, storageManager, coreNetworkManager)
    }

}
