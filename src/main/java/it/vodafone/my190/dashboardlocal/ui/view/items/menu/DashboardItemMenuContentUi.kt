/*
 * Renders a titled menu section with Jetpack Compose: a bold header, the first three menu items
 * always visible, and any remaining items inside an animated block that a text link opens and
 * closes. Each item row resolves its icon by name with a fallback drawable, shows the title and a
 * chevron, and runs the item's own click callback when tapped. The expanded flag is local
 * remembered state, so it starts collapsed and is lost when the composable leaves composition. The
 * preview builds a default state with only the title changed.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrania.foundation.extensions.getDrawableResId
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.ui.model.DashboardMenuItem
import it.vodafone.my190.dashboardlocal.ui.model.MenuUiState
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.utils.toSp

@Composable
fun DashboardItemMenuContentUi(uiState: MenuUiState) {

    val sectionTitle = uiState.sectionTitle
    val items = uiState.items.value

    // Remembered so the toggle survives recompositions; both the animated block and the link label
    // read it.
    var expanded = remember { mutableStateOf(false) }
    // The first three items are always shown, the rest only when expanded
    val visibleItems = items.take(3)
    // List minus removes every element equal to one of the visible items, so with five items the
    // hidden list holds items four and five, with three or fewer it is empty, and a later
    // duplicate of a visible item is dropped as well.
    val hiddenItems = items - visibleItems


    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        vfTextBold(
            text = sectionTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            fontSize = 24.sp,
            color = colorResource(R.color.black)
        )
        visibleItems.forEach{
            DashboardMenuItemUi(item = it)
            Divider(modifier = Modifier.padding(vertical = 8.dp))
        }
        // The hidden items grow downward from the top over 200 ms and shrink back toward it, so
        // they appear to unfold beneath the visible ones; with an empty hidden list the block
        // renders nothing.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandVertically(
                animationSpec = tween(200),
                expandFrom = Alignment.Top
            ),
            exit = shrinkVertically(
                animationSpec = tween(200),
                shrinkTowards = Alignment.Top
            )
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                hiddenItems.forEach {
                    DashboardMenuItemUi(item = it)
                    Divider(modifier = Modifier.padding(vertical = 8.dp))
                }
            }
        }
        // The link is shown whatever the item count, including when nothing is hidden.
        vfText(
            modifier = Modifier
                .padding(12.dp)
                .clickable {
                    // Flipping the state recomposes both the animated block and the label text.
                    expanded.value = !expanded.value
                },
            text = if (expanded.value) "Mostra di meno" else "Mostra di più",
            fontSize = 16.dp.toSp(),
            color = colorResource(R.color.error)
        )

    }

}

@Preview(showBackground = true)
@Composable
fun DashboardMenuContentUiPreview() {
    // Only the title is overridden; the items are whatever MenuUiState provides by default.
    var previewUiState = MenuUiState().apply {
        sectionTitle = "A portata di mano"
    }
    DashboardItemMenuContentUi(uiState = previewUiState)
}

@Composable
fun DashboardMenuItemUi(item: DashboardMenuItem){

            // The icon is looked up by the item's name, then by the "ic_default" name; if both
            // lookups return null the let block is skipped and no row is emitted for this item.
            val context = LocalContext.current
            (context.getDrawableResId(item.iconName) ?: context.getDrawableResId(
                "ic_default"
            ))?.let {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The row owns no navigation of its own; tapping anywhere on it delegates to
                    // the item's callback.
                    item.onClick.invoke()
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(it),
                contentDescription = "warning_icon",
                modifier = Modifier.size(32.dp),
                tint = colorResource(R.color.darkerGrey)
            )
            vfText(
                text = item.title,
                fontSize = 16.dp.toSp()
            )

            // The weighted spacer takes the leftover width, pushing the chevron to the end edge of
            // the row.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            Icon(
                painter = painterResource(R.drawable.ic_menu_chevron_right),
                contentDescription = "warning_icon",
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.error)
            )
        }
    }
    }
