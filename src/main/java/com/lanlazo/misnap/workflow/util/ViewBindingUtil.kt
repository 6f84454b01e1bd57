/*
 * Gives a fragment a view binding that is built lazily and lives only as long as the fragment's
 * view. On first read, getValue builds it from requireView, so it cannot be read before the view
 * exists. It also registers a view-lifecycle observer that clears the cache, so the next view gets
 * a fresh binding.
 */
package com.lanlazo.misnap.workflow.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ViewBindingUtil {
    /**
     * A fragment's view binding, made from its view on first use and dropped when the view is destroyed.
     */
    fun <T> binding(fragment: Fragment, factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
        object : ReadOnlyProperty<Fragment, T> {
            private var value: T? = null

            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                value?.let { return it }
                val created = factory(fragment.requireView())
                fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        value = null
                    }
                })
                value = created
                return created
            }
        }
}
