/*
 * Small Android helpers for reading the current locale, tinting drawables across API levels,
 * capturing a window as a bitmap, formatting integers for a locale, and building a lazy ViewModel
 * from a lambda.
 */
package com.ixvoza.lib.seclibng.customerchannel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Window

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

fun Context.currentLocale(): Locale {
    // Takes the first configured locale and falls back to the JVM default when none is available.
    return ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
}

fun Drawable.setColorFilter(@ColorInt color: Int) {
    // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff overload.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    } else {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    }
}

fun Window.takeScreenshot(): Bitmap? {
    try {
        val view = decorView.rootView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        // The copy is taken before caching is switched off; any failure, such as a missing cache,
        // yields null.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return bitmap
    } catch (e: Exception) {
        return null
    }
}

/**
 * Formatting with an explicit locale makes the digits follow that locale rather than the default
 * one.
 */
fun Int.toStringLocalized(locale: Locale): String = String.format(locale, "%d", this)

inline fun <reified T : ViewModel> ComponentActivity.viewModelsFactory(
    crossinline viewModelInitialization: () -> T
): Lazy<T> = viewModels {
    // The factory ignores modelClass and casts whatever the lambda returns, so the lambda must
    // produce a T.
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModelInitialization() as T
    }
}
