/*
 * Walks a Context's ContextWrapper chain to the first LifecycleOwner, and returns null when the
 * chain ends or points back to itself.
 */
package com.lanlazo.misnap.core

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

internal object LifecycleUtil {
    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        var ctx: Context? = context

        while (ctx != null && ctx !is LifecycleOwner) {
            ctx = (ctx as? ContextWrapper)?.baseContext.takeIf { it != ctx }
        }

        return ctx as? LifecycleOwner
    }
}
