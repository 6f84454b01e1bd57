/*
 * Holds a sticky message's text, icon, primary CTA and dismiss settings, parsed by fromMap from
 * the JSON text stored under a "params" entry. The callback field is a var, so it can be set after
 * parsing.
 */
package it.vodafone.my190.nativeSticky.models

import android.view.View
import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.utils.GsonUtils

data class NativeStickyModel(
    @SerializedName("textCenter")
    val textCenter: Boolean?,
    @SerializedName("dismissible")
    val dismissible: Boolean?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("primaryCta")
    val primaryCta: PrimaryCta?,
    @SerializedName("dismissCtaLabel")
    val dismissCtaLabel: String?,
    @SerializedName("dismissCtaCallback")
    var dismissCtaCallback: ((View, JSAction) -> Unit)?,
    @SerializedName("dismissAction")
    val dismissAction: DismissAction?,
) {
    companion object {
        /** Parses the JSON found under the "params" key of [params]. */
        @JvmStatic
        fun fromMap(params: Map<String, Any>): NativeStickyModel {
            // String templating turns a missing "params" entry into the text "null". A non-string
            // value becomes its toString output, which Gson must be able to read as JSON.
            val paramsAll = "${params["params"]}"
            // The shared Gson instance from GsonUtils maps the JSON keys through the
            // SerializedName annotations.
            return GsonUtils.getGson().fromJson(paramsAll, NativeStickyModel::class.java)
        }
    }
}
