package it.vodafone.my190.iservices.activeoffers.extensions

import it.vodafone.my190.iservices.activeoffers.tagging.ProductTagging
import it.vodafone.my190.iservices.productsandservices.DeactivationStepEnum
import it.vodafone.my190.mobileservices.models.DeactivationDto
import it.vodafone.my190.mobileservices.remoteconfig.getIServicesDeactivationFlowTexts
import it.vodafone.my190.model.utils.formatDate
import it.vodafone.my190.model.utils.parseOrNow
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

/**
 * Builds the complete tagging map for an offer by combining
 * product info tags and category tags.
 */
fun buildTaggingMap(
    offer: Offer,
    primaryCategory: String,
    subCategory1: String
): Map<String, Any> =
    ProductTagging.productInfoTags(
        offer.id,
        offer.name,
        offer.description.orEmpty()
    ) +
            ProductTagging.categoryPriceTags(primaryCategory, subCategory1)

/**
 * Retrieves the configuration used to control deactivation flow behavior.
 *
 * The returned configuration depends on the offer type:
 * - Base plan offers use the dedicated base plan configuration.
 * - Non-renewal offers use the "no cadence" configuration.
 * - Renewal offers use the "cadence" configuration.
 *
 * @param offer Offer associated with the deactivation flow.
 * @return Deactivation configuration model or null if unavailable.
 */
fun getDeactivationConfiguration(offer: Offer): DeactivationDto.DeactivationConfigurationModel? {
    // A null remote config makes every branch below return null.
    val deactivationMap = getIServicesDeactivationFlowTexts()
    // The base plan check runs before the renewal check, so a base plan always uses the base plan
    // texts whatever its renewal flag.
    return when (offer) {
        is Offer.BasePlan -> deactivationMap?.basePlane
        else -> if (!offer.isRenewal) deactivationMap?.noCadence else deactivationMap?.cadence
    }
}

/**
 * Builds the deactivation flow message for a specific step.
 *
 * The message is composed according to:
 * - Offer type (base plan or regular offer)
 * - Renewal status
 * - Deactivation step (confirmation or thank you page)
 *
 * For base plan and renewal offers, the formatted expiration date is appended to the base message.
 *
 * @param offer Offer related to the deactivation flow.
 * @param step Deactivation step currently displayed.
 * @return Message text for the given step.
 */
fun getDeactivationMessage(offer: Offer, step: DeactivationStepEnum): String {
    // Missing config text becomes an empty string, so base plan and renewal offers can still
    // return just the date suffix.
    var message = ""
    val deactivationMap = getIServicesDeactivationFlowTexts()
    when (offer) {
        is Offer.BasePlan -> {
            message = getStepPageText(deactivationMap?.basePlane, step) ?: ""
            // Expects a dd/MM/yyyy input and renders the day without a leading zero plus the full
            // month name.
            val formattedDate = formatDate(offer.expirationDate.parseOrNow("dd/MM/yyyy"), "d MMMM yyyy")
            // Adds a leading space and a trailing period, so the configured text should end right
            // where the date belongs.
            message += " $formattedDate."
        }

        else -> if (!offer.isRenewal) {
            message = getStepPageText(deactivationMap?.noCadence, step) ?: ""
        } else {
            message = getStepPageText(deactivationMap?.cadence, step) ?: ""
            val formattedDate = formatDate(offer.expirationDate.parseOrNow("dd/MM/yyyy"), "d MMMM yyyy")
            message += " $formattedDate."
        }
    }
    return message
}

/**
 * Resolves texts for the deactivation flow steps.
 *
 * Depending on the selected step (confirmation or thank you page),
 * returns the corresponding text configured for the current flow.
 *
 * @param plan Deactivation configuration dedicated to a specific offer scenario.
 * @param flowName Current step of the deactivation flow.
 * @return Step text or null if not available.
 */
private fun getStepPageText(
    plan: DeactivationDto.DeactivationConfigurationModel?,
    flowName: DeactivationStepEnum,
): String? {
    // This when covers every DeactivationStepEnum value with no else, so a new step will not
    // compile until it gets a branch here.
    return when (flowName) {
        DeactivationStepEnum.CONFIRMATION -> plan?.confirmationPage?.value
        // The thank-you step reads the page subtitle, not a value field like the confirmation
        // step.
        DeactivationStepEnum.THANK -> plan?.thankPage?.subtitle
    }
}
