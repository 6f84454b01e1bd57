/*
 * Turns manifest meta-data of one service into component registrar instances. forContext reads
 * that service's meta-data bundle. discover keeps each key that has the component prefix and whose
 * value is the registrar interface's name, then builds the class named after the prefix through
 * its no-argument constructor. A service missing from the manifest, or one with no bundle, gives
 * an empty list. A class that cannot be built is logged and skipped.
 */
package com.ixvoza.lib.seclibng.common.components

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.ixvoza.lib.seclibng.utilities.KEY_LOGGER_PREFIX

/**
 * Finds the component registrars listed in the manifest as meta-data of the discovery service:
 * `<meta-data android:name="com.ixvoza.lib.seclibng.components:<registrar class>"
 * android:value="com.ixvoza.lib.seclibng.common.components.ComponentRegistrar"/>`.
 */
internal class ComponentDiscovery private constructor(private val metaData: Bundle?) {

    fun discover(): List<ComponentRegistrar> {
        val bundle = metaData ?: return emptyList()
        return bundle.keySet()
            .filter { it.startsWith(COMPONENT_KEY_PREFIX) && bundle.getString(it) == REGISTRAR_VALUE }
            .mapNotNull { key ->
                val className = key.removePrefix(COMPONENT_KEY_PREFIX)
                try {
                    // Example: the key prefix followed by a.b.MyRegistrar loads a.b.MyRegistrar. A
                    // missing class, no no-argument constructor, or a class not implementing
                    // ComponentRegistrar throws, and the catch turns that into a skipped entry.
                    Class.forName(className).getDeclaredConstructor().newInstance() as ComponentRegistrar
                } catch (e: Exception) {
                    Log.e(KEY_LOGGER_PREFIX, "Cannot create component registrar $className: $e")
                    null
                }
            }
    }

    companion object {
        private const val COMPONENT_KEY_PREFIX = "com.ixvoza.lib.seclibng.components:"
        private val REGISTRAR_VALUE = ComponentRegistrar::class.java.name

        fun forContext(context: Context, discoveryService: Class<*>): ComponentDiscovery {
            val metaData = try {
                context.packageManager
                    .getServiceInfo(ComponentName(context, discoveryService), PackageManager.GET_META_DATA)
                    .metaData
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(KEY_LOGGER_PREFIX, "${discoveryService.name} is not declared in the manifest")
                null
            }
            return ComponentDiscovery(metaData)
        }
    }
}
