/*
 * Renders the consents and oppositions junction page: a shared page container with the page title
 * and top section, whose content is a titled action menu that reports the chosen item's MenuId to
 * the caller. A preview builds the same page from fixed sample data with three entries.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import it.vodafone.my190.R
import it.vodafone.my190.consentsoppositions.ui.common.views.ConsentsOppositionsPageContainer
import it.vodafone.my190.consentsoppositions.ui.junction.models.ConsentsOppositionsJunctionUiState
import it.vodafone.my190.designsystem.components.menus.action_menu.ActionMenuWithTitleAndSeparator
import it.vodafone.my190.designsystem.components.menus.action_menu.data.ActionMenuItemData
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuId
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuSectionData
import it.vodafone.my190.designsystem.models.TitleDescription

/**
 * The menu is rebuilt from only its title and items before being handed to the menu component, and
 * the default onMenuClick does nothing, so selections are dropped unless the caller passes a
 * handler.
 */
@Composable
fun ConsentsJunctionPage(
    data: ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData,
    onMenuClick: (MenuId) -> Unit = {}
) {
    // The junction has no sticky footer.
    ConsentsOppositionsPageContainer(
        pageTitle = data.pageTitle,
        topSection = data.topSection,
        showStickyFooter = false,
        pageContent = {
            ActionMenuWithTitleAndSeparator(
                menu = MenuSectionData(data.menu.title, data.menu.menuItems),
                onMenuSelected = onMenuClick
            )
        }
    )
}

/**
 * Preview-only sample page; its three items use the MenuId values that the fragment reacts to.
 */
@Preview
@Composable
fun JunctionPagePreview() {
    // Each entry pairs a MenuId with a title, a subtitle, a left icon and the same right chevron.
    val menuItems = listOf(
        ActionMenuItemData(
            id = MenuId.JUNCTION_CONSENTS,
            title = "Consensi",
            subtitle = "Gestisci il trattamento dei tuoi dati commerciali e di profilazione",
            leftIconResource = R.drawable.tick_circle_black,
            rightIconResource = R.drawable.chevron_right_red
        ),
        ActionMenuItemData(
            id = MenuId.JUNCTION_OPPOSITIONS,
            title = "Opposizioni",
            subtitle = "Limita l’accesso ai dati anonimi aggregati e di analisi della rete",
            leftIconResource = R.drawable.ic_block_64,
            rightIconResource = R.drawable.chevron_right_red
        ),
        ActionMenuItemData(
            id = MenuId.JUNCTION_ALTRE_INFO,
            title = "Altre info",
            subtitle = "Scopri come trattiamo i tuoi dati personali",
            leftIconResource = R.drawable.info_circle,
            rightIconResource = R.drawable.chevron_right_red
        )
    )

    // No onMenuClick is passed, so taps in the preview fall to the no-op default.
    ConsentsJunctionPage(
        ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData(
            pageTitle = "Consensi e opposizioni",
            topSection = TitleDescription(
                title = "Vivi il meglio di Vodafone!",
                description = "Ci impegniamo ogni giorno a tutelare la tua privacy e a trattare i " +
                        "tuoi dati in sicurezza e nel pieno rispetto della tua volontà. In " +
                        "questa pagina puoi visualizzare e gestire le tue scelte."
            ),
            menu = MenuSectionData(
                title = "Personalizza le impostazioni privacy",
                menuItems = menuItems
            )
        )
    )
}
