/*
 * Builds the dashboard bottom bar state from a fixed home entry marked as selected, followed by
 * one entry for each received nav item in the order given. Each received entry gets a remote icon
 * chosen by today's weekday. Its click action runs the item's deep-link anchor and then reports
 * the tap through DashboardBottomBarTaggingHelper.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers

import android.os.Build
import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.bottomnav.BotNavItemDTO
import it.vodafone.my190.dashboardlocal.ui.model.BottomBarUiState
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import java.time.LocalDate
import java.util.Calendar

class DashboardBottomBarHelper(
    private val dashboardBottomBarTaggingHelper: DashboardBottomBarTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor
) {

    fun buildBottomBarUiState(dashboardBottomBar: List<BotNavItemDTO>): BottomBarUiState {
        val items = ArrayList<BottomBarUiState.BottomBarItem>()

        // The home entry is always first and is given no action, so it is never tracked from here.
        items.add(
            BottomBarUiState.BottomBarItem(
                title = VFGContentManager.getValueById(R.string.title_bottom_bar_home),
                imageResource = ImageResource.Local(R.drawable.ic_bottom_bar_home),
                selected = true
            )
        )

        items.addAll(dashboardBottomBar.map { dto ->
            BottomBarUiState.BottomBarItem(
                imageResource = pickImageResource(dto),
                title = dto.title,
                action = {
                    deepLinkExecutor.executeAnchor(dto.anchor)
                    dashboardBottomBarTaggingHelper.trackBottomBarClick(dto.title, pickImageResource(dto))
                }
            )
        })

        return BottomBarUiState(
            items = items
        )
    }

    private fun pickImageResource(item: BotNavItemDTO): ImageResource {
        val today = getCurrentDayName()
        // A null weekday list means the alt icon is never used. Matching ignores case, so
        // "saturday" matches the uppercase SATURDAY returned by getCurrentDayName.
        val shouldUseAlt = item.showAltIconOnWeekdays?.any { it.equals(today, ignoreCase = true) } == true

        // Example: with weekdays [saturday, sunday] on a Saturday, altIcon is chosen. If altIcon
        // is null, the regular icon is used even on a matching day.
        val url = item.altIcon?.takeIf { shouldUseAlt } ?: item.icon

        return ImageResource.Remote(url = url)
    }

    /**
     * Both branches return uppercase English weekday names, so matching behaves the same on every
     * API level.
     */
    private fun getCurrentDayName(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.now().dayOfWeek.name
        } else {
            // Prima di API 26: day of week calcolato con Calendar
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> "MONDAY"
                Calendar.TUESDAY -> "TUESDAY"
                Calendar.WEDNESDAY -> "WEDNESDAY"
                Calendar.THURSDAY -> "THURSDAY"
                Calendar.FRIDAY -> "FRIDAY"
                Calendar.SATURDAY -> "SATURDAY"
                Calendar.SUNDAY -> "SUNDAY"
                else -> "UNKNOWN"
            }
        }
}
