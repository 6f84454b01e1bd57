/*
 * androidx.startup initializer that starts the NetPerform plugin in its production environment.
 * Because it depends on FlutterEngineInitializer, the Flutter engines are set up first. Errors are
 * logged as warnings and not rethrown.
 */
package it.vodafone.my190.application.initializers

import android.content.Context
import androidx.startup.Initializer
import it.vodafone.common.MyVFLog
import it.vodafone.my190.application.MyVodafoneApplication
import it.vodafone.netperform_plugin.NetperformPlugin

class NetPerformInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initNetPerform(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(FlutterEngineInitializer::class.java)
    }

    /**
     * This method is public, so it can also be called outside the startup initializer.
     */
    fun initNetPerform(context: Context) {
        try {
            NetperformPlugin.initialize(
                context,
                NetperformPlugin.NetPerformEnv.PRODUCTION,
                false
            )
        } catch (e: Exception) {
            MyVFLog.w(MyVodafoneApplication.getLogTag(), e.message, e)
        }
    }
}
