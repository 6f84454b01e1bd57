package com.lorrania.foundation.ui.quickaction

/**
 * Background styles that the view model maps to drawable and text-colour resources.
 */
enum class QuickActionBackgroundType {
    RED,
    WHITE
}
