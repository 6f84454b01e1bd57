/*
 * Stand-in for the Tealium analytics SDK (no registry serves it): keeps a data layer, builds each
 * tracked event's payload from it and hands the payload to the configured dispatchers. The collect
 * dispatcher keeps the payloads in memory instead of sending them; tag management does nothing.
 */
package com.tealium.core

import com.tealium.dispatcher.Dispatch
import java.util.concurrent.ConcurrentHashMap

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val dataLayer = DataLayer()

    internal val dispatchers: List<Dispatcher> = config.dispatchers.map { it.create(this) }

    internal val modules: List<Module> = config.modules.map { it.create(this) }

    fun track(dispatch: Dispatch) {
        val payload = HashMap<String, Any?>()
        payload["tealium_account"] = config.accountName
        payload["tealium_profile"] = config.profileName
        payload["tealium_environment"] = config.environment.environment
        modules.forEach { payload.putAll(it.collect()) }
        payload.putAll(dataLayer.all())
        payload.putAll(dispatch.payload())
        dispatchers.forEach { it.onDispatchReady(payload) }
    }

    companion object {
        private val instances = ConcurrentHashMap<String, Tealium>()

        @JvmStatic
        @JvmOverloads
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            instances[name] = tealium
            onReady?.invoke(tealium)
            return tealium
        }

        @JvmStatic
        fun get(name: String): Tealium? = instances[name]
    }
}

/** Values added to every tracked payload. */
class DataLayer {
    private val values = ConcurrentHashMap<String, Any>()

    fun putString(key: String, value: String) {
        values[key] = value
    }

    fun all(): Map<String, Any> = HashMap(values)
}

/** A dispatcher receives every payload built by [Tealium.track]. */
interface Dispatcher {
    fun onDispatchReady(payload: Map<String, Any?>)
}

fun interface DispatcherFactory {
    fun create(tealium: Tealium): Dispatcher
}

/** A module adds its data to every payload. */
interface Module {
    fun collect(): Map<String, Any?>
}

fun interface ModuleFactory {
    fun create(tealium: Tealium): Module
}

/** Holder of the dispatcher factories (each dispatcher package adds its own). */
object Dispatchers

/** Holder of the module factories (each module package adds its own). */
object Modules
