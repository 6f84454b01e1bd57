/*
 * Describes one label and value row with an optional footer hint; text fields default to empty
 * strings and footer styling resource ids to null, so callers set only what they need.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

data class CodesCardItem(
    val label: String = "",
    val value: String = "",
    val footerHint: String = "",
    @SuppressLint("ResourceType")
    @ColorRes
    val footerFontSize: Int? = null,
    @DimenRes
    val footerTopPadding: Int? = null,
    @SuppressLint("ResourceType")
    @ColorRes val footerLineHeight: Int? = null,
    @ColorRes val footerTextColor: Int? = null

)
