package it.vodafone.my190.iservices.activeoffers.models

import it.vodafone.my190.user.item.data.repository.model.offer.DiscountInfo

/**
 * UI model representing a complete iService card.
 *
 * Contains all displayable metadata and counters related to a product.
 *
 * @property id Technical offer identifier.
 * @property title Display name of the offer.
 * @property icon Icon of the offer.
 * @property type Product type of the offer.
 * @property price Formatted price string.
 * @property frequency Human-readable periodicity.
 * @property activationDate Activation date of the offer.
 * @property expirationDate Formatted date displayed in the card.
 * @property description Description of the offer.
 * @property secondaryDescription Additional details of the product.
 * @property isDeactivable true if the current iService can be disabled
 * @property counterItems List of counters to be rendered.
 * @property anchorUrl Anchor url of the offer.
 * @property onCardActionClicked Optional callback for the card action.
 * @property itemType Item type of the product.
 * @property discountInfo Optional discount information.
 */
open class IServiceCard(
    val id: String,
    val title: String,
    val icon: String,
    val type: ProductType,
    val price: String,
    val frequency: String,
    val activationDate: String,
    val expirationDate: String,
    val description: String,
    val secondaryDescription: String,
    val isDeactivable: Boolean,
    val counterItems : List<CounterItem>,
    val anchorUrl : String,
    val onCardActionClicked: Function1<ProductCard, Unit>? = null,
    val itemType: ProductItemType,
    val discountInfo: DiscountInfo? = null
) : ProductCard()
