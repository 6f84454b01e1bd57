package com.ixvoza.lib.seclibng.utilities.models

/**
 * Whether the host app is in the foreground or the background.
 */
enum class AppState {
    FOREGROUND,
    BACKGROUND
}
