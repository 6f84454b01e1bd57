package com.lorrania.foundation.ui.quickaction

/**
 * Returns the recorded dismiss reason, or OTHER when none was set.
 */
fun QuickActionViewModel.getDismissStateOrOther(): QuickActionDismissState {
    return this.dismissState ?: QuickActionDismissState.OTHER
}
