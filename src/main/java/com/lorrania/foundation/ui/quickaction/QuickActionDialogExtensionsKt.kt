package com.lorrania.foundation.ui.quickaction

/**
 * Forwards to setSecondaryClickListener; setOnDismissListener likewise forwards to
 * setDismissListener.
 */
fun QuickActionDialog.setOnClickListener(onClick: (Any?) -> Unit) {
    this.setSecondaryClickListener(onClick)
}

fun QuickActionDialog.setOnDismissListener(onDismiss: (Any?) -> Unit) {
    this.setDismissListener(onDismiss)
}
