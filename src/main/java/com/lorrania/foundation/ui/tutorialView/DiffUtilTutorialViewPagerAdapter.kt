package com.lorrania.foundation.ui.tutorialView

import androidx.recyclerview.widget.DiffUtil

/**
 * TutorialItem is a data class, so equal items are the same page with the same content.
 */
class DiffUtilTutorialViewPagerAdapter : DiffUtil.ItemCallback<TutorialItem>() {
    override fun areItemsTheSame(oldItem: TutorialItem, newItem: TutorialItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: TutorialItem, newItem: TutorialItem): Boolean = oldItem == newItem
}
