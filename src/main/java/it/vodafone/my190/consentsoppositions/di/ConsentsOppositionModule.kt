/*
 * Hilt module that supplies the consents and oppositions feature's data source, use cases, page
 * header texts and junction screen content to the app-wide graph. Data flows from
 * ConsentsOppositionsService through AgreementsRemoteDataSource, which is bound as
 * AgreementsDataSource, while the use cases receive UserUseCase and AgreementsRepository. All
 * display text is read from VFGContentManager by string resource id when a provider runs. The
 * junction screen data is assembled from the menu list built by another provider here, whose items
 * send analytics events through TealiumTracker on click.
 */
package it.vodafone.my190.consentsoppositions.di

import com.lorrania.foundation.localization.VFGContentManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.my190.R
import it.vodafone.my190.consentsoppositions.createTrackActionData
import it.vodafone.my190.consentsoppositions.data.datasources.AgreementsDataSource
import it.vodafone.my190.consentsoppositions.data.datasources.remote.AgreementsRemoteDataSource
import it.vodafone.my190.consentsoppositions.data.datasources.remote.ConsentsOppositionsService
import it.vodafone.my190.consentsoppositions.data.repositories.AgreementsRepository
import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase
import it.vodafone.my190.consentsoppositions.ui.common.models.TopPageData
import it.vodafone.my190.consentsoppositions.ui.junction.models.ConsentsOppositionsJunctionUiState
import it.vodafone.my190.designsystem.components.menus.action_menu.data.ActionMenuItemData
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuId
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuSectionData
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.tealium.TealiumTracker

/**
 * Installed in SingletonComponent, so these bindings can be injected anywhere. None of the
 * providers carries a scope annotation, so Hilt calls them again for each injection and builds a
 * fresh object every time.
 */
@Module
@InstallIn(SingletonComponent::class)
class ConsentsOppositionModule {

    /**
     * Binds the AgreementsDataSource interface to the remote implementation, so consumers can ask
     * for the interface alone.
     */
    @Provides
    fun provideAgreementsDataSource(
        consentsOppositionsService: ConsentsOppositionsService,
    ): AgreementsDataSource = AgreementsRemoteDataSource(
        consentsOppositionsService
    )

    /**
     * The qualifier separates this TopPageData binding from the oppositions one below. Both share
     * the same return type, so without qualifiers Hilt would report a duplicate binding and fail
     * the build.
     */
    @ConsentsTopPageData
    @Provides
    fun createConsentsTopPageData(
    ) = VFGContentManager.let {
        // The let only gives VFGContentManager the short name it. The page title reuses the
        // junction menu's consents title, so the menu entry and this page show the same label.
        TopPageData(
            title = it.getValueById(R.string.consents_opposition_junction_menu_consents_title),
            topCardData = TitleDescription(
                title = it.getValueById(R.string.consents_page_top_card_title),
                description = it.getValueById(R.string.consents_page_top_card_description)
            )
        )
    }

    /**
     * Mirrors the consents provider but reads the opposition strings instead, and must be injected
     * with the OppositionsTopPageData qualifier.
     */
    @OppositionsTopPageData
    @Provides
    fun createOppositionsTopPageData(
    ) = VFGContentManager.let {
        TopPageData(
            title = it.getValueById(R.string.consents_opposition_junction_menu_opposition_title),
            topCardData = TitleDescription(
                title = it.getValueById(R.string.oppositions_page_top_card_title),
                description = it.getValueById(R.string.oppositions_page_top_card_description)
            )
        )
    }

    /**
     * Both use cases take the concrete AgreementsRepository rather than
     * AgreementRepositoryInterface, so the graph has to be able to supply that concrete class.
     */
    @Provides
    fun provideRetrieveAgreementsUseCase(
        userUseCase: UserUseCase,
        agreementsRepository: AgreementsRepository
    ) = RetrieveAgreementsUseCase(
        userUseCase,
        agreementsRepository,
    )

