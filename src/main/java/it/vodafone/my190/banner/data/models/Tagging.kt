/*
 * Carries two nullable strings, pe and tnta, with no defaults.
 */
package it.vodafone.my190.banner.data.models

data class Tagging(
    val pe: String?,
    val tnta: String?
)
