/*
 * Draws the dashboard's bottom navigation bar with Jetpack Compose:
 * DashboardItemBottomBarContentUi reads a BottomBarUiState and lays out one BottomBarItemContentUi
 * per item in a fixed-height white row under a divider. Each item shows an icon above its title.
 * It tints the icon and bolds the title when its own selected flag is set, and runs its action
 * when tapped. The state-wide disableAnimation flag is passed down unchanged to every icon. A
 * preview builds a one-item state so the bar can be rendered in the IDE.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.ui.model.BottomBarUiState
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.utils.noRippleClickable
import it.vodafone.my190.designsystem.utils.toSp

@Composable
fun DashboardItemBottomBarContentUi(
    modifier: Modifier = Modifier,
    uiState: BottomBarUiState,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = dimensionResource(R.dimen.card_divider_tickness),
            color = colorResource(R.color.mva12_icon_bg)
        )
        // Every item gets weight 1f, so the row's width is split evenly: with four items each
        // takes a quarter of it. The 58dp height stays fixed whatever the items contain.
        Row(
            modifier = Modifier
                .height(58.dp)
                .fillMaxWidth()
                .background(color = Color.White),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            uiState.items.forEach {
                // The bar-wide disableAnimation value travels through the parameter named
                // selected, while each item's highlighting comes from item.selected instead.
                BottomBarItemContentUi(
                    modifier = Modifier.weight(1f),
                    item = it,
                    selected = uiState.disableAnimation
                )
            }
        }
    }
}

/**
 * The selected parameter affects neither the tint nor the bold title here; it is only forwarded to
 * MVImage as disableAnimation.
 */
@Composable
fun BottomBarItemContentUi(
    modifier: Modifier = Modifier,
    item: BottomBarUiState.BottomBarItem,
    selected: Boolean
) {
    Column(
        modifier = modifier.noRippleClickable {
            item.action.invoke()
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MVImage(
            modifier = Modifier.size(24.dp),
            imageResource = item.imageResource,
            contentDescription = "icon",
            filter = if (item.selected) {
                ColorFilter.tint(
                    color = colorResource(R.color.colorPrimary)
                )
            } else {
                null
            },
            disableAnimation = selected
        )
        // Both branches use the same 14dp size converted with toSp, so selection changes only the
        // weight of the title, not its size.
        if (item.selected) {
            vfTextBold(
                text = item.title,
                fontSize = 14.dp.toSp()
            )
        } else {
            vfText(
                text = item.title,
                fontSize = 14.dp.toSp()
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun DashboardItemBottomBarContentUiPreview() {
    val infields = stringResource(id = R.string.title_bottom_bar_home)
    // The item and the state are built without an action or a disableAnimation value, so the
    // preview relies on the defaults BottomBarUiState declares for the fields it omits.
    DashboardItemBottomBarContentUi(
        uiState = BottomBarUiState(
            items = listOf(
                BottomBarUiState.BottomBarItem(
                    selected = true,
                    imageResource = ImageResource.Local(R.drawable.ic_bottom_bar_home),
                    title = infields
                )
            )
        )
    )
}
