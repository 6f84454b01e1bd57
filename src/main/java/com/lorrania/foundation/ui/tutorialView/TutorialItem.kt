/*
 * One tutorial page: a title and description plus an optional Lottie frame range, URL or resource
 * id, video flag and image position.
 */
package com.lorrania.foundation.ui.tutorialView

import com.lorrania.foundation.utils.ImagePosition

data class TutorialItem(
    val title: String,
    val description: String,
    val animationStartTime: Int? = null,
    val animationEndTime: Int? = null,
    val itemUrl: String? = null,
    val itemResourceId: Int? = null,
    val isVideo: Boolean? = null,
    val imagePosition: ImagePosition? = null
)
