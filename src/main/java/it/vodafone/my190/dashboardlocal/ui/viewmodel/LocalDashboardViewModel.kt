/*
 * Builds and holds the state of the local dashboard screen as one StateFlow of DashboardUiState,
 * then fills its sections from several use cases. The init block wires section callbacks and
 * builds a fixed-order list of section states, the header and the bottom bar, then starts
 * page-loading tracking and one background load. That load fetches banners, then the Tobi data,
 * then product selectors, stories, latest-for-you and discovery cards in parallel, and finally
 * tags the loaded page and registers queued events. Each loader checks isBannerGenerationEnabled()
 * to choose between the generated-banner use cases and AWSBannerUseCase. The public methods handle
 * overlays, product selection, login or logout, notifications and the badge refresh.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel

import android.util.Pair
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrania.foundation.localization.VFGContentManager
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.models.DashboardHorizontalItem
import it.vodafone.my190.banner.domain.AWSBannerUseCase
import it.vodafone.my190.banner.domain.GenerateBannerUseCase
import it.vodafone.my190.banner.domain.GetDiscoveryCardUseCase
import it.vodafone.my190.banner.domain.GetLatestForYouUseCase
import it.vodafone.my190.banner.domain.GetOverlayDeepLinkUseCase
import it.vodafone.my190.banner.domain.GetOverlayUseCase
import it.vodafone.my190.banner.domain.GetTobiUseCase
import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.dashboardlocal.domain.models.banners.ItemProperties
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.itemPadding
import it.vodafone.my190.dashboardlocal.domain.models.productselector.OmniTrackingBanner
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase
import it.vodafone.my190.dashboardlocal.domain.usecase.GetProductSelectorsUseCase
import it.vodafone.my190.dashboardlocal.domain.usecase.LocalProductSelectorUseCase
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCaseParams
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper
import it.vodafone.my190.dashboardlocal.ui.model.BannerUiState
import it.vodafone.my190.dashboardlocal.ui.model.DashboardUiState
import it.vodafone.my190.dashboardlocal.ui.model.HeaderUiState
import it.vodafone.my190.dashboardlocal.ui.model.ProductSelectorUiState
import it.vodafone.my190.dashboardlocal.ui.model.StoriesUiState
import it.vodafone.my190.dashboardlocal.ui.view.items.banner.CardSize
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardBottomBarHelper
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardMenuHelper
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardTaggingHelper
import it.vodafone.my190.datamodels.NotificationsDataModel
import it.vodafone.my190.deeplinking.AnchorURIManager.NativeId
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.appendQueryParams
import it.vodafone.my190.deeplinking.buildNativeUri
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.EventEnum
import it.vodafone.my190.eventmanager.EventPriorityManager
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.features.isBannerGenerationEnabled
import it.vodafone.my190.features.isIdLoginEnabled
import it.vodafone.my190.home.shouldShowUpgradePrompt
import it.vodafone.my190.mobileservices.remoteconfig.getDashboardBottomBar
import it.vodafone.my190.mobileservices.remoteconfig.getDashboardMenuHandy
import it.vodafone.my190.mobileservices.remoteconfig.getDashboardMenuSettings
import it.vodafone.my190.mobileservices.remoteconfig.getDefaultAnchors
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository
import it.vodafone.my190.tobilocal.ui.model.TobiUiState
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Two pairs of parameters share a type: latest4uUseCase and discoverUseCase, and latest4uUiState
 * and discoverUiState. Only their parameter names keep them apart, so swapping the bindings swaps
 * the two sections. The section states are mutated in place through their own items and visible
 * holders. _uiState itself is replaced only for the header, the bottom bar and tobiUiState.
 */
