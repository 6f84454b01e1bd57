/*
 * Animates a ViewGroup appearing and disappearing with fade transitions. The fade-out variant
 * posts its work to run after delayTime on the view's message queue.
 */
package it.vodafone.common

import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager

fun ViewGroup.fadeIn(animationTime: Long) {
    val fade = Fade(Fade.MODE_IN)
    fade.duration = animationTime
    // The transition must begin before the visibility change so that the change is captured and
    // animated.
    TransitionManager.beginDelayedTransition(this, fade)
    show()
}

fun ViewGroup.fadeOutDelayed(animationTime: Long, delayTime: Long) {
    this.postDelayed({fadeOut(animationTime, this)}, delayTime)
}

private fun fadeOut(animationTime: Long, viewGroup: ViewGroup) {
    val fade = Fade(Fade.MODE_OUT)
    fade.duration = animationTime
    TransitionManager.beginDelayedTransition(viewGroup, fade)
    viewGroup.hide()
}
