package it.vodafone.my190.utils

/**
 * Each item exposes a title, a checked state and a key.
 */
interface ToggleableItem {
    fun getTitle(): String

    fun isChecked(): Boolean

    fun getKey(): String
}
