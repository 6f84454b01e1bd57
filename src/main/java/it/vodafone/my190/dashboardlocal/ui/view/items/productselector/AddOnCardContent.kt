/*
 * Draws the final entry of the constructor list as one boxed card: a padded box with a rounded
 * background, whose inner composable depends on the entry's content type, then an optional title
 * line below it. It is an extension on LazyGridItemScope, so it runs inside a lazy grid item, but
 * it reads only the list it was built with.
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

// Renders the last add-on as a card that spans the whole add-ons row.
private class AddOnCardContent(private val items: List<ProductSelectorItemContent>) {
    @Composable
    fun LazyGridItemScope.addOnCardContent() {
        // The list must not be empty, because last() throws NoSuchElementException on an empty
        // list.
        val content = items.last()
        Column {
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.mvfn_background_dashboard_item), RoundedCornerShape(6))
                    .padding(8.dp),
            ) {
                // A content type without a branch here falls to else, which leaves only the empty
                // padded background box.
                when (content.contentType) {
                    ContentType.WITH_PROGRESS -> ProductContentWithProgressBar(content, true)
                    ContentType.WITHOUT_PROGRESS -> ProductContentWithDescription(content)
                    ContentType.ERROR -> ProductContentWithError(content)
                    // Full remote content needs both amountValue and description; if either is
                    // null the fallback is drawn. Both branches use the marquee title.
                    ContentType.REMOTE -> {
                        // Both branches make the same call, so a REMOTE entry looks the same
                        // whether or not amountValue and description are null.
                        if (content.amountValue != null && content.description != null) {
                            ProductContentItem(item = content, showIcon = true)
                        } else {
                            ProductContentItem(item = content, showIcon = true)
                        }
                    }
                    else -> {}
                }
            }
            // The title is only shown when there is no description.
            if (!content.title.isNullOrEmpty() && content.description.isNullOrEmpty()) {
                // For example, title "Giga" with a null or empty description draws "Giga" under
                // the box; with description "5 GB" nothing is drawn here, and this card never
                // draws the description itself.
                vfText(content.title, fontSize = 14.sp)
            }
        }
    }
}
