package com.lorrania.foundation.ui.mva10layout

/**
 * Layout settings that a navigation to an MVA10 screen carries along.
 */
class MVA10LayoutConfig
