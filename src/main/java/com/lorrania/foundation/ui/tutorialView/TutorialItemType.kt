/*
 * Two tutorial item kinds, each holding a private integer code.
 */
package com.lorrania.foundation.ui.tutorialView

enum class TutorialItemType(private val value: Int) {
    ANIMATION_TYPE(0),
    MEDIA_TYPE(1);
}
