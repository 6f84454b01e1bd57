/*
 * Runs SecLib.setup when the content provider is created, which Android does before
 * Application.onCreate. The provider serves no data: every query, insert, update, delete and
 * getType call returns null or zero.
 */
package com.ixvoza.lib.seclibng

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Internal ContentProvider that is here to initialize the Library before the App Application onCreate function.
 */
class SecLibProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        (context as? Application)?.let {
            SecLib.setup(it)
        }
        return false
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
}
