/*
 * Lambda-style setters that store click and dismiss callbacks on a QuickActionDialog. Each call
 * replaces any callback set earlier.
 */
package com.lorrania.foundation.ui.quickaction

/**
 * Sets secondaryClickListener; setOnDismissListener likewise sets
 * dismissListener.
 */
fun QuickActionDialog.setOnClickListener(onClick: (Any?) -> Unit) {
    this.secondaryClickListener = onClick
}

fun QuickActionDialog.setOnDismissListener(onDismiss: (Any?) -> Unit) {
    this.dismissListener = onDismiss
}
