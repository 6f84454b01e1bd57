package com.lanlazo.misnap.workflow.util

import android.os.Bundle

object BundleUtil {
    /** The Boolean stored under key, or null when the bundle is null or has no such key. */
    @JvmStatic
    fun getBoolean(key: String, bundle: Bundle?): Boolean? =
        if (bundle != null && bundle.containsKey(key)) bundle.getBoolean(key) else null
}
