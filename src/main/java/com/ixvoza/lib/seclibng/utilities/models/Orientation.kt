package com.ixvoza.lib.seclibng.utilities.models

/**
 * The orientation of the current screen, and whether it shares the display in multi-window mode.
 */
enum class Orientation {
    PORTRAIT,
    PORTRAIT_MULTI_WINDOW,
    LANDSCAPE,
    LANDSCAPE_MULTI_WINDOW
}
