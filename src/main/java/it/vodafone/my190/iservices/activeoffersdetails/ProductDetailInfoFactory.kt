/*
 * Builds the display model for one active offer's detail screen and wires the click actions of its
 * cards. getProductDetailInfo combines a header and footer from the injected factories with a list
 * of sections made by buildOfferSections. Each section asks buildProductDetailCards for the cards
 * of one DetailCardType. The card callbacks capture the offer and, when tapped, either open a
 * remote-config anchor through DeepLinkExecutor or start deactivation. Deactivation runs in the
 * injected coroutine scope: it opens a survey if the offer has one stored in the repository, and
 * otherwise shows the confirmation dialog from showDeactivationBottomSheet.
 */
package it.vodafone.my190.iservices.activeoffersdetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.activeoffers.extensions.buildTaggingMap
import it.vodafone.my190.iservices.activeoffers.extensions.getDeactivationConfiguration
import it.vodafone.my190.iservices.activeoffers.extensions.getDeactivationMessage
import it.vodafone.my190.iservices.activeoffers.models.ProductDetailCard
import it.vodafone.my190.iservices.activeoffers.models.UISection
import it.vodafone.my190.iservices.activeoffersdetails.dialog.DeactivateProductDialog
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.dismissDialog
import it.vodafone.my190.iservices.activeoffersdetails.models.DetailCardType
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationConfirmation
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDetailInfo
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.helpers.DeactSurveyTaggingHelper
import it.vodafone.my190.iservices.deactivationsurvey.ui.utils.openDeactivationSurvey
import it.vodafone.my190.iservices.productsandservices.DeactivationStepEnum
import it.vodafone.my190.mobileservices.remoteconfig.getIServicesDeactivationFlowTexts
import it.vodafone.my190.mobileservices.remoteconfig.getIservicesAnchors
import it.vodafone.my190.model.utils.formatDate
import it.vodafone.my190.model.utils.parseOrNow
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.user.item.data.repository.model.offer.AdditionalDetails
import it.vodafone.my190.user.item.data.repository.model.offer.AutoTopUp
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.data.repository.model.offer.Payment
import it.vodafone.my190.utils.placeholder.replacePlaceholders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no mutable state of its own, so one instance can build details for several offers. Anchor
 * URLs and deactivation texts are read from remote config each time they are needed, not cached at
 * construction.
 */
