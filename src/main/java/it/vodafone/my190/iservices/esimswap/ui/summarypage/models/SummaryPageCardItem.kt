/*
 * Describes one row of a summary-page card: an optional title and description, the text style for
 * each, and the space left below the row.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.smallLabel

/**
 * By default the description is null and both texts are 16sp, with the description in a fixed
 * colour; each default can be overridden per row.
 */
data class SummaryPageCardItem(
    val title: String?,
    val description: String? = null,
    val titleStyle: TextStyle = caption.copy(fontSize = 16.sp),
    val descriptionStyle: TextStyle = smallLabel.copy(color = Color(0xFFE60000), fontSize = 16.sp),
    val itemBottomSpacing: Dp = 8.dp
)
