package it.vodafone.common

import android.view.View

fun View.hide() {
    // GONE also removes the view from layout, not just from sight.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
