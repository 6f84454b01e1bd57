package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Span of the full-width item in the add-ons row: two columns.
private object AddOnsRowItemSpan :
    (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The scope is ignored, so the span is always two columns whatever the grid's column count.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(2)
}
