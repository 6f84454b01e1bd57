/*
 * Describes a banner action with its label and colours; destination is the only required field,
 * and every other field defaults to null.
 */
package it.vodafone.my190.banner.data.models

data class Action(
    val label: String? = null,
    val destination: String,
    val backgroundColor: String? = null,
    val fontColor: String? = null,
    val borderColor: String? = null,
    val actionURL: String? = null
)
