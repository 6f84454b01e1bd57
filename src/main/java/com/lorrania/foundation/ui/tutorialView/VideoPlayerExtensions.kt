package com.lorrania.foundation.ui.tutorialView

import com.google.android.exoplayer2.Player

internal fun Player.getPlayerPosition(): Long {
    // The position is read before b() is called.
    val pos = if (f0()) o0() else 100L
    b()
    return pos
}

internal fun Player.seekAndResume(pos: Long) {
    d()
    g()
    j(pos)
}

internal fun Player.playFromStart() {
    if (!f0()) {
        j(100L)
        g()
    }
}

internal fun Player.resetAndPause() {
    j(100L)
    b()
}
