/*
 * Builds the footer buttons of product selector cards and the click handlers behind them.
 * createFooters gives landlines one manage button, and gives mobile lines a recharge button plus a
 * manage button. buildFamilyFooters gives family cards one button. Each handler receives the card
 * position on click, records a Tealium event and navigates through DeepLinkExecutor. Handlers
 * other than recharge first call setReloadStatus(true, null) on LiveEventManager.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector

import android.net.Uri
import android.util.Pair
import it.vodafone.common.StringProvider
import it.vodafone.common.TrackerConstants
import it.vodafone.common.toJson
import it.vodafone.my190.R
import it.vodafone.my190.anchors.data.model.Anchor
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductFamily
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemFooter
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.appendQueryParams
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.tealium.TealiumTracker

class ProductSelectorFooterFactory(
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val stringProvider: StringProvider,
    private val liveEventManager: LiveEventManager
) {
    /**
     * Landlines always get one negative button whose handler passes isFamilyMember false and asset
     * type Fixed, so the iservice link never selects the family tab for them.
     */
    private fun buildFixedFooters(
        userItem: UserItem,
        productTaggingInfo: Map<String, Any?>
    ): List<ProductSelectorItemFooter> {
        return listOf(
            ProductSelectorItemFooter(
                textButton = stringProvider.getString(R.string.product_selector_black_button_text),
                isNegativeButton = true,
                onButtonClick = createItemClickHandler(
                    userItem,
                    productTaggingInfo,
                    false,
                    "Fixed"
                )
            )
        )
    }

    private fun buildMobileFooters(
        userItem: UserItem,
        anchor: Anchor?,
        isFamilyMember: Boolean,
        productTaggingInfo: Map<String, Any?>
    ): List<ProductSelectorItemFooter> {
        return listOf(
            ProductSelectorItemFooter(
                textButton = stringProvider.getString(R.string.product_selector_red_button_text),
                onButtonClick = { position ->
                    anchor?.actionUrl?.let { url ->
                        trackClick(
                            msisdn = userItem.msisdn,
                            action = "Ricarica",
                            productTaggingInfo = productTaggingInfo,
                            position = position,
                            assetType = "Mobile"
                        )
                        deepLinkExecutor.executeAnchor(url)
                    }
                }
            ),
            ProductSelectorItemFooter(
                textButton = stringProvider.getString(R.string.product_selector_black_button_text),
                isNegativeButton = true,
                onButtonClick = createItemClickHandler(
                    userItem = userItem,
                    productTaggingInfo = productTaggingInfo,
                    isFamilyMember = isFamilyMember,
                    assetType = "Mobile"
                )
            )
        )
    }

    /**
     * Builds the iservice deep link that opens the active offers tab for this line. The position
     * becomes the icmp value, so position 2 gives Home_PS_2, and isFamilyMember becomes the string
     * "true" or "false".
     */
    private fun buildIserviceUri(userItem: UserItem, isFamilyMember: Boolean, position: Int): Uri {
        val queryParams = mapOf(
            "x-t" to userItem.type,
            "x-m" to userItem.msisdn,
            "iservices_selected_tab" to "active-offers",
            "icmp" to "Home_PS_${position}",
            "ignore_type_check" to "true",
            "iservices_family_tab" to isFamilyMember.toString()
        )

        return buildUri(
            nativeId = AnchorURIManager.NativeId.ISERVICE,
            params = queryParams
        )
    }

    private fun trackClick(
        msisdn: String,
        action: String,
        productTaggingInfo: Map<String, Any?>,
        position: Int,
        assetType: String
    ) {
        tealiumTracker.setActiveAsset(msisdn, assetType)

        val categorySettings = mapOf(
            "page.pageInfo.version" to "MVA12",
            "page.category.subCategory1" to "Home",
            "page.category.subCategory2" to "Product selector"
        )

        // Joins the fixed category, "PS" plus the position, and the action; position 2 with
        // Gestisci passes PS2 and Gestisci.
        val eventAction =
            TrackerConstants.Action.create("Product selector", "PS$position", action)
        // The label is a one-element list holding the tagging entry keyed by this msisdn; a msisdn
        // absent from the map still yields a list holding null.
        val eventLabel = listOf(productTaggingInfo[msisdn]).toJson()

        val customVariables = mutableMapOf<String, String>()
        // A null result from toJson becomes an empty product value, and the fixed page keys are
        // added after it.
        customVariables["product"] = eventLabel ?: ""
        customVariables.putAll(categorySettings)

        tealiumTracker.trackEvent(
            "Home",
            eventAction,
            "Home",
            customVariables
        )
    }

    fun buildFamilyFooters(productFamily: ProductFamily): List<ProductSelectorItemFooter> {
        return listOf(
            ProductSelectorItemFooter(
                textButton = stringProvider.getString(R.string.product_selector_family_button_text),
                isNegativeButton = true,
                onButtonClick = createFamilyClickHandler(productFamily)
            )
        )
    }

    /**
     * isLandline alone chooses the footer set, so anchor and isFamilyMember are unused for
     * landlines.
     */
    fun createFooters(
        userItem: UserItem,
        anchor: Anchor?,
        productTaggingInfo: Map<String, Any?>,
        isFamilyMember: Boolean
    ) = if (userItem.isLandline) buildFixedFooters(userItem, productTaggingInfo)
    else buildMobileFooters(userItem, anchor, isFamilyMember, productTaggingInfo)


    /**
     * Ignores the click position. It always appends icmp=app_home to the family actionUrl and
     * sends a fixed event action with no custom variables. Tracking here comes after
     * executeAnchor, the reverse of the order used by the item handler.
     */
    fun createFamilyClickHandler(productFamily: ProductFamily): (Int) -> Unit = { _ ->
        liveEventManager.setReloadStatus(true, null)
        deepLinkExecutor.executeAnchor(
            productFamily.actionUrl.appendQueryParams(
                Pair("icmp", "app_home")
            )
        )
        val eventAction = "Product selector:Infinito Insieme:Gestisci"
        tealiumTracker.trackEvent("Home", eventAction, "Home", emptyMap())
    }

    /**
     * Returns the handler shared by landline and mobile manage buttons. On each click it sets the
     * reload status, builds the link for the clicked position, tracks action Gestisci, and only
     * then executes the link.
     */
    fun createItemClickHandler(
        userItem: UserItem,
        productTaggingInfo: Map<String, Any?>,
        isFamilyMember: Boolean,
        assetType: String
    ): (Int) -> Unit =
        { position ->
            liveEventManager.setReloadStatus(true, null)

            val deepLink = buildIserviceUri(
                userItem = userItem,
                isFamilyMember = isFamilyMember,
                position = position
            )

            trackClick(
                msisdn = userItem.msisdn,
                action = "Gestisci",
                productTaggingInfo = productTaggingInfo,
                position = position,
                assetType = assetType
            )

            deepLinkExecutor.execute(deepLink)
        }
}
