/*
 * Holds only a private log tag string; it declares no functions.
 */
package com.ixvoza.idsdk.id.utils.translator

object JsonUtils {

    private val TAG = "ExampleIDSDK : " + JsonUtils::class.java.simpleName;

}
