package com.lorrania.foundation.ui.quickaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lorrania.foundation.R
import com.lorrania.foundation.extensions.distinctLiveData

/**
 * Turns one QuickAction into LiveData state for the dialog UI. Fixed settings are read from the
 * QuickAction directly, while changeable state is held in private MutableLiveData. Most of that
 * state is exposed through distinctLiveData wrappers, and title and visibility change only through
 * the setters.
 */
class QuickActionViewModel(private val quickAction: QuickAction) {

    private val visibleState = MutableLiveData(false)
    private val contentVisibleState = MutableLiveData(true)
    private val customTitleLayout = MutableLiveData(quickAction.customTitleLayout)
    private val title = MutableLiveData(quickAction.title)
    private val headerButton = MutableLiveData<QuickActionHeaderButton?>(null)
    /**
     * MediatorLiveData observes headerButton only while it has an active observer. Until then it
     * holds no value, and on activation the initial null gives false.
     */
    private val headerButtonVisible = MediatorLiveData<Boolean>().apply {
        addSource(headerButton) { value = it != null }
    }
    private val closeIconVisibleState = MutableLiveData(true)
    /**
     * Computed once, because QuickAction settings never change after construction.
     */
    private val hasBottomPadding = !quickAction.removePaddingBottom

    val draggable = MutableLiveData(quickAction.draggable)
    val visibleData = visibleState.distinctLiveData()
    val headerButtonVisibleData = headerButtonVisible.distinctLiveData()
    val contentVisibleData = contentVisibleState.distinctLiveData()
    val closeIconVisibleData = closeIconVisibleState.distinctLiveData()
    /**
     * Unlike titleData, this exposes the mutable holder, so callers can replace the title layout
     * directly.
     */
    val customTitleLayoutData: MutableLiveData<CustomTitleLayoutViewInterface?> get() = customTitleLayout
    val titleData: LiveData<String?> get() = title
    /**
     * Stays null until a dismiss path records a reason. Callers read it through
     * getDismissStateOrOther.
     */
    var dismissState: QuickActionDismissState? = null

    fun getHeaderButton(): LiveData<QuickActionHeaderButton?> = headerButton

    /**
     * RED gives quick_action_background, and any other type, currently only WHITE, gives the white
     * drawable.
     */
    fun getBackgroundResource() = when(quickAction.backgroundType) {
        QuickActionBackgroundType.RED -> R.drawable.quick_action_background
        else -> R.drawable.quick_action_white_background
    }

    /**
     * Returns a colour resource id, not a resolved colour, so callers must resolve it through a
     * Context.
     */
    fun getTextColor(): Int {
        return when(quickAction.backgroundType) {
            QuickActionBackgroundType.RED -> R.color.white
            else -> R.color.textDefaultColor
        }
    }

    fun isRemoveHorizontalMargins() = quickAction.removeHorizontalMargins

    fun isBottomPaddingEnabled() = hasBottomPadding

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun setVisible(isVisible: Boolean) {
        visibleState.value = isVisible
    }

    fun setContentVisible(isVisible: Boolean) {
        contentVisibleState.value = isVisible
    }

    fun setTitle(title: String) {
        this.title.value = title
    }
}
