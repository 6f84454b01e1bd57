/*
 * Bundles client setup values into one mutable Serializable object.
 */
package com.ixvoza.idsdk.utils

import android.app.Activity
import java.io.Serializable

class InitConfig: Serializable {
    var clientId: String? = null
    lateinit var scopes:Array<String>
    var redirectUri: String? = null
    /**
     * Serialization skips this field, so it comes back null after deserialization.
     */
    @Transient
    var activity: Activity? = null
}
