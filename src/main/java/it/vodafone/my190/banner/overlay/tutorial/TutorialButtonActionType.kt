/*
 * Enum of tutorial button actions, holding only the close action.
 */
package it.vodafone.my190.banner.overlay.tutorial

enum class TutorialButtonActionType {
    TUTORIAL_CLOSE
}
