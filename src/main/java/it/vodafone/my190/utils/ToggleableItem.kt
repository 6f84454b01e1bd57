/*
 * An item with an optional title, a checked state and a key.
 */
package it.vodafone.my190.utils

interface ToggleableItem {
    val title: String?

    val isChecked: Boolean

    val key: String
}
