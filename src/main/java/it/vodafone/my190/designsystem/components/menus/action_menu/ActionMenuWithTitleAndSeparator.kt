/*
 * Renders a titled menu card from a MenuSectionData: the title, a divider, then one clickable row
 * per item, with dividers between rows. Each row shows an optional left icon, a fixed-width column
 * with the item title and an optional subtitle, and an optional right icon. Tapping a row first
 * runs the item's own clickAction, then passes its id to onMenuSelected. MenuDivider draws the
 * grey line used both under the title and between items, and MenuPreview builds a three-item
 * sample for the IDE preview.
 */
package it.vodafone.my190.designsystem.components.menus.action_menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.menus.action_menu.data.ActionMenuItemData
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuId
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuSectionData
import it.vodafone.my190.designsystem.components.texts.menuTitleText
import it.vodafone.my190.designsystem.style.subtitleSmall
import it.vodafone.my190.designsystem.style.titleMediumSmall

@Composable
fun ActionMenuWithTitleAndSeparator(menu: MenuSectionData, onMenuSelected: (MenuId) -> Unit = {}) {
    columnCard(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = menu.title, style = titleMediumSmall)
        // If menuItems is empty, the loop draws nothing and the card shows only the title and this
        // divider.
        MenuDivider()
        menu.menuItems.forEachIndexed { index, menuItem ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The item's clickAction runs before onMenuSelected, so anything the
                        // action does happens before the caller receives the id.
                        menuItem.clickAction()
                        onMenuSelected(menuItem.id)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When leftIconResource is null, no image or placeholder is drawn, so with
                // SpaceBetween the text column moves to the row's start.
                menuItem.leftIconResource?.let {
                    // The black tint replaces the drawable's own colours; the right icon has no
                    // filter and keeps its original colours.
                    Image(
                        painter = painterResource(it),
                        contentDescription = "menu left icon",
                        modifier = Modifier
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
                // The fixed 236dp width means SpaceBetween turns any leftover row width into gaps
                // around the column; longer text wraps inside the 236dp.
                Column(
                    modifier = Modifier
                        .width(width = 236.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    menuTitleText(menuItem.title)
                    // Without a subtitle, the column holds only the title, so its 4dp spacing has
                    // no effect.
                    menuItem.subtitle?.let {
                        Text(text = it, style = subtitleSmall)
                    }
                }
                menuItem.rightIconResource?.let {
                    // align(Alignment.Top) overrides the row's vertical centring, keeping this
                    // icon level with the title when a subtitle makes the column taller.
                    Image(
                        painter = painterResource(it),
                        contentDescription = "menu right icon",
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Top)
                    )
                }
            }
            // no divider after the last item
            if (index != menu.menuItems.lastIndex) {
                // With three items lastIndex is 2, so dividers follow items 0 and 1 only.
                MenuDivider()
            }
        }
    }
}

@Composable
fun MenuDivider() {
    // One opaque grey is shared by the title separator and the item separators, so changing it
    // here restyles both.
    Divider(
        color = Color(0xFFBEBEBE)
    )
}

@Preview
@Composable
fun MenuPreview() {
    val consents = ActionMenuItemData(
        id = MenuId.JUNCTION_CONSENTS,
        title = "Consensi",
        subtitle = "Gestisci il trattamento dei tuoi dati commerciali e di profilazione",
        rightIconResource = R.drawable.chevron_right_red,
        leftIconResource = R.drawable.tick_circle_black
    )
    val oppositions = ActionMenuItemData(
        id = MenuId.JUNCTION_OPPOSITIONS,
        title = "Opposizioni",
        subtitle = "Limita l’accesso ai dati anonimi aggregati e di analisi della rete",
        rightIconResource = R.drawable.chevron_right_red,
        leftIconResource = R.drawable.ic_block_64
    )
    val otherInfo = ActionMenuItemData(
        id = MenuId.JUNCTION_ALTRE_INFO,
        title = "Altre info",
        subtitle = "Scopri come trattiamo i tuoi dati personali",
        rightIconResource = R.drawable.chevron_right_red,
        leftIconResource = R.drawable.info_circle
    )
    // Rows appear in list order, so the oppositions item sits between the other two and gets
    // dividers above and below it.
    val list = listOf(consents, oppositions, otherInfo)
    ActionMenuWithTitleAndSeparator(
        MenuSectionData(
            title = "Personalizza le impostazioni privacy",
            menuItems = list
        )
    )
}
