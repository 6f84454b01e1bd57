/*
 * Stories section state: keeps the click handler, and holds the adapter's output in a data-binding
 * field next to a Compose visibility flag.
 */
package it.vodafone.my190.dashboardlocal.ui.model

import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAdapter

class StoriesUiState constructor(
    val storiesCircleClickHandler: StoriesCircleClickHandler,
    adapter: StoriesCircleAdapter
) : ItemUiState {

    val visible = mutableStateOf(true)

    /**
     * The adapter is called with null once at construction, and the result goes into an
     * ObservableField so binding observers see later updates.
     */
    val stories = ObservableField(adapter(null))
}
