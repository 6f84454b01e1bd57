/*
 * Declares a contract for supplying a custom title view.
 */
package com.lorrania.foundation.ui.quickaction

import android.view.View

interface CustomTitleLayoutViewInterface {
    val titleView: View
}
