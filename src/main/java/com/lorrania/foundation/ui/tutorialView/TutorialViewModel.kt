/*
 * Holds observable state for a tutorial screen. setConfig stores a TutorialConfig and copies its
 * buttons, items, progress limit and animation flag into fields the layout can observe. moveTo and
 * previous then change the position, and moveTo also updates currentItem, back visibility and the
 * position listener.
 */
package com.lorrania.foundation.ui.tutorialView

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

class TutorialViewModel {

    val animationState = MediatorLiveData<Boolean>()
    val position = ObservableField<Int>()
    val backVisible = ObservableField<Boolean>()
    val currentItem = ObservableField<TutorialItem>()
    val items = ObservableField<List<TutorialItem>>()
    val header = ObservableField<TutorialActionButton>()
    val title = ObservableField<String>()
    val description = ObservableField<TutorialActionButton?>()
    val hasCurrentItem = ObservableField<Boolean>()
    val completionEnabled = ObservableField(false)
    val maxProgress = ObservableField<Int>()
    var durationMillis: Long = 0L

    var onCompleted: (() -> Unit)? = null
        private set
    private var onPositionChanged: ((Int) -> Unit)? = null
    private var config: TutorialConfig? = null

    val tutorialConfig: TutorialConfig?
        get() = config

    val positionValue: Int
        get() = position.get() ?: 0

    val isCurrentItemAnimated: Boolean
        get() = items
            .get()?.getOrNull(positionValue)?.isVideo == true

    /**
     * Auto-play needs an animated current item and a positive durationMillis, so a value of 0
     * turns it off.
     */
    val isAutoPlayActive: Boolean
        get() = isCurrentItemAnimated && durationMillis > 0L

    private fun applyConfig() {
        val cfg = config ?: return
        header.set(cfg.primaryButtonConfig)
        title.set(cfg.primaryButtonConfig.title)
        description.set(cfg.secondButtonConfig)
        hasCurrentItem.set(description.get() != null)
        // Without a close callback, onCompleted and completionEnabled keep their earlier values.
        cfg.closeButtonConfig?.let { callback ->
            onCompleted = callback
            completionEnabled.set(true)
        }
        cfg.resId?.let {
            maxProgress.set(it.toInt())
        }
        items.set(cfg.list)
        // An empty or null list leaves currentItem unchanged.
        items.get()?.takeIf { it.isNotEmpty() }?.run { currentItem.set(first()) }
        animationState.value = (config?.type == TutorialItemType.ANIMATION_TYPE)
    }

    fun previous() {
        val mItems = items.get()
        val lastIndex = mItems?.lastIndex ?: 0
        // Example: at position 2 with 5 items, pos is 1, which is inside 0..4, so it is set. At
        // position 0, pos is -1 and an IndexOutOfBoundsException is thrown.
        val pos = positionValue - 1
        if (pos in 0..lastIndex) { position.set(pos) } else { throw IndexOutOfBoundsException("Can't go back to $pos") }
    }

    fun moveTo(index: Int) {
        // An empty list or an index outside 0..lastIndex is ignored without error.
        items.get()?.takeIf { it.isNotEmpty() && (index in 0..it.lastIndex) }?.apply {
            currentItem.set(get(index))
            position.set(index)
            onPositionChanged?.invoke(index)
            backVisible.set(index != 0 && config?.hasBackButton == true)
        }
    }

    fun setConfig(config: TutorialConfig) {
        this.config = config
        applyConfig()
    }

    fun setOnPositionChanged(callBack: (Int) -> Unit) {
        onPositionChanged = callBack
        // The listener is called at once with the current position, or 0 if none is set.
        callBack.invoke(positionValue)
    }
}
