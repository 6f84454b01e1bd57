/*
 * Small Player helpers for pausing, resuming and restarting playback. The restart and reset
 * helpers both seek to position 100.
 */
package com.lorrania.foundation.ui.tutorialView

import com.google.android.exoplayer2.Player

internal fun Player.getPlayerPosition(): Long {
    // The position is read before pause() is called.
    val pos = if (isPlaying) currentPosition else 100L
    pause()
    return pos
}

internal fun Player.seekAndResume(pos: Long) {
    prepare()
    play()
    // The seek comes after play() is requested, so playback resumes at pos.
    seekTo(pos)
}

internal fun Player.playFromStart() {
    if (!isPlaying) {
        seekTo(100L)
        play()
    }
}

internal fun Player.resetAndPause() {
    seekTo(100L)
    pause()
}
