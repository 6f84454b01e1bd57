package com.lorrania.foundation.ui.quickaction

/**
 * Reasons for dismissal. OTHER is the fallback when no reason was recorded.
 */
enum class QuickActionDismissState {
    ON_CLOSE_ICON_CLICKED,
    ON_DIALOG_DRAGGED_TO_DISMISS,
    ON_OUTSIDE_CLICKED,
    ON_BACK_PRESSED,
    OTHER
}
