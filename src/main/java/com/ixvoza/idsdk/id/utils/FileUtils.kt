/*
 * Holds private constants: a log tag, a default translation asset path, an IOException prefix and
 * a JSON extension.
 */
package com.ixvoza.idsdk.id.utils

object FileUtils {
    private val TAG = "IDSdk : " + FileUtils::class.java.simpleName
    private val defaultTranslationPath = "transifex/idapp_transifex_default_EN.json"
    private val IOEXCEPTION = "Exception IOException: "
    private val jsonExtension = ".json"
}
