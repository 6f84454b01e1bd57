/*
 * Gson-mapped holder of an optional JSAction under the "jsAction" key.
 */
package it.vodafone.my190.nativeSticky.models

import com.google.gson.annotations.SerializedName

data class DismissAction(
    @SerializedName("jsAction")
    val jsAction: JSAction?
)