@HiltViewModel
class LocalDashboardViewModel @Inject constructor(
    private val dashboardTaggingHelper: DashboardTaggingHelper,
    private val userUseCase: UserUseCase,
    private val awsBannerUseCase: AWSBannerUseCase,
    private val localProductSelectorUseCase: LocalProductSelectorUseCase,
    private val newsCategoriesRepository: NewsCategoriesRepository,
    private val eventPriorityManager: EventPriorityManager,
    private val liveEventManager: LiveEventManager,
    private val latest4uUseCase: DashboardSectionUseCase,
    private val discoverUseCase: DashboardSectionUseCase,
    private val productSelectorUiState: ProductSelectorUiState,
    private val storiesUiState: StoriesUiState,
    private val latest4uUiState: BannerUiState,
    private val discoverUiState: BannerUiState,
    dashboardMenuHelper: DashboardMenuHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    dashboardBottomBarHelper: DashboardBottomBarHelper,
    private val getProductSelectorsUseCase: GetProductSelectorsUseCase,
    private val selectProductSelectorUseCase: SelectProductSelectorUseCase,
    private val generateBannerUseCase: GenerateBannerUseCase,
    private val latestForYouUseCase: GetLatestForYouUseCase,
    private val discoveryCardUseCase: GetDiscoveryCardUseCase,
    private val tobiUseCase: GetTobiUseCase,
    private val overlayUseCase: GetOverlayUseCase,
    private val overlayDeepLinkUseCase: GetOverlayDeepLinkUseCase,
) : ViewModel() {

    /**
     * Assigned exactly once in init, before any coroutine that calls _uiState.update is launched.
     * uiState exposes the same flow as read-only.
     */
    private val _uiState: MutableStateFlow<DashboardUiState>
    val uiState: StateFlow<DashboardUiState>

    /**
     * The order matters: _uiState must exist before getDashboardData runs. viewModelScope
     * dispatches on Main.immediate, so the launched block can run synchronously up to its first
     * suspension.
     */
    init {
        // Copying the header and the page-change callback from the use case means each swipe in
        // this section is reported to latest4uUseCase.onPageChanged.
        latest4uUiState.sectionHeader = latest4uUseCase.sectionHeader
        latest4uUiState.onSwipe = latest4uUseCase::onPageChanged

        val dashboardHandyMenu = dashboardMenuHelper.createHandyMenuState(getDashboardMenuHandy())

        discoverUiState.sectionHeader = discoverUseCase.sectionHeader
        discoverUiState.onSwipe = discoverUseCase::onPageChanged

        // The position of each entry is the on-screen section order. Index 0 must stay
        // productSelectorUiState, because getDashboardData tags the page using itemsUiState[0].
        val contentUiStates = listOf(
            productSelectorUiState,
            latest4uUiState,
            storiesUiState,
            dashboardHandyMenu,
            discoverUiState,
            dashboardMenuHelper.createSettingsMenuState(getDashboardMenuSettings()),
        )

        // The title and the login button text are computed only here, from the user state at
        // construction time. Only hasNotification is recomputed later, by updateNotificationBadge.
        val headerUiState = HeaderUiState(
            title = buildHeaderTitle(),
            primaryButtonText = if (userUseCase.user.isLoggedIn()) {
                "Logout"
            } else {
                "Login"
            },
            hasNotification = (NotificationsDataModel.unreadCount.value ?: 0) > 0,
        )

        val bottomBarUiState = dashboardBottomBarHelper.buildBottomBarUiState(
            dashboardBottomBar = getDashboardBottomBar(),
        )

        _uiState = MutableStateFlow(
            DashboardUiState(
                itemsUiState = contentUiStates,
                localHeaderUiState = headerUiState,
                bottomBarUiState = bottomBarUiState,
            ),
        )

        uiState = _uiState

        // Launched before getDashboardData, so the loading tag's coroutine is started before the
        // data load begins.
        trackPageOnLoading()

        getDashboardData()
    }

    /**
     * The result is discarded by getDashboardData. The call is awaited only so that banner loading
     * finishes before the later steps start.
     */
    private suspend fun loadBanner() = if (isBannerGenerationEnabled()) {
        generateBannerUseCase()
    } else {
        awsBannerUseCase.callBanners()
    }

    /**
     * Banners and Tobi load one after the other. The four section loaders then run concurrently as
     * children of the same coroutine.
     */
    private fun getDashboardData() {
        viewModelScope.launch {
            loadBanner()
            getTobiData()
            val productSelectorDeferred = async { refreshProductSelectors() }
            val storiesDeferred = async { getStoriesData() }
            val latestForYouDeferred = async { getLatestForYouData() }
            val discoveryDeferred = async { getDiscoveryCardData() }
            // If any loader throws, awaitAll rethrows and the sibling jobs are cancelled. In that
            // case neither the loaded-page tag nor dismissEvents runs.
            awaitAll(productSelectorDeferred, storiesDeferred, latestForYouDeferred, discoveryDeferred)
            dashboardTaggingHelper.trackPageLoaded(
                itemUiState = uiState.value.itemsUiState[0],
                bottomBarUiState = uiState.value.bottomBarUiState,
            )
            // Events are registered only after every section has finished loading.
            dismissEvents()
        }
    }

    /**
     * With generation off, items come from discoverUseCase.loadItems(). With generation on, a null
     * result from discoveryCardUseCase leaves both items and visible untouched.
     */
    private suspend fun getDiscoveryCardData() {
        if (!isBannerGenerationEnabled()) {
            discoverUiState.items.value = discoverUseCase.loadItems()
            discoverUiState.visible.value = false
            return
        }
        discoveryCardUseCase()?.let { discoveryCardList ->
            discoverUiState.items.value = discoveryCardList.mapIndexed { position, item ->
                val itemUser = userUseCase.user.availableLines.find { matchMsisdn ->
                    matchMsisdn.msisdn == item.msisdn
                }

                // The card's msisdn becomes headerTitle. If it equals the user's own msisdn,
                // buildHorizontalItem shows neither an icon nor a service number.
                buildHorizontalItem(
                    item = item,
                    cardSize = CardSize.LARGE,
                    elevation = 0,
                    isLandline = itemUser?.isLandline == true,
                    headerTitle = item.msisdn,
                    paddingStart = 0,
                    paddingEnd = 5,
                    dashboardBannerTaggingHelper = discoveryCardUseCase.dashboardBannerTaggingHelper,
                    position = position,
                )
            }
            discoverUiState.visible.value = false
        }
    }

    /**
     * Example: with userName "ANNA", the result is the localized header title, a space, then
     * "Anna". A null or empty userName returns the localized title alone.
     */
    private fun buildHeaderTitle(): String = userUseCase.user.userName
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            buildString {
                append(VFGContentManager.getValueById(R.string.dashboard_header_title))
                append(" ")
                append(
                    it.lowercase(Locale.getDefault()).replaceFirstChar { name -> name.titlecase(Locale.ROOT) },
                )
            }
        } ?: VFGContentManager.getValueById(R.string.dashboard_header_title)

    /**
     * Mirrors getDiscoveryCardData for the latest-for-you section. It uses latest4uUseCase on the
     * legacy path and latestForYouUseCase, with its own tagging helper, on the generated path.
     */
    private suspend fun getLatestForYouData() {
        if (!isBannerGenerationEnabled()) {
            latest4uUiState.items.value = latest4uUseCase.loadItems()
            latest4uUiState.visible.value = false
            return
        }
        latestForYouUseCase()?.let { latestForYouList ->
            latest4uUiState.items.value = latestForYouList.mapIndexed { position, item ->
                val itemUser = userUseCase.user.availableLines.find { matchMsisdn ->
                    matchMsisdn.msisdn == item.msisdn
                }

                buildHorizontalItem(
                    item = item,
                    cardSize = CardSize.LARGE,
                    elevation = 0,
                    isLandline = itemUser?.isLandline == true,
                    headerTitle = item.msisdn,
                    paddingStart = 0,
                    paddingEnd = 5,
                    dashboardBannerTaggingHelper = latestForYouUseCase.dashboardBannerTaggingHelper,
                    position = position,
                )
            }
            latest4uUiState.visible.value = false
        }
    }

    /**
     * Only delegates, so every product selector refresh goes through retrieveProductSelectors.
     */
    private suspend fun refreshProductSelectors() {
        retrieveProductSelectors()
    }

    private suspend fun getStoriesData() {
        // Replaces the stories through set(). visible is then set to false once the circles have
        // been fetched.
        storiesUiState.stories.set(newsCategoriesRepository.getStoriesCircles())
        storiesUiState.visible.value = false
    }

    /**
     * On both paths, a null result leaves tobiUiState unchanged.
     */
    private suspend fun getTobiData() {
        if (!isBannerGenerationEnabled()) {
            awsBannerUseCase.getTobi()?.let { tobiData ->
                // Fall back to the remote-config anchor when the banner has no action
                val tobiDefaultAction = tobiData.action?.destination ?: getDefaultAnchors()?.tobi
                // update applies the copy atomically, so a concurrent update to another field of
                // the state is not lost.
                _uiState.update { updateState ->
                    updateState.copy(
                        tobiUiState = TobiUiState(
                            iconUrl = tobiData.icon,
                            action = {
                                tobiDefaultAction?.let { deepLinkExecutor.executeAnchor(it) }
                            },
                        ),
                    )
                }
            }
            return
        }

        tobiUseCase()?.let { tobiData ->
            val tobiDefaultAction = tobiData.action.destination
            _uiState.update { updateState ->
                updateState.copy(
                    tobiUiState = TobiUiState(
                        iconUrl = tobiData.icon,
                        action = {
                            deepLinkExecutor.executeAnchor(tobiDefaultAction)
                        },
                    ),
                )
            }
        }
    }

    /**
     * Padding comes from itemPadding(position, 0, paddingStart, paddingEnd), and elevation is
     * converted to dp. The icon and serviceNumber rules both key on headerTitle: when it matches
     * the user's own msisdn, both are null.
     */
    private fun buildHorizontalItem(
        item: DashboardHorizontalItem,
        cardSize: CardSize = CardSize.LARGE,
        elevation: Int = 0,
        isLandline: Boolean = false,
        headerTitle: String? = null,
        paddingStart: Int = 0,
        paddingEnd: Int = 0,
        dashboardBannerTaggingHelper: DashboardBannerTaggingHelper,
        position: Int,
    ) = HorizontalItemUIModel(
        item = item,
        position = position,
        dashboardBannerTaggingHelper = dashboardBannerTaggingHelper,
        deepLinkExecutor = deepLinkExecutor,
        properties = ItemProperties(
            paddingValues = itemPadding(position, 0, paddingStart, paddingEnd),
            size = cardSize,
            elevation = elevation.dp,
        ),
        icon = if (headerTitle == userUseCase.user.msisdn) {
            null
        } else if (isLandline) {
            R.drawable.ic_public_wifi_white
        } else {
            R.drawable.ic_mobile_white
        },
        serviceNumber = if (headerTitle == userUseCase.user.msisdn) {
            null
        } else {
            headerTitle
        },
    )

    /**
     * TUTORIAL is registered with the current result of shouldShowUpgradePrompt(), while
     * BANNER_OVERLAY is always registered with true. start is called only after both are
     * registered and statusUpdate has been cleared.
     */
    private fun dismissEvents() {
        eventPriorityManager.registerEvent(EventEnum.TUTORIAL, shouldShowUpgradePrompt(), null, true)
        liveEventManager.statusUpdate.value = null

        eventPriorityManager.registerEvent(EventEnum.BANNER_OVERLAY, true, null, true)
        eventPriorityManager.start()
    }

    /**
     * Only a successful result is applied. On failure the previous items and visible value are
     * kept.
     */
    private suspend fun retrieveProductSelectors() {
        getProductSelectorsUseCase.fetchProductSelectors().onSuccess { newItems ->
            productSelectorUiState.items.value = newItems
            productSelectorUiState.visible.value = false
        }
    }

    private fun trackPageOnLoading() {
        viewModelScope.launch {
            dashboardTaggingHelper.trackPageLoading()
        }
    }

    /**
     * Copies only disableAnimation = false into the bottom bar state, leaving every other bottom
     * bar field as it was.
     */
    fun hideBottomBar() = _uiState.update {
        it.copy(
            bottomBarUiState = it.bottomBarUiState.copy(
                disableAnimation = false,
            ),
        )
    }

    /**
     * Priority order: first an overlay deep link, if one exists. Next the native banner overlay,
     * if an overlay exists. Otherwise the bottom bar state is updated and the event manager is
     * told to proceed.
     */
    fun getOverlays() {
        viewModelScope.launch {
            val deeplink = if (isBannerGenerationEnabled()) {
                overlayDeepLinkUseCase()
            } else {
                awsBannerUseCase.getOverlayDeepLink()
            }
            if (deeplink != null) {
                // The link's icmp value is appended as an "icmp" query parameter before the anchor
                // is executed.
                deepLinkExecutor.executeAnchor(deeplink.deepLink.appendQueryParams(Pair("icmp", deeplink.icmp)))
                return@launch
            }

            if (isBannerGenerationEnabled()) {
                // Only the presence of an overlay is checked here. Its contents are not passed
                // along with the native URI.
                if (overlayUseCase() != null) {
                    deepLinkExecutor.execute(buildNativeUri(NativeId.BANNER_OVERLAY))
                } else {
                    hideBottomBar()
                    eventPriorityManager.proceed()
                }
            } else {
                val overlay = awsBannerUseCase.getOverlay()
                if (overlay != null) {
                    deepLinkExecutor.execute(buildNativeUri(NativeId.BANNER_OVERLAY))
                } else {
                    hideBottomBar()
                    eventPriorityManager.proceed()
                }
            }
        }
    }

    /**
     * Each call sends a new empty productTaggingInfo map.
     */
    fun selectProductSelector(
        omniTrackingBanner: OmniTrackingBanner?,
        productSelectorItemHeader: ProductSelectorItemHeader,
        position: Int,
    ) {
        // If there is no tracking banner, anchor and action are sent as empty strings. The
        // header's msisdn is passed as msisdn and its title as assetType.
        selectProductSelectorUseCase.select(
            SelectProductSelectorUseCaseParams(
                anchor = omniTrackingBanner?.anchor ?: "",
                msisdn = productSelectorItemHeader.msisdn,
                action = omniTrackingBanner?.tag ?: "",
                productTaggingInfo = mutableMapOf(),
                assetType = productSelectorItemHeader.title,
                position = position + 1, // position starts from 0, adjust it to start from 1
            ),
        )
    }

    fun onLoginClick() {
        // Passes the negated login state, so the value is true when the tap will lead to a login
        // and false when it will lead to a logout.
        dashboardTaggingHelper.trackLoginState(!userUseCase.user.isLoggedIn())

        // User has logged in, navigate to logout page
        if (userUseCase.user.isLoggedIn()) {
            // Logout is opened with originFlow set to MVA12_DASHBOARD.
            deepLinkExecutor.execute(
                buildUri(
                    NativeId.LOGOUT,
                    mapOf("originFlow" to "MVA12_DASHBOARD"),
                ),
            )
        } else if (userUseCase.user.isLoginAvailable()) { // User is not logged in, navigate to login page
            // Both login routes open as full overlays. isIdLoginEnabled() picks ID_LOGIN over
            // LOGIN. If the user is logged out and login is unavailable, the click only records
            // the tag.
            if (isIdLoginEnabled()) {
                deepLinkExecutor.execute(buildUri(NativeId.ID_LOGIN, mapOf("overlayType" to "full")))
            } else {
                deepLinkExecutor.execute(buildUri(NativeId.LOGIN, mapOf("overlayType" to "full")))
            }
        }
    }

    fun onNotificationsClick() {
        dashboardTaggingHelper.trackNotificationsOpened()
        // Notifications are tagged first and then opened as a full overlay.
        deepLinkExecutor.execute(buildUri(NativeId.NOTIFICATIONS, mapOf("overlayType" to "full")))
    }

    /**
     * Recomputes the badge with the same null-as-zero rule used in init. Every other field of the
     * state is carried over unchanged.
     */
    fun updateNotificationBadge() {
        _uiState.value = _uiState.value.copy(
            localHeaderUiState = _uiState.value.localHeaderUiState.copy(
                hasNotification = (NotificationsDataModel.unreadCount.value ?: 0) > 0,
            ),
        )
    }
}