    /**
     * Built from the same two dependencies as RetrieveAgreementsUseCase, so both use cases work
     * through the same repository type.
     */
    @Provides
    fun provideUpdateAgreementsUseCase(
        userUseCase: UserUseCase,
        agreementsRepository: AgreementsRepository
    ) = UpdateAgreementsUseCase(
        userUseCase,
        agreementsRepository
    )

    /**
     * Supplies the junction screen's three menu entries in display order: consents, oppositions,
     * other info. Each entry takes its title and subtitle from VFGContentManager, has its own left
     * icon and the shared right chevron, and gets a click action that only sends a tracking event.
     */
    @Provides
    fun menuItemDataList(
        tealiumTracker: TealiumTracker
    ): List<ActionMenuItemData> {
        val contentManager = VFGContentManager
        // This single chevron resource is reused as the right icon of all three entries.
        val nextArrowIcon = R.drawable.chevron_right_red

        return listOf(
            ActionMenuItemData(
                id = MenuId.JUNCTION_CONSENTS,
                title = contentManager.getValueById(R.string.consents_opposition_junction_menu_consents_title),
                subtitle = contentManager.getValueById(R.string.consents_opposition_junction_menu_consents_description),
                leftIconResource = R.drawable.tick_circle_black,
                rightIconResource = nextArrowIcon,
                clickAction = tealiumTracker.let {
                    {
                        // The tracking data is built inside the lambda, so createTrackActionData
                        // runs on each click, not when the list is provided. The run block exposes
                        // page, action, state and additionalContextData to trackEvent, while it
                        // still refers to the tracker captured by the outer let.
                        createTrackActionData("Consensi").run {
                            it.trackEvent(page, action, state, additionalContextData)
                        }
                    }
                }
            ),
            ActionMenuItemData(
                id = MenuId.JUNCTION_OPPOSITIONS,
                title = contentManager.getValueById(R.string.consents_opposition_junction_menu_opposition_title),
                subtitle = contentManager.getValueById(R.string.consents_opposition_junction_menu_opposition_description),
                leftIconResource = R.drawable.ic_block_64,
                rightIconResource = nextArrowIcon,
                clickAction = tealiumTracker.let {
                    {
                        createTrackActionData("Opposizioni").run {
                            it.trackEvent(page, action, state, additionalContextData)
                        }
                    }
                }
            ),
            ActionMenuItemData(
                id = MenuId.JUNCTION_ALTRE_INFO,
                title = contentManager.getValueById(R.string.consents_opposition_junction_menu_altre_title),
                subtitle = contentManager.getValueById(R.string.consents_opposition_junction_menu_altre_description),
                leftIconResource = R.drawable.info_circle,
                rightIconResource = nextArrowIcon,
                clickAction = tealiumTracker.let {
                    {
                        // Uses the same per-click tracking as the other entries, with Altre info
                        // passed as the label.
                        createTrackActionData("Altre info").run {
                            it.trackEvent(page, action, state, additionalContextData)
                        }
                    }
                }
            )
        )
    }

    /**
     * Hilt passes in the list from menuItemDataList, so the menu order and click tracking come
     * from there. The page title, top card texts and menu section title are read from
     * VFGContentManager each time this runs.
     */
    @Provides
    fun createConsentsOppositionJunctionData(
        menuItemDataList: List<ActionMenuItemData>
    ): ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData = ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData(
        pageTitle = VFGContentManager.getValueById(
            R.string.consents_opposition_junction_title
        ),
        topSection = TitleDescription(
            title = VFGContentManager.getValueById(
                R.string.consents_opposition_junction_top_card_title
            ),
            description = VFGContentManager.getValueById(
                R.string.consents_opposition_junction_top_card_description
            )
        ),
        menu = MenuSectionData(
            title = VFGContentManager.getValueById(
                R.string.consents_opposition_junction_menu_section_title
            ),
            menuItems = menuItemDataList
        )
    )
}
