/*
 * Returns the player attached to the video view of either tutorial item binding type; any other
 * binding, or a view with no player, yields null.
 */
package com.lorrania.foundation.ui.tutorialView

import androidx.databinding.ViewDataBinding
import com.google.android.exoplayer2.Player
import com.lorrania.foundation.databinding.TutorialItemBinding
import com.lorrania.foundation.databinding.TutorialMva12ItemBinding

fun getPlayer(binding: ViewDataBinding): Player? {
    return when (binding) {
        is TutorialItemBinding -> binding.videoPlayer.player
        is TutorialMva12ItemBinding -> binding.playerView.player
        else -> null
    }
}
