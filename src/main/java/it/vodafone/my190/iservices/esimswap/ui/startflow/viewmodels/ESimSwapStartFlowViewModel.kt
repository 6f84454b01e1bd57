/*
 * Backs the eSIM swap start page with one state flow that holds the MSISDN and all page texts.
 * Callers are expected to pass the MSISDN through setMsisdn first and then call updateUiState.
 * That call rebuilds every field from string resources while keeping the MSISDN. The two actions
 * read either this state or the remote config menu, launch a deep link through the executor and
 * report the click through the tagging helper.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.common.extension.maskAllButLast
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.iservices.esimswap.ui.startflow.models.ESimSwapCardData
import it.vodafone.my190.iservices.esimswap.ui.startflow.models.ESimSwapStartFlowUiState
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.helpers.ESimStartFlowTaggingHelper
import it.vodafone.my190.mobileservices.remoteconfig.getDashboardMenuHandy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Start page of the eSIM swap flow: builds the page content and handles navigation to the OTP
 * request and to the store locator.
 */
@HiltViewModel
class ESimSwapStartFlowViewModel
    @Inject
    constructor(
        private val stringProvider: StringProvider,
        private val deepLinkExecutor: DeepLinkExecutor,
        private val taggingHelper: ESimStartFlowTaggingHelper,
    ) : ViewModel() {
        // Starts blank. The MSISDN written by setMsisdn is the only field that survives a rebuild,
        // because buildUiState reads it back from here.
        private val _uiState = MutableStateFlow(ESimSwapStartFlowUiState.empty)
        val uiState: StateFlow<ESimSwapStartFlowUiState> = _uiState.asStateFlow()

        private fun buildUiState(): ESimSwapStartFlowUiState {
            // Taken from the current state rather than from a parameter, so if setMsisdn has not
            // run yet the page is built around an empty string.
            val msisdn = _uiState.value.msisdn
            // The masked value is inserted into the top card description and reused as the bold
            // span text, so the span and the formatted text carry the same characters.
            val maskedMsisdn = msisdn.maskAllButLast(3)

            // Each card follows one pattern: a format string receives a fragment, and that same
            // fragment, fetched again from resources where needed, becomes a black, bold, 16sp
            // span in the card's font family.
            return ESimSwapStartFlowUiState(
                msisdn = msisdn,
                pageTitle = stringProvider.getString(R.string.esim_swap_start_page_title),
                topSectionData =
                    ESimSwapCardData(
                        title = stringProvider.getString(R.string.esim_swap_start_page_top_card_title),
                        description =
                            stringProvider.getFormattedString(
                                R.string.esim_swap_start_page_top_card_description,
                                maskedMsisdn,
                            ),
                        descriptionStyles =
                            listOf(
                                TextWithStyle(
                                    maskedMsisdn,
                                    style =
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = fontFamily,
                                        ),
                                ),
                            ),
                    ),
                otpButtonText = stringProvider.getString(R.string.esim_swap_start_page_otp_button_text),
                warningSectionData =
                    InfoCardData(
                        iconResource = R.drawable.ic_info,
                        description =
                            stringProvider.getFormattedString(
                                R.string.esim_swap_start_page_warning_text_normal,
                                stringProvider.getString(R.string.esim_swap_start_page_warning_text_bold),
                            ),
                        descriptionStyles =
                            listOf(
                                TextWithStyle(
                                    stringProvider.getString(R.string.esim_swap_start_page_warning_text_bold),
                                    style =
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = fontFamily,
                                        ),
                                ),
                            ),
                    ),
                bottomSectionData =
                    ESimSwapCardData(
                        title = stringProvider.getString(R.string.esim_swap_start_page_bottom_card_title),
                        description =
                            stringProvider.getFormattedString(
                                R.string.esim_swap_start_page_bottom_card_description_normal,
                                stringProvider.getString(R.string.esim_swap_start_page_bottom_card_description_bold),
                            ),
                        descriptionStyles =
                            listOf(
                                TextWithStyle(
                                    stringProvider.getString(R.string.esim_swap_start_page_bottom_card_description_bold),
                                    style =
                                        SpanStyle(
                                            color = Color.Black,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = fontFamily,
                                        ),
                                ),
                            ),
                    ),
                bottomSectionButtonText =
                    stringProvider.getString(R.string.esim_swap_start_page_bottom_card_button_text),
            )
        }

        // Delegates to the helper on every call; nothing is cached here.
        fun getTaggingData() = taggingHelper.buildPageTags()

        fun updateUiState() {
            // Replaces the whole state in one assignment, so collectors see either the old page or
            // the complete new one.
            _uiState.value = buildUiState()
        }

        /** Opens the "Trova negozio" link from the remote config dashboard menu. */
        fun openStoreLocator() {
            // Without the dashboard menu or its sub-items the method returns here, so no click is
            // tracked either.
            val subItems = getDashboardMenuHandy()?.subItems ?: return
            // Matches the first sub-item whose title equals this exact label, and the safe call
            // skips null entries. If nothing matches or the match has no action, no navigation
            // happens.
            subItems.firstOrNull { it?.title == "Trova negozio" }?.action?.let {
                deepLinkExecutor.executeAnchor(anchor = it)

            }
            // Reached whenever the menu was found, even if no link was opened.
            taggingHelper.trackFindStoreClick()
        }

        fun openOtp() {
            // The current MSISDN, unmasked, is passed under the key x-m when building the OTP deep
            // link. Before setMsisdn runs, it is empty.
            deepLinkExecutor.execute(
                buildUri(
                    AnchorURIManager.NativeId.ESIM_SWAP_OTP,
                    mapOf("x-m" to _uiState.value.msisdn),
                ),
            )
            // Tracked after the navigation call, unconditionally.
            taggingHelper.trackCodeRequestSubmit()
        }

        fun setMsisdn(msisdn: String) {
            // Only the MSISDN changes. The other texts stay as they were until updateUiState
            // rebuilds them.
            _uiState.value = _uiState.value.copy(msisdn = msisdn)
        }
    }
