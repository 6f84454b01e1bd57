/*
 * Settings for TutorialCustomView: optional item type, the pages, button configs and flags; resId,
 * list and primaryButtonConfig have no default.
 */
package com.lorrania.foundation.ui.tutorialView

data class TutorialConfig(
    val type: TutorialItemType? = null,
    val resId: Int?,
    val list: List<TutorialItem>,
    val primaryButtonConfig: TutorialActionButton,
    val secondButtonConfig: TutorialActionButton? = null,
    val closeButtonConfig: (() -> Unit)? = null,
    val useIndicatorsWithSameRadius: Boolean = false,
    val hasBackButton: Boolean = false
)
