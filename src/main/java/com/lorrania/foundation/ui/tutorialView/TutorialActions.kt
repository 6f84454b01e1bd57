package com.lorrania.foundation.ui.tutorialView

/**
 * What the tutorial does when its host lifecycle pauses or resumes.
 */
interface TutorialActions {
    fun onPause()
    fun onResume()
}
