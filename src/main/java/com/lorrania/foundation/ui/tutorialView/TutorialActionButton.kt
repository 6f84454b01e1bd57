/*
 * Pairs a button label with the callback named for its click.
 */
package com.lorrania.foundation.ui.tutorialView

class TutorialActionButton(
    val title: String,
    val onClick: () -> Unit
)
