/*
 * androidx.startup initializer that sets up SecLib for the production environment, with network
 * monitoring on and crash reporting off. It declares no dependencies, so its order relative to the
 * other initializers is not fixed.
 */
package it.vodafone.my190.application

import android.content.Context
import androidx.startup.Initializer
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.lib.seclibng.SecLibConfiguration
import com.ixvoza.lib.seclibng.analytics.setNetworkMonitoredStatus
import com.ixvoza.lib.seclibng.crashreporter.setCrashReportingStatus
import it.vodafone.common.MyVFLog

class SecLibInitializer : Initializer<SecLib> {

    override fun create(context: Context): SecLib {
        // Setup errors are logged as warnings instead of stopping app start. The return below
        // still calls getInstance outside this try.
        try {
            SecLib.setup(
                context = context,
                config = SecLibConfiguration.Builder()
                    .setIsProductionEnvironment(true)
                    .build()
            )
            val secLib = SecLib.getInstance()

            secLib.setNetworkMonitoredStatus(true)
            secLib.setCrashReportingStatus(false)
        } catch (e: Exception) {
            MyVFLog.w(MyVodafoneApplication.getLogTag(), e.message, e)
        }
        return SecLib.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
