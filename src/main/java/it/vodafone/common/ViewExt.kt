/*
 * Adds View helpers that set visibility to GONE or VISIBLE, plus a LayoutInflater shortcut for
 * Context.
 */
package it.vodafone.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)
