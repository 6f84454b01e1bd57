/*
 * Draws the add-on card at one grid index: a padded rounded box whose inner composable depends on
 * the content type, then optional title and description text. When the full-width flag is set and
 * there is more than one add-on, the last index draws nothing. The items list supplies the
 * content, while addOns is only read for its size and last index. Both lists are read with the
 * same index, so they are expected to line up.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ContentType
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemContent
import it.vodafone.my190.designsystem.components.texts.vfText

// One add-on card in the add-ons grid; the last one is skipped when it is shown full width instead.
private class AddOnsRowItemContent(
    private val items: List<ProductSelectorItemContent>,
    private val lastItemFullWidth: Boolean,
    private val addOns: List<*>,
) {
    @Composable
    fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ) {
        // The lookup runs before the skip check, so index must be valid for items even for the
        // skipped last cell, or it throws IndexOutOfBoundsException.
        val content = items[index]
        // Example: with three add-ons and lastItemFullWidth true, indices 0 and 1 are drawn and
        // index 2 is skipped. With one add-on, index 0 is still drawn because size <= 1.
        if (!lastItemFullWidth || addOns.size <= 1 || index != addOns.lastIndex) {
            Column {
                Box(
                    modifier = Modifier
                        .background(colorResource(R.color.mvfn_background_dashboard_item), RoundedCornerShape(6))
                        .padding(8.dp),
                ) {
                    // A content type without a branch falls to else, which leaves only the empty
                    // background box.
                    when (content.contentType) {
                        ContentType.WITH_PROGRESS -> ProductContentWithProgressBar(content, true)
                        ContentType.WITHOUT_PROGRESS -> ProductContentWithDescription(content)
                        ContentType.ERROR -> ProductContentWithError(content)
                        ContentType.REMOTE -> {
                            if (content.amountValue != null && content.description != null) {
                                // Unlike the fallback, this branch keeps the static title.
                                ProductContentItem(item = content)
                            } else {
                                ProductContentItem(item = content, showIcon = true)
                            }
                        }
                        else -> {}
                    }
                }
                // The title is only shown when there is no description.
                if (!content.title.isNullOrEmpty() && content.description.isNullOrEmpty()) {
                    vfText(content.title, fontSize = 14.sp)
                }
                val description = content.description
                // Only null is filtered, so an empty description still produces a text. Example:
                // title "A" with description "" draws "A" and then an empty text line.
                if (description != null) {
                    vfText(description, fontSize = 14.sp)
                }
            }
        }
    }
}
