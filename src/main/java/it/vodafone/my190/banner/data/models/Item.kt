/*
 * Every field is nullable but has no default, so callers must pass each one.
 */
package it.vodafone.my190.banner.data.models

data class Item(
    val images: List<String>?,
    val title: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val itemType: String?
)
