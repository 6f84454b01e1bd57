/*
 * Builds the text and UI models for the eSIM swap junction page, the SPID info bottom sheet and
 * the Wi-Fi alert from string resources. Every method looks up its strings through the injected
 * StringProvider when it is called. Each call returns a new object, and nothing is cached. Click
 * handlers come from the caller and are only wrapped or forwarded, so the class holds no state
 * besides the provider, and its methods can be called in any order.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers

import it.vodafone.common.StringProvider
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.models.HyperLinkDataModel
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimAuthorizationItem
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimAuthorizationType
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ToggleItemInfo
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.views.SPIDBottomSheetUiState
import it.vodafone.my190.iservices.esimswap.ui.models.WifiAlertUiState

class ESimSwapJunctionPageDataProvider(
        private val stringProvider: StringProvider,
) {
    /**
     * Builds the SPID option. It is the only option with an info hyperlink and two local images.
     * The hyperlink callback is handed straight to HyperLinkDataModel.
     */
    private fun spidAuthorizationItem(
            onHyperlinkClicked: (String) -> Unit,
            onItemSelected: (ToggleItemInfo) -> Unit,
    ): ESimAuthorizationItem {
        // onItemClicked narrows its argument with `as ToggleItemInfo`, which throws
        // ClassCastException if the value has any other type.
        return ESimAuthorizationItem(
                toggleItemInfo = ToggleItemInfo(
                        title = stringProvider.getString(R.string.spid_option_title),
                        text = stringProvider.getString(R.string.spid_option_description),
                        authorizationType = ESimAuthorizationType.SPID
                ),
                hyperLinkData = HyperLinkDataModel(
                        text = stringProvider.getString(R.string.spid_info_hyperlink_text),
                        onClick = onHyperlinkClicked
                ),
                imagesList = listOf(
                        ImageResource.Local(R.drawable.ic_spid),
                        ImageResource.Local(R.drawable.ic_agid)
                ),
                onItemClicked = { onItemSelected(it as ToggleItemInfo) }
        )
    }

    /**
     * Builds the identity-document option. It has the same title, text and type shape as the SPID
     * option, but sets no hyperlink or images, so those fields take ESimAuthorizationItem's
     * defaults.
     */
    private fun identityDocumentItem(
            onItemSelected: (ToggleItemInfo) -> Unit,
    ): ESimAuthorizationItem {
        return ESimAuthorizationItem(
                toggleItemInfo = ToggleItemInfo(
                        title = stringProvider.getString(R.string.spid_junction_page_identity_document_option_title),
                        text = stringProvider.getString(R.string.spid_junction_page_identity_document_option_description),
                        authorizationType = ESimAuthorizationType.IDENTITY_DOCUMENT
                ),
                onItemClicked = { onItemSelected(it as ToggleItemInfo) }
        )
    }

    /**
     * Returns the options in display order, SPID first and identity document second. Both share
     * onItemSelected, so the caller tells them apart by ToggleItemInfo.authorizationType.
     */
    fun authorizationItems(
            onHyperlinkClicked: (String) -> Unit,
            onItemSelected: (ToggleItemInfo) -> Unit,
    ): List<ESimAuthorizationItem> {
        return listOf(
                spidAuthorizationItem(onHyperlinkClicked, onItemSelected),
                identityDocumentItem(onItemSelected)
        )
    }

    fun title(): String {
        return stringProvider.getString(R.string.spid_junction_page_title)
    }

    /**
     * The label is resolved once here, and that same string is passed to onClick. This way the
     * handler, for example for tracking, receives exactly the text shown on the button.
     */
    fun redButtonData(onClick: (String) -> Unit): RegularButtonUIData {
        val buttonText = stringProvider.getString(R.string.spid_junction_page_button_text)
        return RegularButtonUIData(
                text = buttonText,
                onClick = {
                    onClick(buttonText)
                }
        )
    }

    /**
     * Three fixed sections in order: identification, usage, advantages.
     */
    fun spidBottomSheetData(): SPIDBottomSheetUiState {
        // Each call resolves all eight strings again (the title, three title/description pairs and
        // the button text) and returns a new state object.
        return SPIDBottomSheetUiState(
                title = stringProvider.getString(R.string.spid_bottom_sheet_title),
                items = listOf(
                        TitleDescription(
                                title = stringProvider.getString(R.string.spid_bottom_sheet_spid_identification_title),
                                description = stringProvider.getString(R.string.spid_bottom_sheet_spid_identification_description)
                        ),
                        TitleDescription(
                                title = stringProvider.getString(R.string.spid_bottom_sheet_spid_usage_title),
                                description = stringProvider.getString(R.string.spid_bottom_sheet_spid_usage_description)
                        ),
                        TitleDescription(
                                title = stringProvider.getString(R.string.spid_bottom_sheet_spid_advantages_title),
                                description = stringProvider.getString(R.string.spid_bottom_sheet_spid_advantages_description)
                        )
                ),
                btnText = stringProvider.getString(R.string.spid_bottom_sheet_button_txt)
        )
    }

    fun wifiAlertData(): WifiAlertUiState {
        // The icon is a raw drawable id, unlike the ImageResource.Local wrappers used for the SPID
        // option's images.
        return WifiAlertUiState(
                iconResource = R.drawable.ic_red_wifi,
                title = stringProvider.getString(R.string.esim_swap_wifi_alert_page_title),
                description = stringProvider.getString(R.string.esim_swap_wifi_alert_page_description),
                buttonText = stringProvider.getString(R.string.esim_swap_wifi_alert_page_button_text),
        )
    }
}
