/*
 * Builds the bottom sheet models shown after a product deactivation attempt, one for failure and
 * one for success. The failure model takes its texts from VFGContentManager by resource id, and
 * its single button only dismisses the dialog. The success model takes its texts from the offer's
 * deactivation configuration thank page, and both of its buttons open a tab through a deep link
 * anchor and then close the overlay from the clicked view. The two tab anchors differ only in
 * their native id and share the same query values.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

import android.view.View
import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.iservices.activeoffers.extensions.getDeactivationConfiguration
import it.vodafone.my190.iservices.activeoffers.extensions.getDeactivationMessage
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.closeGrandparentOverlay
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.dismissDialog
import it.vodafone.my190.iservices.productsandservices.DeactivationStepEnum
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

/**
 * Builds the dialog redered on a failure deactivation
 */
fun getProductDeactivationDialogError(
    productName: String
): ProductDeactivationDialogResult {
    val contentManager = VFGContentManager
    return ProductDeactivationDialogResult(
        icon = R.drawable.ic_warning_svg,
        productName = productName,
        description = contentManager.getValueById(R.string.bottom_sheet_deactivation_error_description),
        subDescription = contentManager.getValueById(R.string.bottom_sheet_deactivation_error_sub_description),
        onActionButtonLabel = contentManager.getValueById(R.string.bottom_sheet_deactivation_error_button_offer_label),
        onActionButtonClick = { view -> view.dismissDialog() },
        isDeactStatusSuccess = false
    )
}

/**
 * Builds the dialog redered on a success deactivation
 */
fun getProductDeactivationDialogResult(
    offer: Offer,
    msisdn: String,
    deepLinkExecutor: DeepLinkExecutor,
): ProductDeactivationDialogResult {
    // The configuration may be null; then every thank page text falls back to empty through
    // orEmpty, so for an offer named "Giga" the description becomes " Giga", with a leading space.
    val configuration = getDeactivationConfiguration(offer)
    val thankPage = configuration?.thankPage
    return ProductDeactivationDialogResult(
        icon = R.drawable.ic_success_check_dot,
        productName = offer.name,
        description = thankPage?.title.orEmpty() + " " + offer.name,
        subDescription = getDeactivationMessage(offer, step = DeactivationStepEnum.THANK),
        subSection = thankPage?.footer.orEmpty(),
        onActionButtonLabel = thankPage?.primaryButtonTitle.orEmpty(),
        onUpgradeButtonLabel = thankPage?.secondaryButtonTitle.orEmpty(),
        showOnUpgradeButton = true,
        onActionButtonClick = { view -> navigateAndDismiss(view, "offers", deepLinkExecutor, msisdn) },
        onUpgradeButtonClicked = { view ->
            navigateAndDismiss(
                view,
                "active-offers",
                deepLinkExecutor,
                msisdn
            )
        },
        isDeactStatusSuccess = true
    )
}

/**
 * Opens the selected tab and dismisses the bottom sheet overlay
 */
private fun navigateAndDismiss(
    view: View,
    selectedTab: String,
    deepLinkExecutor: DeepLinkExecutor,
    msisdn: String
) {
    // The tab anchor is executed first, and only then is the grandparent overlay of the clicked
    // view closed.
    openSelectedTab(selectedTab, deepLinkExecutor, msisdn)
    view.closeGrandparentOverlay()
}

/**
 * Executes the anchor associated to the tab; unknown tabs are ignored
 */
private fun openSelectedTab(
    selectedTab: String,
    deepLinkExecutor: DeepLinkExecutor,
    msisdn: String
) {
    // Both anchors get the same values: a fixed "icmp" value and the msisdn under "x-m".
    val valuesMap = mapOf(
        "icmp" to "PRODUCT_AND_SERVICE_component",
        "x-m" to msisdn
    )

    // Any tab other than these two strings executes no anchor, but navigateAndDismiss still closes
    // the overlay afterwards.
    when (selectedTab) {
        "active-offers" -> {
            val anchor =
                buildUri(AnchorURIManager.NativeId.ISERVICE_TAB_ACTIVE_OFFERS, valuesMap)
            deepLinkExecutor.execute(anchor)
        }
        "offers" -> {
            val anchor =
                buildUri(AnchorURIManager.NativeId.ISERVICE_TAB_OFFERS, valuesMap)
            deepLinkExecutor.execute(anchor)
        }
    }
}
