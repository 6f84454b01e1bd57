/*
 * Receives start, cancel and end events, which TobiViewModel sends only for TobiAnimationType
 * entries.
 */
package com.lorrania.foundation.ui.tobi

interface TobiAnimationListener {
    fun onAnimationStart(tobiAnimationType: TobiAnimationType)

    fun onAnimationCancel(tobiAnimationType: TobiAnimationType)

    fun onAnimationEnd(tobiAnimationType: TobiAnimationType)
}
