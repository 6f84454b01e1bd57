/*
 * Turns a three-argument span function into the two-argument form used for lazy grid spans by
 * looking up the item at the index and passing it on.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Span of the add-ons row item at the given index.
private class AddOnsRowSpanAt(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<*>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * items[index] throws if the index is beyond the list, so the list must cover every index
     * asked for.
     */
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan =
        span(lazyGridItemSpanScope, index, items[index])
}
