package it.vodafone.my190.iservices.activeoffers.extensions

import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.my190.R
import it.vodafone.my190.iservices.activeoffers.models.IServiceCard
import it.vodafone.my190.iservices.activeoffers.models.ProductItemType
import it.vodafone.my190.iservices.activeoffers.models.ProductType

/**
 * Returns the formatted expiration message for this item.
 *
 * Interpolates [expirationDate] into the `my_plan_iservice_card_expiration_date`
 * template and returns the resulting localised string.
 */
fun IServiceCard.getExpirationDateText(): String {
    // The expiration date is the template's only argument. An empty date leaves that slot blank.
    return VFGContentManager
        .getValueById(R.string.my_plan_iservice_card_expiration_date, arrayOf(expirationDate))
}

/**
 * Returns true when the item is a landline base plan with an activation date.
 */
fun IServiceCard.isLandlineBasePlan(): Boolean =
    type == ProductType.BasePlan && itemType == ProductItemType.Landline && activationDate.isNotEmpty()

/**
 * Determines whether the item represents a purchasable offer.
 *
 * Rules:
 * - For [ProductType.BasePlan], the offer must be a SIM item type and contain an expiration date.
 * - For [ProductType.Addon], the offer must contain an expiration date.
 * - For [ProductType.PPUPlan], the offer is never purchasable.
 *
 * @return `true` if the current item can be considered purchasable, otherwise `false`.
 */
fun IServiceCard.isPurchasable(): Boolean =
    when (type) {
        // This when has no else, so a new ProductType needs a branch here. Landline base plans are
        // never purchasable.
        ProductType.BasePlan -> itemType == ProductItemType.Sim && expirationDate.isNotEmpty()
        ProductType.PPUPlan -> false
        // Add-ons need only an expiration date, whatever their item type.
        ProductType.Addon -> expirationDate.isNotEmpty()
    }

/**
 * Determines whether the item has a recurring frequency and is not a ppu plan.
 */
fun IServiceCard.isRecurringNonPpu(): Boolean = type != ProductType.PPUPlan && frequency.isNotEmpty()

/**
 * Return whether the item is not a ppu plan
 */
fun IServiceCard.isNotPpuPlan(): Boolean =
    this.type != ProductType.PPUPlan
