/*
 * Gson-mapped primary button with a label, an optional JSAction, and a callback var that can be
 * set after parsing.
 */
package it.vodafone.my190.nativeSticky.models

import android.view.View
import com.google.gson.annotations.SerializedName

data class PrimaryCta(
    @SerializedName("label")
    val label: String,
    @SerializedName("jsAction")
    val jsAction: JSAction?,
    @SerializedName("ctaCallback")
    var ctaCallback: ((View, JSAction) -> Unit)?
)
