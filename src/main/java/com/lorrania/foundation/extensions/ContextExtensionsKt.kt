package com.lorrania.foundation.extensions

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

/**
 * Get a Drawable resource from its name
 * @param name String
 * @return Drawable?
 */
internal fun Context.getDrawableByName(name: String): Drawable? {
    // Null when no drawable with that name exists in this package, so no drawable is loaded for id
    // 0.
    return this.getDrawableResId(name)?.let {
        ContextCompat.getDrawable(this, it)
    }
}

/**
 * Get a Drawable resource from resId or null if it doesn't exist
 * @param resId Int
 * @return Drawable
 */
internal fun Context.getDrawableOrNull(resId: Int): Drawable? {
    // ContextCompat throws for an unknown id; that case is turned into null here.
    return try {
        ContextCompat.getDrawable(this, resId)
    } catch (exe: Resources.NotFoundException) {
        null
    }
}

/**
 * Return the id of a drawable resource, or null if it doesn't exist
 * @param name String
 * @return Int
 */
internal fun Context.getDrawableResId(name: String): Int? =
    getResourceId(name, "drawable")?.takeIf { it != 0 }

/**
 * Builds the android.resource URI of a resource id
 * @param resourceId Int
 * @return String
 */
fun Context.getResourceUri(resourceId: Int): String =
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${this.packageName}/${resourceId}"

/**
 * Returns the entry name of a resource id, or null if it doesn't exist
 * @param resId Int
 * @return String
 */
fun Context.getResourceEntryName(resId: Int?): String? = try {
    // A null id gives null without touching resources.
    resId?.let {
        this.resources.getResourceEntryName(it)
    }
} catch (e: Resources.NotFoundException) {
    null
}

/**
 * Get the id from the name of resource
 * @param resIdName String
 * @param resType String
 * @param packageName String
 * @return Int?
 */
internal fun Context.getResourceId(
    resIdName: String,
    resType: String,
    packageName: String? = null
): Int? {
    // Without packageName, the app's own package is searched; a missing resource comes back as
    // null, not 0.
    return this.resources.getResourceIdentifier(
        resIdName,
        resType,
        packageName ?: this.packageName
    )
}

/**
 * Get the id from the name of resource, or null if it doesn't exist
 * @param resIdName String
 * @param resType String
 * @param packageName String?
 * @return Int?
 */
fun Resources.getResourceIdentifier(
    resIdName: String,
    resType: String,
    packageName: String?
): Int? {
    // getIdentifier returns 0 when nothing matches, and 0 is never a valid resource id, so it
    // becomes null.
    return this.getIdentifier(resIdName, resType, packageName).takeIf { it != 0 }
}
