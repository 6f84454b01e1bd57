/*
 * Lets callers react when the tab at a given position is selected.
 */
package com.lorrania.mva10.framework.products

interface OnTabSelectedCallbacks {
    fun onTabSelected(position: Int)
}
