/*
 * Loads the SIM item for an optional msisdn and publishes the screen state as a StateFlow that
 * starts at Idle, becomes Loading, and ends as Success or Error. Loading starts from init; a
 * missing msisdn or a missing SIM item leads to the generic error page, while a found item is
 * turned into two detail cards of paragraphs, styled info cards and buttons. Each button callback
 * first sends its label to the tagging helper and then hands a deep link or anchor to the deep
 * link executor. All state writes go through one private MutableStateFlow.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.deeplinking.buildUriWithParams
import it.vodafone.my190.designsystem.components.buttons.OutlineButtonUIData
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.designsystem.style.spanStyle
import it.vodafone.my190.features.isEsimInfoCardEnabled
import it.vodafone.my190.iservices.esimmanage.ui.managepage.models.ManageESimUIData
import it.vodafone.my190.iservices.esimmanage.ui.managepage.models.ManageESimUIState
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper.ManageESimTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper.getFindStoreUrl
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.domain.ItemUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The msisdn is supplied at creation through the assisted Factory, while the other dependencies
 * are injected; a null msisdn is accepted here and handled when loading.
 */
@HiltViewModel(assistedFactory = ManageESimViewModel.Factory::class)
class ManageESimViewModel @AssistedInject constructor(
    @Assisted private val msisdn: String?,
    private val stringProvider: StringProvider,
    private val itemUseCase: ItemUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val taggingHelper: ManageESimTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val feedbackScreenProvider: FeedbackScreenProvider
) : ViewModel() {

    /**
     * Only this class writes this flow; callers observe the read-only uiState view, so the Idle
     * value is what they see until the load coroutine runs.
     */
    private val mutableState: MutableStateFlow<ManageESimUIState> =
        MutableStateFlow(ManageESimUIState.Idle)

    val uiState: StateFlow<ManageESimUIState> = mutableState
        .asStateFlow()

    /**
     * Loading starts as soon as the view model is constructed, so nothing else has to call
     * loadSimItemInfo.
     */
    init {
        loadSimItemInfo()
    }

    private fun loadSimItemInfo() {
        viewModelScope.launch {

            mutableState.update { ManageESimUIState.Loading }

            // With no msisdn the use case is never called; the error state is set and the
            // coroutine returns early, skipping the SIM lookup below.
            val currentMsisdn = msisdn ?: run { showError(); return@launch }

            // flowOn moves the upstream work onto ioDispatcher, and firstOrNull takes only the
            // first emission and cancels the rest; a flow that completes without emitting yields
            // null here.
            val simItem = itemUseCase
                .getSimItem(currentMsisdn)
                .flowOn(ioDispatcher)
                .firstOrNull()

            // A found item becomes Success and anything null becomes Error, so after this line the
            // state never stays at Loading unless the coroutine is cancelled first.
            simItem?.let { updateSimState(it) } ?: showError()
        }
    }

    /**
     * The error state is published before tracking; the tracked message is the error page's info
     * card description, and it is sent as null when that page has no info card.
     */
    private fun showError() {
        val errorPage = feedbackScreenProvider.genericErrorPage()
        mutableState.update { ManageESimUIState.Error(errorPage) }
        val tagParams = errorPage.infoCard
        taggingHelper.trackError(
            message = tagParams?.description
        )
    }

    private fun updateSimState(simItem: Item.Sim) {
        mutableState.update { buildSuccessState(simItem) }
    }

    private fun buildSuccessState(
        simItem: Item.Sim
    ): ManageESimUIState {

        // Black, bold, 16sp text in the design system font family; it highlights substrings in the
        // second paragraph's info card and in the second card's description.
        val italicBoldStyle: SpanStyle = SpanStyle(
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )

        // The highlighted string is both the format argument and the key in descriptionStyles
        // below, so the UI can find that exact substring inside the formatted text and style it.
        val highlightedText = stringProvider.getString(R.string.manage_esim_first_card_second_paragraph_info_card_1)
        val secondParagraphInfoCardText = stringProvider.getFormattedString(
            R.string.manage_esim_first_card_second_paragraph_info_card,
            *arrayOf(highlightedText)
        )


        // cardText is both substituted into secondCardDescription and styled in descStyles, like
        // highlightedText above.
        val cardText = stringProvider.getString(R.string.manage_esim_second_card_first_paragraph_desc_1)
        val secondCardDescription = stringProvider.getFormattedString(
            R.string.manage_esim_second_card_first_paragraph_desc,
            *arrayOf(cardText)
        )



        val loadingText = stringProvider.getString(R.string.manage_esim_first_card_first_paragraph_info_card_1)

        val vfMaxText = stringProvider.getString(R.string.manage_esim_first_card_first_paragraph_info_card_2)

        // Both fragments are substituted in this order into one description, and each is listed
        // again with the shared spanStyle so they are styled separately within the first info
        // card.
        val firstCard = stringProvider.getFormattedString(
            R.string.manage_esim_first_card_first_paragraph_info_card,
            *arrayOf(loadingText, vfMaxText)
        )

        // Only an explicit postpaid value of true picks the subscription label; false and null
        // both fall through to the recharging label.
        val simLabel = if (simItem.postpaid == true) {
            stringProvider.getString(R.string.prod_and_serv_info_sim_card_subscription_sim_label)
        }  else {
            stringProvider.getString(R.string.prod_and_serv_info_sim_card_recharging_sim_label)
        }

        val firstParagraphButtonText = stringProvider.getString(R.string.manage_esim_first_card_first_paragraph_button_text)
        val secondParagraphButtonText = stringProvider.getString(R.string.manage_esim_first_card_second_paragraph_button_text)
        val esimLinkButtonText = stringProvider.getString(R.string.manage_esim_second_card_first_paragraph_button_text)

        return ManageESimUIState.Success(
            ManageESimUIData(
                title = stringProvider.getString(R.string.manage_esim_title),
                detailCardUIData = listOf(
                    ManageESimUIData.DetailCardUIData(
                        icon = R.drawable.e_sim,
                        title = stringProvider.getString(R.string.manage_esim_first_card_title),
                        msisdn = simItem.msisdn,
                        msisdnDesc = stringProvider.getFormattedString(
                            R.string.manage_esim_first_card_item_prefix,
                            *arrayOf(simLabel)
                        ),
                        paragraphUIData = listOf(
                            ManageESimUIData.DetailCardUIData.ParagraphUIData(
                                title = stringProvider.getString(R.string.manage_esim_first_card_first_paragraph_title),
                                infoCardData = if (isEsimInfoCardEnabled()) {
                                    // This info card exists only while the eSIM info card feature
                                    // is enabled; otherwise the paragraph gets a null card and
                                    // shows only its title, description and button.
                                    InfoCardData(
                                        description = firstCard,
                                        descriptionStyles = listOf(
                                            TextWithStyle(loadingText, style = spanStyle),
                                            TextWithStyle(vfMaxText, style = spanStyle)
                                        )
                                    )
                                } else null,
                                desc = stringProvider.getString(R.string.manage_esim_first_card_first_paragraph_desc),
                                buttonData = RegularButtonUIData(
                                    text = firstParagraphButtonText,
                                    onClick = {
                                        openOsSelection(
                                            action = firstParagraphButtonText
                                        )
                                    }
                                ),
                                layoutOrder = DetailCardParagraphOrder.DESCRIPTION_BEFORE_CARD
                            ),
                            ManageESimUIData.DetailCardUIData.ParagraphUIData(
                                title = stringProvider.getString(R.string.manage_esim_first_card_second_paragraph_title),
                                infoCardData = InfoCardData(
                                    description = secondParagraphInfoCardText,
                                    descriptionStyles = listOf(TextWithStyle(highlightedText, italicBoldStyle)),
                                ),
                                desc = stringProvider.getString(R.string.manage_esim_first_card_second_paragraph_desc),
                                buttonData =RegularButtonUIData(
                                    text = secondParagraphButtonText,
                                    onClick = {
                                        openDetailsPage(secondParagraphButtonText)
                                    }
                                ),
                                layoutOrder = DetailCardParagraphOrder.DESCRIPTION_AFTER_CARD
                            )
                        )
                    ),
                    ManageESimUIData.DetailCardUIData(
                        paragraphUIData = listOf(
                            ManageESimUIData.DetailCardUIData.ParagraphUIData(
                                title = stringProvider.getString(R.string.manage_esim_second_card_first_paragraph_title),
                                desc = secondCardDescription,
                                descStyles = listOf(TextWithStyle(cardText, italicBoldStyle)),
                                buttonData = OutlineButtonUIData(
                                    text = esimLinkButtonText,
                                    onClick = {
                                        openEsimLink(esimLinkButtonText)
                                    }
                                ),
                                layoutOrder = DetailCardParagraphOrder.DESCRIPTION_BEFORE_CARD
                            )
                        )
                    )
                )
            )
        )
    }


    /**
     * The button label doubles as the tracked action name; the OS selection deep link takes no
     * parameters.
     */
    private fun openOsSelection(
        action: String,
    ) {
        taggingHelper.trackAction(action)
        deepLinkExecutor.execute(
            AnchorURIManager.NativeId.ESIM_SWAP_MANAGE_OS_SELECTION.buildUri()
        )
    }


    /**
     * The msisdn travels as a query parameter. Success is reached only after msisdn passed the
     * null check in loadSimItemInfo, so for this button the empty-string fallback is not used.
     */
    private fun openDetailsPage(
        action: String,
    ) {
        taggingHelper.trackAction(action)
        deepLinkExecutor.execute(
            buildUriWithParams(
                AnchorURIManager.NativeId.ESIM_MANAGE_DETAILS_PAGE,
                mapOf("msisdn" to (msisdn ?: ""))
            )
        )
    }

    /**
     * Tracking happens before the URL lookup, so the action is recorded even when no store URL is
     * available.
     */
    private fun openEsimLink(
        action: String,
    ) {
        taggingHelper.trackAction(action)
        // When getFindStoreUrl returns null nothing is opened; otherwise the URL is handed to
        // executeAnchor rather than execute.
        getFindStoreUrl()?.let {
            deepLinkExecutor.executeAnchor(it)
        }
    }

    /**
     * Read through to the helper's pageTags on every access rather than stored here.
     */
    val taggingMap: HashMap<String, String>
        get() = taggingHelper.pageTags

    @AssistedFactory
    interface Factory {
        /**
         * Called by the Hilt assisted-injection setup to build the view model with the screen's
         * msisdn, which may be null and then leads to the error state.
         */
        fun create(msisdn: String?): ManageESimViewModel
    }
}
