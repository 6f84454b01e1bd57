/*
 * Composable that shows the stories strip by inflating a view-binding layout inside AndroidView,
 * attaching a circles adapter to its list and binding the given stories state to it.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.stories

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.ui.model.StoriesUiState
import it.vodafone.my190.databinding.LayoutDashboardStoriesBinding
import it.vodafone.my190.news.storiescircles.adapter.StoriesCirclesRVAdapter

@Composable
fun DashboardItemStoriesContentUi(uiState: StoriesUiState) {
    // AndroidView runs this factory once when it creates the view, so the adapter and state set
    // here come from the uiState seen at that moment.
    AndroidView(factory = { context: Context ->
        val view = LayoutDashboardStoriesBinding.inflate(
            LayoutInflater.from(context), null, false)

        val storiesAdapter = StoriesCirclesRVAdapter(
            nameLayout = R.layout.stories_circle_dashboard_item,
            optionalVariables = mapOf(6 to uiState.storiesCircleClickHandler)
        )

        view.storiesList.adapter = storiesAdapter
        view.setState(uiState)

        view.root
    })
}
