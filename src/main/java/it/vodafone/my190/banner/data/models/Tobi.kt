/*
 * Holds a required Action plus optional item and icon strings, both defaulting to null.
 */
package it.vodafone.my190.banner.data.models

data class Tobi(
    val item: String? = null,
    val icon: String? = null,
    val action: Action
)
