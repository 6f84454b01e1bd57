/*
 * Loads the SIM of the user's current line and turns it into one info card that shows the serial
 * number, the PIN (only for an eSIM) and the PUK, each with a copy-to-clipboard action, plus an
 * action to manage or request an eSIM. loadData collects the SIM item, fetches PIN and PUK through
 * the SIM-details use case, and hands everything to buildInfoSims, which fills rows built by
 * createSimCardInfos and createDetail. The screen reads the result from infoSims, the eSIM and
 * pending-warning flags from simStateFlow, and the last tapped action from actionLabel. One card
 * and one wrapper, created in init, are changed in place on every rebuild.
 */
package it.vodafone.my190.iservices.infosim.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.common.capitalize
import it.vodafone.common.clipboard.CopyToClipboardParams
import it.vodafone.common.clipboard.CopyToClipboardUseCase
import it.vodafone.common.utils.maskEmail
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase
import it.vodafone.my190.iservices.infosim.model.InfoSim
import it.vodafone.my190.iservices.infosim.model.InfoSimCard
import it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.domain.ItemUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// InfoSimViewModel: builds the info card of the user's SIM or eSIM
@HiltViewModel
class InfoSimViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val gitSimDetailsUseCase: GetSimDetailsUseCase,
    private val itemUseCase: ItemUseCase,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Created once in init and changed in place by buildInfoSims, so every list posted to infoSims
     * holds this same object.
     */
    private val infoSimCard: InfoSimCard

    /**
     * Shared wrapper whose only card is infoSimCard. Its title is reset in both branches of
     * buildInfoSims.
     */
    private val infoSim: InfoSim

    /**
     * Set just before an action runs: "Gestisci eSIM", "Richiedi eSIM", or a row's action text
     * followed by ":Copy".
     */
    val actionLabel: MutableLiveData<String?> = MutableLiveData()
    /**
     * Cleared to an empty list at the start of each loadData call. It then holds a one-element
     * list after each non-null SIM is collected.
     */
    private val infoSimsData: MutableLiveData<List<InfoSim>?> = MutableLiveData()
    val infoSims: LiveData<List<InfoSim>?> = infoSimsData

    /**
     * first is the card's esimFlag and second its esimWarningFlag. It stays (false, false) until a
     * card has been built.
     */
    private val simState = MutableStateFlow(Pair(first = false, second = false))
    val simStateFlow: StateFlow<Pair<Boolean, Boolean>> = simState

    init {
        // Title, msisdn, flags and rows are placeholders that buildInfoSims overwrites. The unlock
        // texts, masked email and isEsimEligible are fixed here for the life of the view model.
        // isEsimEligible is true only when ineligible is exactly false, so a null value gives
        // false.
        infoSimCard = InfoSimCard(
            title = "",
            msisdn = "",
            esimFlag = true,
            esimWarningFlag = false,
            esimFlagLabel = "",
            infoSimDetailsList = emptyList(),
            unlockSimDescription = stringProvider.getString2(R.string.prod_and_serv_info_sim_unlok_sim_description),
            unlockSimCommand = stringProvider.getString2(R.string.prod_and_serv_info_sim_unlok_sim_command),
            unlockSimDescription2 = stringProvider.getString2(R.string.prod_and_serv_info_sim_unlok_sim_description2),
            email = userUseCase.user.customerEmail?.maskEmail(),
            isEsimEligible = userUseCase.user.ineligible == false
        )
        // Its title is replaced on every build, with the eSIM title only for an eSIM.
        infoSim = InfoSim(
            title = stringProvider.getString2(R.string.prod_and_serv_info_sim_card_title),
            subtitle = stringProvider.getString2(R.string.prod_and_serv_info_sim_card_sbutitle),
            infoSimCardList = emptyList()
        )
        // Called last, because buildInfoSims reads infoSimCard and infoSim and both must already
        // be assigned.
        loadData()
    }

    /**
     * Writes the detail rows, msisdn and flags into the shared card, then picks eSIM or
     * physical-SIM titles, type label and action. It returns a one-element list wrapping infoSim.
     */
    private fun buildInfoSims(
        sim: Item.Sim,
        serialSim: String?,
        pinSim: String?,
        pukSim: String?,
        esimFlag: Boolean,
        esimFlagLabel: String?
    ): List<InfoSim> =
        with(createSimCardInfos(serialSim, pinSim, pukSim, esimFlag)) {
            infoSimCard.msisdn = sim.msisdn
            infoSimCard.infoSimDetailsList = this
            infoSimCard.esimFlag = esimFlag
            // The pending-eSIM warning is on only when the SIM's warnings contain ESIM_PENDING.
            infoSimCard.esimWarningFlag = sim.warnings.contains(Item.ItemWarning.ESIM_PENDING)
            var type = ""
            if (infoSimCard.esimFlag) {
                infoSimCard.title = stringProvider.getString2(R.string.prod_and_serv_info_esim_title)
                val typeString = stringProvider.getString2(R.string.prod_and_serv_info_sim_card_details_esim_type_label)
                // A null flag label becomes "-", so the card reads as the type label followed by "
                // -".
                type = esimFlagLabel?.let { it ->
                    it.capitalize()
                } ?: "-"
                infoSimCard.esimFlagLabel = "$typeString $type"
                infoSim.title = stringProvider.getString2(R.string.prod_and_serv_info_esim_card_title)
                // The lambda captures this sim. When tapped, it opens the eSIM manage page and
                // passes the number under the key "msisdn".
                infoSimCard.esimSwapCtaAction = {
                    actionLabel.value = "Gestisci eSIM"
                    deepLinkExecutor.execute(
                        AnchorURIManager.NativeId.ESIM_SWAP_MANAGE_PAGE.buildUri(
                            mapOf(
                                "overlayType" to "none",
                                "msisdn" to sim.msisdn,
                                "x-a" to "mfa"
                            )
                        )
                    )
                }
            } else {
                // Both titles are set again here because the objects are shared, and an earlier
                // eSIM build may have left eSIM titles on them.
                infoSimCard.title = stringProvider.getString2(R.string.prod_and_serv_info_sim_title)
                infoSim.title = stringProvider.getString2(R.string.prod_and_serv_info_sim_card_title)
                val typeString = stringProvider.getString2(R.string.prod_and_serv_info_sim_card_details_sim_type_label)
                type = esimFlagLabel?.let { it.capitalize() } ?: "-"
                infoSimCard.esimFlagLabel = "$typeString $type"
                // The request flow gets the number under "x-m" rather than "msisdn". Only the
                // target page and this key differ from the eSIM branch.
                infoSimCard.esimSwapCtaAction = {
                    actionLabel.value = "Richiedi eSIM"
                    deepLinkExecutor.execute(
                        AnchorURIManager.NativeId.ESIM_SWAP_START_FLOW.buildUri(
                            mapOf(
                                "overlayType" to "none",
                                "x-m" to sim.msisdn,
                                "x-a" to "mfa"
                            )
                        )
                    )
                }
            }
            // setting up info sim
            infoSim.infoSimCardList = listOf(infoSimCard)
            // A new list is made each time, but its element is always the same infoSim instance.
            listOf(infoSim)
        }

    /**
     * Rows are built in this order: serial, then PIN, then PUK. An eSIM gets three rows and a
     * physical SIM two. Only the PUK row has no divider.
     */
    private fun createSimCardInfos(
        serialSim: String?,
        pinSim: String?,
        pukSim: String?,
        esimFlag: Boolean
    ): List<InfoSimCardDetails> = emptyList<InfoSimCardDetails>().toMutableList().apply {
        // add serial SIM always
        add(
            createDetail(
                R.string.prod_and_serv_info_sim_card_details_sim_label,
                serialSim,
                R.string.prod_and_serv_info_sim_card_details_button_label,
                R.string.prod_and_serv_info_sim_card_details_notification_serial_sim_label,
                R.string.prod_and_serv_info_sim_card_more_details_sim_label,
                null,
                true
            )
        )
        // add PIN only if it's an eSim
        if (esimFlag) {
            // This is the only row with an explanatory text, taken from the serial-SIM suggestion
            // resource. Its action text is the PIN title itself.
            add(
                createDetail(
                    R.string.prod_and_serv_info_sim_card_details_pin_label,
                    pinSim,
                    R.string.prod_and_serv_info_sim_card_details_button_label,
                    R.string.prod_and_serv_info_sim_card_details_notification_pin_label,
                    R.string.prod_and_serv_info_sim_card_details_pin_label,
                    R.string.prod_and_serv_info_sim_card_details_suggestion_serial_sim_label,
                    true
                )
            )
        }
        // add PUK always
        add(
            createDetail(
                R.string.prod_and_serv_info_sim_card_details_puk_label,
                pukSim,
                R.string.prod_and_serv_info_sim_card_details_button_label,
                R.string.prod_and_serv_info_sim_card_details_notification_puk_label,
                R.string.prod_and_serv_info_sim_card_details_puk_label,
                null,
                false
            )
        )
    }.toList()

    /**
     * Builds one display row. Null and empty values are handled the same way. For example,
     * simDetail "" becomes simSerialOrNull null, so the row shows "-", data is null, and tapping
     * copy puts "" on the clipboard but still shows the confirmation toast.
     */
    private fun createDetail(
        detailTitleRes: Int,
        simDetail: String?,
        buttonLabelRes: Int,
        copitAndPasteConfirmationToastRes: Int,
        actionLabelRes: Int,
        suggestionRes: Int?,
        buttonHasSeparator: Boolean
    ): InfoSimCardDetails {
        val simSerialOrNull = simDetail?.takeIf { it.isNotEmpty() }
        return InfoSimCardDetails(
            label = stringProvider.getString2(detailTitleRes),
            dataLabel = simSerialOrNull ?: "-",
            data = simSerialOrNull,
            detailedDescription = suggestionRes?.let { stringProvider.getString2(it) },
            buttonLabel = stringProvider.getString2(buttonLabelRes),
            actionClick = {
                actionLabel.value = stringProvider.getString2(actionLabelRes) + ":Copy"
                copyToClipboardUseCase.copyToClipboard(
                    params = CopyToClipboardParams(
                        textCopied = simSerialOrNull ?: "",
                        textToastNotification = stringProvider.getString2(copitAndPasteConfirmationToastRes)
                    )
                )
            },
            showDivider = buttonHasSeparator
        )
    }

    /**
     * With no current user item or an empty msisdn, the coroutine ends at once and infoSims stays
     * an empty list. Otherwise each non-null SIM the flow emits rebuilds the card, and null
     * emissions are ignored. forceRefresh is passed only to the SIM-details use case.
     */
    fun loadData(forceRefresh: Boolean = false) {
        infoSimsData.value = emptyList()
        viewModelScope.launch {
            val userItem = userUseCase.currentUserItem
            // check if msisdn is available
            if (userItem != null && userItem.msisdn.isNotEmpty()) {
                // collect the SIM item of the current line
                itemUseCase.getSimItem(userItem.msisdn).collect { sim ->
                    if (sim != null) {
                        val esimFlag = sim.isESim
                        val serialSim = sim.serialNumber
                        // A null or false postpaid is treated as a recharging SIM.
                        val esimFlagLabel = if (sim.postpaid == true) {
                            stringProvider.getString2(R.string.prod_and_serv_info_sim_card_subscription_sim_label)
                        } else {
                            stringProvider.getString2(R.string.prod_and_serv_info_sim_card_recharging_sim_label)
                        }
                        // For an eSIM the details use case is called twice with the same
                        // arguments, once for the PIN and once for the PUK. A physical SIM
                        // triggers only the PUK call. A failed result becomes null, and its row
                        // then shows "-".
                        val pinSim = if (esimFlag) {
                            gitSimDetailsUseCase(userItem.msisdn, forceRefresh).getOrNull()?.pin
                        } else {
                            null
                        }
                        val pukSim = gitSimDetailsUseCase(userItem.msisdn, forceRefresh).getOrNull()?.puk

                        val infoSims = buildInfoSims(sim, serialSim, pinSim, pukSim, esimFlag, esimFlagLabel)
                        // first() throws on an empty list, and the catch turns that into null. As
                        // buildInfoSims always returns one InfoSim holding one card, simCard is
                        // never null here.
                        val simCard = try { infoSims.first().infoSimCardList.first() }catch (e: Exception) { null }
                        simCard?.let {
                            // Set before infoSims, so an observer of the flags sees them change
                            // before the new list is posted.
                            simState.value = Pair(simCard.esimFlag, simCard.esimWarningFlag)
                        }
                        // set data
                        infoSimsData.value = infoSims
                    }
                }
            }
        }

    }
}
