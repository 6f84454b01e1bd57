/*
 * Sends Tealium analytics for the local dashboard: header login/logout and notification taps, a
 * page view while loading, and a richer page view once loaded. For the loaded view, tag strings
 * from news stories, banner repositories, product data, product-selector cards and bottom-bar
 * icons are assembled into one map before a single tracker call. The v1 or v2 banner repository is
 * chosen by a feature flag read on each lookup. Any tag that cannot be built becomes an empty
 * string, so every attribute key is always sent. Apart from the injected collaborators, the only
 * shared state is the constant separator.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers

import dagger.hilt.android.scopes.ViewModelScoped
import it.vodafone.common.MyVFLog
import it.vodafone.common.toJson2
import it.vodafone.my190.banner.data.repository.AWSBannerRepository
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository
import it.vodafone.my190.dashboardlocal.domain.usecase.LocalProductSelectorUseCase
import it.vodafone.my190.dashboardlocal.ui.model.BottomBarUiState
import it.vodafone.my190.dashboardlocal.ui.model.ItemUiState
import it.vodafone.my190.dashboardlocal.ui.model.ProductSelectorUiState
import it.vodafone.my190.dashboardlocal.ui.view.LocalDashboardFragment
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.features.isBannerV2Enabled
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tealium.model.Event

@ViewModelScoped
class DashboardTaggingHelper internal constructor(
    private val userUseCase: UserUseCase,
    private val tealiumTracker: TealiumTracker,
    private val newsCategoriesRepository: NewsCategoriesRepository,
    private val awsBannerRepository: AWSBannerRepository,
    private val awsBannerV2Repository: AWSBannerV2Repository,
    private val localProductSelectorUseCase: LocalProductSelectorUseCase,
    private val dashboardBottomBarTaggingHelper: DashboardBottomBarTaggingHelper,
) {
    /**
     * Used only to join bottom-bar labels, for example "Home" and "Shop" become "Home,Shop".
     */
    private val separator = ","

    /**
     * Any ItemUiState other than ProductSelectorUiState yields "", so the productSelectorCards
     * attribute is sent empty rather than left out.
     */
    private fun getProductSelectorTag(productUiState: ItemUiState): String {
        if (productUiState !is ProductSelectorUiState) {
            return ""
        }
        return buildProductSelectorTag(productUiState)
    }

    private fun buildProductSelectorTag(uiState: ProductSelectorUiState): String {
        // Entries are appended by concatenation, and each one ends with its own ";", so no extra
        // separator is added; an empty item list returns "".
        var productSelectedCardsTag = ""
        // Builds one "PS<n>:<value>[|<planType>];" entry per item, with n counting from 1. If the
        // title contains "pratica" in any case, the value is the msisdn plus TAG_ONB. If only the
        // msisdn contains "infinito", the value is the bare msisdn. Otherwise the value is the
        // title. Example: the first item has title "Pratica", msisdn "3331234567" and planType
        // "P", giving
        // "PS1:3331234567|onb|P;".
        uiState.items.value.forEachIndexed { index, item ->
            val value = if (item.header.title.lowercase().contains(
                    "pratica", ignoreCase = false
                ) || item.header.msisdn.lowercase().contains("infinito")
            ) item.header.msisdn + if (item.header.title.lowercase()
                    .contains("pratica")
            ) TAG_ONB else "" else item.header.title

            // The plan type is looked up by matching the item msisdn against each user item's msisdn.
            // It is appended only when a match with a non-null planType exists.
            val planType = userUseCase.user.availableLines.find { it.msisdn == item.header.msisdn }?.planType
            // An item with no matching line, or a matching line whose planType is null, gets no
            // "|" suffix, for example "PS2:Infinito;".
            productSelectedCardsTag += if (planType != null) {
                "PS${index + 1}:$value|$planType;"
            } else {
                "PS${index + 1}:$value;"
            }
        }
        return productSelectedCardsTag
    }

    /**
     * Builds a new fixed two-event list on each call; trackPageLoaded serializes it to JSON under
     * the "event" key, with null turned into "".
     */
    private fun getJourneyEvents(): List<Event> {
        return listOf(
            Event(Event.EventInfo("journey_start"), Event.EventCategory("journey")),
            Event(Event.EventInfo("login_complete"), Event.EventCategory("user"))
        )
    }

    private fun getBottomBarTag(bottomBarUiState: BottomBarUiState): String {
        // mapNotNull drops items whose buildIconLabel result is null, so they leave no empty slot;
        // labels "Home", null, "Shop" give "Home,Shop".
        val items: List<String> = bottomBarUiState.items.mapNotNull { item ->
            dashboardBottomBarTaggingHelper.buildIconLabel(item.title, item.imageResource)
        }
        return items.joinToString(separator)
    }

    private suspend fun getDiscoveryTaggingInfo(): String {
        // Without a current code the repository is not queried and the attribute is "".
        val msisdn = userUseCase.getCurrentCode() ?: return "" // Return empty if no MSISDN

        // The flag is read on every call, so switching it changes the source on the next page
        // view; a null repository result becomes "".
        val discoveryBanners = if (isBannerV2Enabled()) {
            awsBannerV2Repository.getDiscoveryTaggingInfo(msisdn)
        } else {
            awsBannerRepository.getDiscoveryTaggingInfo(msisdn)
        }

        return discoveryBanners ?: ""
    }

    /**
     * Follows the same pattern as getDiscoveryTaggingInfo: no code or a null repository result
     * gives "", and the flag selects the repository.
     */
    private suspend fun getLatestForYouTaggingInfo(): String {
        val msisdn = userUseCase.getCurrentCode() ?: return ""

        val latestForYouTaggingInfo = if (isBannerV2Enabled()) {
            awsBannerV2Repository.getLatestForYouTaggingInfo(msisdn)
        } else {
            awsBannerRepository.getLatestForYouTaggingInfo(msisdn)
        }
        return latestForYouTaggingInfo ?: ""
    }

    /**
     * isLogin selects both the action and the event name: true gives "Login" with "login_start",
     * and false gives "Logout" with "logout"; the page keys are added after the event keys.
     */
    fun trackLoginState(isLogin: Boolean) {
        val loginstate = if (isLogin) "Login" else "Logout"
        val data = buildMap {
            put("event.eventInfo.eventName", if (isLogin) "login_start" else "logout")
            put("event.category.eventName", "user")
            putAll(
                mapOf(
                    "page.pageInfo.version" to "MVA12",
                    "page.category.subCategory1" to "Home",
                    "page.category.subCategory2" to "Header"
                )
            )
        }
        tealiumTracker.trackEvent("Home", loginstate, "Home", data)
    }

    /**
     * Sends the same page keys as trackLoginState but without event keys, under the action
     * "Notifications".
     */
    fun trackNotificationsOpened() {
        tealiumTracker.trackEvent(
            "Home",
            "Notifications",
            "Home",
            mapOf(
                "page.pageInfo.version" to "MVA12",
                "page.category.subCategory1" to "Home",
                "page.category.subCategory2" to "Header",
            )
        )

    }

    /**
     * Map values are evaluated in the order written, so the suspending banner lookups run one
     * after another, and trackPageWithData is called only when every value is ready.
     */
    suspend fun trackPageLoaded(
        itemUiState: ItemUiState, bottomBarUiState: BottomBarUiState
    ) {
        // The log text matches trackPageLoading, so only the log position tells the two calls
        // apart.
        MyVFLog.debug(LocalDashboardFragment.getLogTag(), "trackPage() called")
        tealiumTracker.trackPageWithData(
            "Home", "Home", mapOf(
                "page.pageInfo.version" to "MVA12",
                "page.category.subCategory1" to "Home",
                "page.category.subCategory2" to "Components",

                "page.attributes.journeyName" to "Home",
                "page.attributes.journeyType" to "Journey",

                "event" to getJourneyEvents().toJson2().orEmpty(),
                "page.attributes.pageBanners" to newsCategoriesRepository.getStoriesTaggingInfo().orEmpty(),
                "page.attributes.carouselBanners" to getLatestForYouTaggingInfo(),

                "product" to localProductSelectorUseCase.getProductTaggingData()
                    .orEmpty(), "page.attributes.bottomBanner" to getDiscoveryTaggingInfo(),

                "page.attributes.productSelectorCards" to getProductSelectorTag(itemUiState),
                "page.attributes.dashboard_icon" to getBottomBarTag(bottomBarUiState)
            )
        )
    }

    /**
     * Not suspending, because every value is a constant; this is the only map here with
     * "primaryCategory", and it has subCategory2 "Loading".
     */
    fun trackPageLoading() {
        MyVFLog.debug(LocalDashboardFragment.getLogTag(), "trackPage() called")
        tealiumTracker.trackPageWithData(
            "Home", "Home_Loading", mapOf(
                "page.pageInfo.version" to "MVA12",
                "primaryCategory" to "Consumer",
                "page.category.subCategory1" to "Home",
                "page.category.subCategory2" to "Loading"
            )
        )
    }

    companion object {
        /**
         * Added right after the msisdn, so a planType follows it: "3331234567|onb|P".
         */
        private const val TAG_ONB = "|onb"
    }
}
