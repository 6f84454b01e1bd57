/*
 * Themed variants; TobiViewModel maps each to a raw composition id.
 */
package com.lorrania.foundation.ui.tobi

enum class TobiCategoryType {
    DEFAULT,
    BIRTHDAY,
    SANTA,
    PRIDE
}