class ProductDetailInfoFactory(
    private val userUseCase: UserUseCase,
    private val productDetailHeaderFactory: ProductDetailHeaderFactory,
    private val productDetailFooterFactory: ProductDetailFooterFactory,
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val stringProvider: StringProvider,
    private val deactivationSurveyTaggingHelper: DeactSurveyTaggingHelper,
    private val surveyRepository: SurveyRepository,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Delegates unchanged to buildAutoTopUpUrl, and is called only when the auto top-up button is
     * clicked, so the URL reflects the remote config at click time.
     */
    private fun getAutoTopUpUrl(autoTopUp: AutoTopUp): String? {
        return buildAutoTopUpUrl(autoTopUp)
    }

    private fun buildAutoTopUpUrl(
        autoTopUp: AutoTopUp
    ): String? {
        // Finds the first configured anchor whose id matches and fills its three placeholders from
        // the auto top-up data. A null customerId or productType becomes an empty string in the
        // template, so a template with "{CUSTOMER_ID}" and a null id still yields a URL with that
        // slot left blank.
        getIservicesAnchors()?.firstOrNull { it?.id == "AUTO_TOP_UP_ANCHOR_ID" }?.anchor?.let {
            return it.replacePlaceholders(
                mapOf(

                    "{PRODUCT_OFFERING_ID}" to autoTopUp.productOfferingId,
                    "{CUSTOMER_ID}" to (autoTopUp.customerId.orEmpty()),
                    "{TYPE}" to (autoTopUp.productType.orEmpty())
                )
            )
        }
        // Reached when the anchors config is absent, no entry has the matching id, or the matching
        // entry has a null anchor; the click handler then does nothing.
        return null
    }

    /**
     * Falls back to an empty button label when the offer has no deactivation configuration or the
     * configuration lacks a card title.
     */
    private fun getDeactivationCardTitle(offer: Offer): String {
        return getDeactivationConfiguration(offer)?.deactivationCard?.buttonTitle.orEmpty()
    }

    /**
     * The branch order decides which remote text is used. A pending deactivation is checked first,
     * so a base plan that is already being deactivated shows the pending text and not the
     * base-plan text. The pending and renewal texts are followed by the expiration date, parsed
     * with pattern dd/MM/yyyy, reformatted as d MMMM yyyy, and ended with a period.
     */
    private fun getDeactivationDescription(offer: Offer): String {
        return if (offer.deactivationInfo?.isInDeactivation == true) {
            "${
                getIServicesDeactivationFlowTexts()?.pending?.deactivationCard?.value.orEmpty()
            } ${formatDate(offer.expirationDate.parseOrNow("dd/MM/yyyy"), "d MMMM yyyy")}."
        } else if (offer is Offer.BasePlan) {
            // Base plans get no date suffix, unlike the pending and renewal branches.
            getIServicesDeactivationFlowTexts()?.basePlane?.deactivationCard?.value.orEmpty()
        } else if (offer.isRenewal) {
            "${
                getIServicesDeactivationFlowTexts()?.cadence?.deactivationCard?.value.orEmpty()
            } ${formatDate(offer.expirationDate.parseOrNow("dd/MM/yyyy"), "d MMMM yyyy")}."
        } else {
            // Non-renewing offers also get no date; a missing text resolves to an empty
            // description.
            getIServicesDeactivationFlowTexts()?.noCadence?.deactivationCard?.value.orEmpty()
        }
    }

    /**
     * Builds the sections in a fixed on-screen order: offer details, discount, one section per
     * additional detail, payment, then deactivation. Each section appears only if its data is
     * present.
     */
    private fun buildOfferSections(
        offer: Offer,
        isLandline: Boolean,
    ): List<UISection> {
        // Starts empty, so an offer with none of the optional data yields an empty section list
        // rather than null.
        val list = mutableListOf<UISection>()

        // A null or empty description skips the whole offer-detail section, even if a long
        // description exists.
        if (!offer.description.isNullOrEmpty()) {
            list.add(
                UISection(
                    title = stringProvider.getString2(R.string.product_card_offer_details_title),
                    productCards = buildProductDetailCards(
                        offer = offer,
                        type = DetailCardType.OFFER_DETAIL,
                        isLandline = isLandline
                    )
                )
            )
        }
        // The lambda value is not used here; the DISCOUNT card builder reads discountInfo from the
        // offer again.
        offer.discountInfo?.let {
            list.add(
                UISection(
                    title = stringProvider.getString2(R.string.product_card_offer_discount_title),
                    productCards = buildProductDetailCards(
                        offer = offer,
                        type = DetailCardType.DISCOUNT,
                        isLandline = isLandline
                    )

                )
            )
        }
        // Each additional-details item becomes its own section, titled by the item, and its card
        // is built from that item alone.
        offer.additionalDetails?.let {
            list.addAll(
                it.map {
                    // The inner `it` is the AdditionalDetails item, passed on so the special card
                    // can read its subtitle, CTA and anchor.
                    UISection(
                        title = it.title,
                        productCards = buildProductDetailCards(
                            offer = offer,
                            type = DetailCardType.SPECIAL_CARD,
                            isLandline = isLandline,
                            additionalDetails = it
                        )
                    )
                }
            )
        }

        // One section covers both payment method and auto top-up. The section is added if either
        // one exists, and its card list then holds one or two cards.
        if (offer.payment != null || offer.autoTopUp != null) {
            list.add(
                UISection(
                    title = stringProvider.getString2(R.string.product_card_offer_details_payment_method),
                    productCards = buildProductDetailCards(
                        offer = offer,
                        type = DetailCardType.PAYMENT_METHOD,
                        isLandline = isLandline
                    )
                )
            )
        }
        // A missing deactivationInfo, or one with canBeDeactivated false, leaves out the
        // deactivation section entirely.
        offer.deactivationInfo?.let { deactivationInfo ->
            if (deactivationInfo.canBeDeactivated) {
                list.add(
                    UISection(
                        title = stringProvider.getString2(R.string.product_card_offer_details_deactivation),
                        productCards = buildProductDetailCards(
                            offer = offer,
                            type = DetailCardType.DEACTIVATION,
                            isLandline = isLandline
                        )
                    )
                )
            }
        }
        return list
    }

    /**
     * For Balance, landline lines show the postpaid label and other lines the balance label. Any
     * other Payment subtype maps to an empty label.
     */
    private fun getPaymentMethodLabel(payment: Payment, isLandline: Boolean): String {
        return when (payment) {
            is Payment.Balance -> stringProvider.getString2(if (isLandline) R.string.mop_postpaid else R.string.mop_balance)
            is Payment.Bank -> stringProvider.getString2(R.string.mop_bank)
            is Payment.CreditCard -> stringProvider.getString2(R.string.mop_card)
            is Payment.PayPal -> stringProvider.getString2(R.string.mop_paypal)
            else -> ""
        }
    }

    /**
     * Any unmatched Payment subtype returns 0, meaning no drawable resource.
     */
    private fun getPaymentMethodIcon(payment: Payment): Int {
        return when (payment) {
            is Payment.Balance -> R.drawable.ic_residual_credit
            is Payment.Bank -> R.drawable.ic_bank_account
            is Payment.CreditCard -> R.drawable.ic_payment
            is Payment.PayPal -> R.drawable.ic_paypal
            else -> 0
        }
    }

    /**
     * Returns the cards for one section type. OFFER_DETAIL, DEACTIVATION and SPECIAL_CARD always
     * produce one card, DISCOUNT produces zero or one, PAYMENT_METHOD produces zero to two, and
     * NONE produces none. additionalDetails is read only by SPECIAL_CARD, and isLandline only by
     * PAYMENT_METHOD.
     */
    private fun buildProductDetailCards(
        offer: Offer,
        type: DetailCardType, additionalDetails: AdditionalDetails? = null, isLandline: Boolean = false
    ): List<ProductDetailCard> {
        // apply lets each branch call add on the list being returned.
        return mutableListOf<ProductDetailCard>().apply {
            when (type) {
                // The title is the subtitle string, a space and the offer name. showActionDetails
                // is null when longDescription is null and false when it is empty, so the
                // more-details action depends on the card's handling of null.
                DetailCardType.OFFER_DETAIL -> {
                    // On click, the long description is inserted into the product-description
                    // anchor at "{PATH_URL}". Nothing happens if either the long description or
                    // the anchor is missing.
                    add(
                        ProductDetailCard(
                            productId = offer.id,
                            type = DetailCardType.OFFER_DETAIL,
                            title = stringProvider.getString2(R.string.product_card_offer_details_subtitle) + " " + offer.name,
                            description = offer.description.orEmpty(),
                            showActionDetails = offer.longDescription?.isNotEmpty(),
                            actionDetailsLabel = stringProvider.getString2(R.string.product_card_more_details_label),
                            onActionButtonClick = {
                                offer.longDescription?.let { longDesc ->
                                    getIservicesAnchors()?.firstOrNull { it?.id == "PRODUCT_DESCRIPTION_ANCHOR_ID" }?.anchor?.replace(
                                        "{PATH_URL}", longDesc
                                    )
                                        ?.let { url ->
                                            deepLinkExecutor.executeAnchor(url)
                                        }
                                }
                            }
                        )
                    )
                }

                // The payment card and the auto top-up card are independent, so an offer with only
                // auto top-up gets just the second card.
                DetailCardType.PAYMENT_METHOD -> {
                    // Both the icon and the label are derived from the same Payment subtype, so
                    // they stay consistent with each other.
                    offer.payment?.let { creditCard ->
                        add(
                            ProductDetailCard(
                                productId = offer.id,
                                type = DetailCardType.PAYMENT_METHOD,
                                title = stringProvider.getString2(R.string.product_card_offer_details_payment_method_subtitle),
                                icon = getPaymentMethodIcon(creditCard),
                                description = getPaymentMethodLabel(creditCard, isLandline),
                            )
                        )
                    }
                    // This card passes no type argument and shows a button whose click builds the
                    // auto top-up URL on demand.
                    offer.autoTopUp?.let { autoTopUp ->
                        add(
                            ProductDetailCard(
                                productId = offer.id,
                                title = stringProvider.getString2(R.string.product_card_automatic_recharge_label),
                                description = autoTopUp.description.orEmpty(),
                                showButton = true,
                                buttonLabel = stringProvider.getString2(R.string.product_card_automatic_recharge_button_label),
                                onUpgradeButtonClicked = { _, _ ->
                                    val url = getAutoTopUpUrl(autoTopUp)
                                    url?.let {
                                        // A null URL, from a missing anchor config, makes the
                                        // button a no-op.
                                        deepLinkExecutor.executeAnchor(it)
                                    }
                                }
                            )
                        )
                    }
                }

                // The button is hidden while a deactivation is already pending, so a second
                // request cannot start from this card. The description then carries the pending
                // text and the date.
                DetailCardType.DEACTIVATION -> {
                    add(
                        ProductDetailCard(
                            productId = offer.id,
                            type = DetailCardType.DEACTIVATION,
                            description = getDeactivationDescription(offer),
                            icon = R.drawable.ic_info,
                            showButton = offer.deactivationInfo?.isInDeactivation != true,
                            buttonLabel = getDeactivationCardTitle(offer),
                            onUpgradeButtonClicked = { view, productDeactivationRequestInterface ->

                                coroutineScope.launch {
                                    // Open the deactivation survey when one exists for the offer,
                                    // otherwise show the confirmation bottom sheet
                                    val surveyId = offer.surveyId
                                    // A null or empty surveyId skips the repository lookup and
                                    // goes straight to the confirmation dialog.
                                    if (surveyId != null && surveyId.isNotEmpty()) {
                                        // If the repository has no survey for this id, control
                                        // falls through to the dialog, the same as having no id.
                                        val existingSurvey = surveyRepository.getSurvey(surveyId)
                                        if (existingSurvey != null) {
                                            // Tracking happens before navigation and only on the
                                            // survey path. The dialog path gets its tagging
                                            // context passed into the dialog instead.
                                            deactivationSurveyTaggingHelper.trackRequestDeactivation()
                                            deepLinkExecutor.openDeactivationSurvey(surveyId, offer.id)
                                            // Returning from the launch block keeps the
                                            // confirmation dialog from also appearing after the
                                            // survey opens.
                                            return@launch
                                        }
                                    }

                                    // The view and the request interface come from the card's
                                    // click arguments, so the dialog attaches to the fragment that
                                    // hosts the tapped view.
                                    showDeactivationBottomSheet(
                                        view,
                                        productDeactivationRequestInterface,
                                        ArrayList<Any>().apply {
                                            // The context list holds one tagging map built with
                                            // fixed segment and section labels.
                                            add(buildTaggingMap(offer, "Consumer", "Offerte Attive"))
                                        },
                                        offer = offer
                                    )
                                }
                            }
                        )
                    )
                }

                // Every visible field comes from the additional-details item, with empty strings
                // as fallbacks. The button is always shown and does nothing when the item has no
                // anchor.
                DetailCardType.SPECIAL_CARD -> {
                    add(
                        ProductDetailCard(
                            productId = offer.id,
                            type = DetailCardType.SPECIAL_CARD,
                            title = additionalDetails?.subtitle.orEmpty(),
                            description = additionalDetails?.description.orEmpty(),
                            showButton = true,
                            buttonLabel = additionalDetails?.ctaLabel.orEmpty(),
                            onUpgradeButtonClicked = { _, _ ->
                                additionalDetails?.anchor?.let { deepLinkExecutor.executeAnchor(it) }
                            }
                        )
                    )
                }

                // A null discountInfo adds no card, although buildOfferSections only asks for this
                // type when discountInfo is present.
                DetailCardType.DISCOUNT -> {
                    offer.discountInfo?.let { discountInfo ->
                        add(
                            ProductDetailCard(
                                productId = offer.id,
                                type = DetailCardType.DISCOUNT,
                                description = discountInfo.description.orEmpty(),
                                discounts = discountInfo.discounts,
                                disclaimer = discountInfo.disclaimer.orEmpty()
                            )
                        )
                    }
                }
                // NONE leaves the list empty.
                DetailCardType.NONE -> Unit
            }
        }
    }

    /**
     * This is the public entry point. If the msisdn matches no user item, the line is treated as
     * not landline, which affects the header, the footer and the Balance payment label.
     */
    fun getProductDetailInfo(msisdn: String, offer: Offer): ProductDetailInfo {
        val isLandline = userUseCase.user.findUserItem(msisdn)?.isLandline ?: false
        return ProductDetailInfo(
            header = productDetailHeaderFactory.createHeader(isLandline, offer),
            sections = buildOfferSections(
                offer = offer,
                isLandline = isLandline
            ),
            footer = productDetailFooterFactory.createFooter(isLandline, offer)
        )
    }

    /**
     * Public, and also reached from the deactivation card when no stored survey applies. It builds
     * the confirmation content from the offer's deactivation configuration and shows it as a
     * dialog.
     */
    fun showDeactivationBottomSheet(
        parentView: View,
        productDeactivationRequestInterface: ProductDeactivationRequestInterface?,
        productAdditionalContextMap: List<Any>,
        offer: Offer
    ) {
        // A missing configuration or confirmation page leaves the title and both button texts as
        // empty strings. The description comes from getDeactivationMessage for the CONFIRMATION
        // step.
        val deactivationConfiguration = getDeactivationConfiguration(offer)
        val confirmationPage = deactivationConfiguration?.confirmationPage
        // Confirming calls requestDeactivation only when an interface was supplied, and in both
        // cases then dismisses the dialog. Cancel only dismisses.
        val confirmationObject = ProductDeactivationConfirmation(
            title = confirmationPage?.title.orEmpty(),
            description = getDeactivationMessage(offer, DeactivationStepEnum.CONFIRMATION),
            primaryButtonTextValue = confirmationPage?.primaryButtonTitle.orEmpty(),
            secondaryButtonTextValue = confirmationPage?.secondaryButtonTitle.orEmpty(),
            deactivationClick = { view ->
                val offerId = offer.id
                productDeactivationRequestInterface?.requestDeactivation(
                    offer
                )
                view.dismissDialog()
            },
            cancelClick = { view ->
                view.dismissDialog()
            },
        )
        // findFragment throws if parentView is not inside a Fragment's view hierarchy, so this
        // must be called with a view hosted by a fragment.
        val fragment = parentView.findFragment<Fragment>()
        // Using the child fragment manager ties the dialog to the hosting fragment rather than to
        // the activity.
        val deactivateDialog = DeactivateProductDialog(
            fragmentManager = fragment.childFragmentManager,
            confirmation = confirmationObject,
            additionalContext = productAdditionalContextMap,
            tealiumTracker = tealiumTracker
        )
        // The dialog is shown from its builder after construction.
        deactivateDialog.builder.show("DEACTIVATION")
    }
}
