/*
 * Contract that lets the pager bind a tutorial page and reach or stop its media player.
 */
package com.lorrania.foundation.ui.tutorialView

import com.google.android.exoplayer2.Player

interface ITutorialViewHolder {
    fun bind(item: TutorialItem, isAnimatedTutorial: Boolean?)
    fun getPlayer(): Player?
    fun stopMedia()
}
