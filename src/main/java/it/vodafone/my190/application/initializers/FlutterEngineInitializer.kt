/*
 * Pre-warms three Flutter engines at startup and stores each one in FlutterEngineCache under a
 * fixed id. It first creates a FlutterEngineGroup and stores it with setEngineGroup.
 * registerEngine then spawns each engine from that group, so the engines share resources. If
 * getEngineGroup throws UninitializedPropertyAccessException because the group was never set, a
 * standalone engine is built and started on the default entrypoint instead. Any other error leaves
 * that id out of the cache.
 */
package it.vodafone.my190.application.initializers

import android.content.Context
import androidx.startup.Initializer
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugins.GeneratedPluginRegistrant
import it.vodafone.common.MyVFLog
import it.vodafone.my190.application.MyVodafoneApplication
import it.vodafone.my190.speedtest.presentation.getEngineGroup
import it.vodafone.my190.speedtest.presentation.setEngineGroup

class FlutterEngineInitializer : Initializer<FlutterEngine> {

    override fun create(context: Context): FlutterEngine {
        try {
            // A failure here is only logged and leaves the group unset, which sends every
            // registerEngine call below down the standalone fallback.
            setEngineGroup(FlutterEngineGroup(context))
        } catch (e: Exception) {
            MyVFLog.error(MyVodafoneApplication.getLogTag(), e.message, e)
        }
        // These strings are the cache keys; any code that looks up an engine must use the same id.
        registerEngine("wifiSevenEngineId", context)
        registerEngine("speedTestEngineId", context)
        registerEngine("smartPowerConsumptionEngineId", context)
        // The returned engine is a new one, separate from the three cached engines, and no Dart
        // entrypoint is run on it.
        return FlutterEngine(context)
    }

    /**
     * No dependencies are declared here, but NetPerformInitializer lists this one as its
     * dependency.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    private fun registerEngine(engineId: String, context: Context) {
        try {
            // createAndRunDefaultEngine already runs the default Dart entrypoint, so this path,
            // unlike the fallback, makes no executeDartEntrypoint call.
            val engine: FlutterEngine =
                getEngineGroup().createAndRunDefaultEngine(context)
            // Register the generated plugins on the engine
            GeneratedPluginRegistrant.registerWith(engine)
            // Register the engine in the cache under the given ID
            val engineCache: FlutterEngineCache = FlutterEngineCache.getInstance()
            // Putting an id that is already cached replaces the engine stored under it.
            engineCache.put(engineId, engine)
            MyVFLog.log("FlutterEngine is initialized in FlutterEngineGroup with id $engineId")
        } catch (e: UninitializedPropertyAccessException) {
            // This branch is reached when the engine group was never set. The engine built here
            // does not share resources with the others.
            MyVFLog.error(MyVodafoneApplication.getLogTag(), e.message, e)
            // Instantiate a FlutterEngine
            val engine =
                FlutterEngine(context)
            // Register the generated plugins on the engine
            GeneratedPluginRegistrant.registerWith(engine)
            // Start executing Dart code to pre-warm the FlutterEngine
            engine.dartExecutor
                .executeDartEntrypoint(
                    DartExecutor.DartEntrypoint.createDefault()
                )
            // Register the engine in the cache under the given ID
            val engineCache: FlutterEngineCache = FlutterEngineCache.getInstance()
            engineCache.put(engineId, engine)
            MyVFLog.log("FlutterEngine is initialized with id $engineId")
        } catch (e: Exception) {
            // The error is only logged, so no engine is cached under this id.
            MyVFLog.error(MyVodafoneApplication.getLogTag(), e.message, e)
        }
    }
}
