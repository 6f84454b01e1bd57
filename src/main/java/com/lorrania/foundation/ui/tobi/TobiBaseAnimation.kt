package com.lorrania.foundation.ui.tobi

/**
 * Common type of the clips TobiView plays: reactions and short or long idles.
 */
interface TobiBaseAnimation
