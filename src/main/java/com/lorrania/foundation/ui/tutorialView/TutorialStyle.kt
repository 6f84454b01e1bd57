/*
 * The two layout styles; TutorialCustomView looks them up by ordinal, so their order matters.
 */
package com.lorrania.foundation.ui.tutorialView

enum class TutorialStyle {
    MVA10,
    MVA12
}
