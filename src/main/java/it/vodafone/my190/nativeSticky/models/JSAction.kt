/*
 * Gson-mapped function name with an optional parameter map, null when absent.
 */
package it.vodafone.my190.nativeSticky.models

import com.google.gson.annotations.SerializedName

data class JSAction(
    @SerializedName("jsFunc")
    val jsFunc: String,
    @SerializedName("jsParams")
    val jsParams: Map<String, Any>?
)
