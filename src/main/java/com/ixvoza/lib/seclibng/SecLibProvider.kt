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
    /**
     * Providers are created before Application.onCreate, so setup runs first. If the context is
     * not an Application, setup is skipped.
     */
    override fun onCreate(): Boolean {
        (context as? Application)?.let {
            SecLib.setup(it)
        }
        return false
    }

    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?): Int = 0

    override fun query(p0: Uri, p1: Array<out String>?, p2: String?, p3: Array<out String>?, p4: String?): Cursor? = null

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?): Int = 0

    override fun getType(p0: Uri): String? = null

    override fun insert(p0: Uri, p1: ContentValues?): Uri? = null
}
