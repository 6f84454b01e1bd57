/*
 * Holds the screen state for the i-service tabs in one state flow and works out from it which user
 * the screen shows. Each setter replaces one field of that state with copy. A derived flow reacts
 * when the msisdn changes: it resolves the matching user item, and the init collector saves and
 * tracks each new item. loadData then reads the current user item to fetch the header
 * asynchronously and build the tab list synchronously. Two mapping functions convert between tab
 * identifiers, localized tab titles and section values.
 */
package it.vodafone.my190.iservices.main.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum
import it.vodafone.my190.iservices.main.domain.usecases.GetIServiceHeaderUseCase
import it.vodafone.my190.iservices.main.domain.usecases.GetIServiceHeaderUseCaseParams
import it.vodafone.my190.iservices.main.domain.usecases.GetTabsUseCases
import it.vodafone.my190.iservices.main.ui.models.LocalIServiceState
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LocalIServiceViewModel @Inject constructor(
    private val getIServiceHeaderUseCase: GetIServiceHeaderUseCase,
    private val userUseCase: UserUseCase,
    private val tealiumTracker: TealiumTracker,
    private val getTabsUseCases: GetTabsUseCases,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * All reads and writes of screen state go through this flow, and every update builds a new
     * value with copy.
     */
    private val mutableState = MutableStateFlow(LocalIServiceState())

    /**
     * Each access returns a new read-only view over the same mutable flow.
     */
    val state: StateFlow<LocalIServiceState>
        get() = mutableState.asStateFlow()

    // region user flow
    private val userItemState: StateFlow<UserItem> = mutableState
        .map { it.msisdn }
        .distinctUntilChanged()
        .map { msisdn ->
            val user = userUseCase.user
            // A null msisdn means no line has been chosen, so the currently active user item is
            // used instead; when no item is found, the next step substitutes UserItem.empty().
            if (msisdn == null) {
                user.activeUserItem
            } else {
                user.findUserItem(msisdn)
            }
        }
        .map { it ?: UserItem.empty() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UserItem.empty() // default placeholder
        )

    init {
        // every selected user item is persisted and tracked
        viewModelScope.launch {
            // This collector runs again only when a different user item arrives, because the
            // msisdn is filtered with distinctUntilChanged and a StateFlow skips equal values. The
            // empty placeholder may reach it before the first lookup finishes.
            userItemState.collect { userItem ->
                saveUser(userItem)
                trackUser(userItem)
            }
        }
    }

    /**
     * Both steps read userItemState.value at call time, so the result depends on whether the flow
     * has already processed a preceding setMsisdn. setFamilyMember must be called before this to
     * affect the tabs.
     */
    fun loadData() {
        loadIServiceHeader()
        updateTabs()
    }
    // endregion

    // region functions
    private fun saveUser(userItem: UserItem) {
        userUseCase.updateSelectedUserItem(userItem)
    }

    private fun trackUser(userItem: UserItem) {
        // The landline check comes first, so an item that is both landline and prepaid is tracked
        // as "Fixed". An item that is neither is tracked with an empty string.
        tealiumTracker.setActiveAsset(
            userItem.msisdn, when {
                userItem.isLandline -> "Fixed"
                userItem.isPrepaid -> "Mobile"
                else -> ""
            }
        )
    }
    // endregion

    // region load header
    private fun loadIServiceHeader() {
        viewModelScope.launch {

            // The loading flag is raised before the suspending call, and both the success and
            // failure branches lower it again.
            mutableState.value = mutableState.value.copy(
                isLoading = true
            )

            // The user item is captured when the coroutine starts, so a user change during the
            // request does not affect this call.
            val result = getIServiceHeaderUseCase.execute(
                GetIServiceHeaderUseCaseParams(
                    userItemState.value,
                    userUseCase.user.subscriptionId
                )
            )

            result.onSuccess { data ->
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    headerUiModel = data
                )
            }.onFailure { error ->
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    errorMessage = error.message
                )
            }
        }
    }
    // endregion

    // region tabs
    private fun updateTabs() {
        // Unlike the header, the tab list is computed and stored synchronously, using the current
        // family-member flag.
        setTabList(
            getTabsUseCases.getTabs(
                userItemState.value,
                mutableState.value.isFamilyMember
            )
        )
    }
    // endregion

    // region public functions
    fun selectSection(selectedTab: IServiceSectionEnum) {
        mutableState.value = mutableState.value.copy(
            focusedIServiceTab = selectedTab
        )
    }

    fun setAnchorUrl(anchorUrl: String) {
        mutableState.value = mutableState.value.copy(
            anchorUrl = anchorUrl
        )
    }

    fun setEcmp(ecmp: String) {
        mutableState.value = mutableState.value.copy(
            ecmp = ecmp
        )
    }

    fun setIcmp(icmp: String) {
        mutableState.value = mutableState.value.copy(
            icmp = icmp
        )
    }

    fun setFamilyMember(isFamilyMember: Boolean) {
        mutableState.value = mutableState.value.copy(
            isFamilyMember = isFamilyMember
        )
    }

    /**
     * Setting a new msisdn is what triggers the user lookup, save and tracking in the flows above.
     * Setting the same value again triggers none of them.
     */
    fun setMsisdn(msisdn: String) {
        mutableState.value = mutableState.value.copy(
            msisdn = msisdn
        )
    }

    fun setTabItem(tabItem: String) {
        mutableState.value = mutableState.value.copy(
            tabItem = tabItem
        )
    }

    /**
     * updateTabs also writes the tab list through this setter, so any call to it replaces the
     * whole list.
     */
    fun setTabList(tabList: List<String>) {
        mutableState.value = mutableState.value.copy(
            tabsList = tabList
        )
    }

    /**
     * Matches against localized titles, such as those produced by getTabTitle, not against raw
     * identifiers. Branches are checked in order, resolving one string per branch until one
     * matches. Null or any unmatched title yields NO_SELECTION.
     */
    fun toSection(selectedTabName: String?): IServiceSectionEnum {
        return when (selectedTabName) {
            stringProvider.getString(R.string.prod_and_serv_tab_active_offers) -> {
                IServiceSectionEnum.ACTIVE_OFFERS
            }

            stringProvider.getString(R.string.prod_and_serv_tab_offers) -> {
                IServiceSectionEnum.OFFERS
            }

            stringProvider.getString(R.string.prod_and_serv_tab_info_sim) -> {
                IServiceSectionEnum.INFO_SIM
            }

            stringProvider.getString(R.string.prod_and_serv_tab_traffic) -> {
                IServiceSectionEnum.TRAFFIC
            }

            stringProvider.getString(R.string.prod_and_serv_tab_cost) -> {
                IServiceSectionEnum.COSTS
            }

            stringProvider.getString(R.string.prod_and_serv_tab_invoice_history) -> {
                IServiceSectionEnum.INVOICES
            }

            stringProvider.getString(R.string.prod_and_serv_tab_family) -> {
                IServiceSectionEnum.FAMILY
            }

            stringProvider.getString(R.string.prod_and_serv_tab_credit) -> {
                IServiceSectionEnum.CREDIT
            }

            else -> {
                IServiceSectionEnum.NO_SELECTION
            }
        }
    }

    /**
     * Turns a tab identifier into its localized title. For example, "info-sim" gives the info-SIM
     * title, which toSection maps back to INFO_SIM.
     */
    fun getTabTitle(selectedTabItem: String?): String {
        return when (selectedTabItem) {
            "credit" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_credit)
            }

            "traffic" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_traffic)
            }

            "offers" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_offers)
            }

            "costs" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_cost)
            }

            "info-sim" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_info_sim)
            }

            "iservice-family-member" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_family)
            }

            "invoices" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_invoice_history)
            }

            "active-offers" -> {
                stringProvider.getString(R.string.prod_and_serv_tab_active_offers)
            }

            else -> {
                // Null and unknown identifiers fall back to the active-offers title, so toSection
                // maps them to ACTIVE_OFFERS rather than NO_SELECTION.
                stringProvider.getString(R.string.prod_and_serv_tab_active_offers)
            }
        }
    }
    // endregion

}
