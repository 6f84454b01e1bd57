/*
 * Turns a nullable remote product model into one of three domain offer variants, chosen by its
 * section type, or into null when the product lacks a type, id or name. The shared fields are
 * copied directly, and dates are rewritten from year-month-day to day/month/year text. Each nested
 * structure is handed to an injected factory for that piece. Child products are mapped by calling
 * the same method recursively, so a whole product tree becomes an offer tree in one call. Entries
 * that a sub-factory or the recursive call rejects are dropped from their lists rather than
 * failing the parent.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.model.utils.reformatDate
import it.vodafone.my190.user.item.data.repository.model.offer.AdditionalDetails
import it.vodafone.my190.user.item.data.repository.model.offer.Counter
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.data.source.remote.model.ProductApiModel
import it.vodafone.my190.user.item.data.source.remote.model.ProductSectionTypeEnumApiModel

/**
 * Holds no state besides the seven injected factories, so one instance can map any number of
 * products. Each sub-factory gets only its own slice of the product, except the deactivation
 * factory, which is handed the whole product.
 */
class OfferFactory(
    private val deactivationInfoFactory: DeactivationInfoFactory,
    private val priceFactory: PriceFactory,
    private val paymentFactory: PaymentFactory,
    private val autoTopUpFactory: AutoTopUpFactory,
    private val additionalDetailsFactory: AdditionalDetailsFactory,
    private val counterFactory: CounterFactory,
    private val discountSectionFactory: DiscountSectionFactory,
) {
    /**
     * Returns null in two ways. A null argument falls through to the final return, and a product
     * missing any of the three required fields returns early, which also drops it from a parent's
     * offers list.
     */
    fun createOffer(apiModel: ProductApiModel?): Offer? {
        apiModel?.let {
            // Checking all three fields together means the branches below never see a missing id
            // or name. A product with a type and an id but no name still yields null.
            if (apiModel.type == null || apiModel.id == null || apiModel.name == null) {
                return null
            }
            // The when is used as an expression with no else branch, so it must name every entry
            // of the section type enum. Adding an entry there stops this from compiling until a
            // matching branch is added here.
            return when (apiModel.type) {
                ProductSectionTypeEnumApiModel.BasePlan -> {
                    // Base plans and pay-per-use plans are built from identical arguments, and
                    // only the chosen variant differs. A field added in one branch is not picked
                    // up by the other two. A missing renewal flag becomes false rather than null.
                    Offer.BasePlan(
                        id = apiModel.id,
                        name = apiModel.name,
                        description = apiModel.description,
                        secondaryDescription = apiModel.secondaryDescription,
                        longDescription = apiModel.longDescription,
                        orderStatus = apiModel.orderStatus,
                        activationDate = reformatDate(
                            apiModel.activationDate,
                            "yyyy-MM-dd",
                            "dd/MM/yyyy"
                        ),
                        expirationDate = reformatDate(
                            apiModel.expirationDate,
                            "yyyy-MM-dd",
                            "dd/MM/yyyy"
                        ),
                        deactivationInfo = deactivationInfoFactory.createDeactivationInfo(
                            apiModel
                        ),
                        isRenewal = apiModel.isRenewal ?: false,
                        price = priceFactory.createPrice(apiModel.finalAmountIncludingTax),
                        payment = paymentFactory.createPayment(apiModel.payment),
                        autoTopUp = autoTopUpFactory.createAutoTopUp(apiModel.autoTopUp),
                        additionalDetails = apiModel.additionalDetails?.let { list ->
                            arrayListOf<AdditionalDetails>().apply {
                                // A missing source list stays null in the offer, while a present
                                // list always becomes a new list, which may be empty. For example,
                                // four raw details of which the factory rejects one give a list of
                                // three.
                                list.forEach {
                                    val details = additionalDetailsFactory.createAdditionalDetails(it)
                                    details?.let { add(details) }
                                }
                            }
                        },
                        counters = apiModel.counters?.let { list ->
                            arrayListOf<Counter>().apply {
                                // Counters follow the same rule: each raw counter the factory
                                // turns into null is skipped, and the survivors keep their source
                                // order.
                                list.forEach {
                                    val counter = counterFactory.createCounter(it)
                                    counter?.let { add(counter) }
                                }
                            }
                        },
                        offers = apiModel.products?.let { list ->
                            arrayListOf<Offer>().apply {
                                // Each child product goes back through createOffer, so nesting can
                                // be as deep as the data. A child with no name is left out, so
                                // three children with one nameless yield two sub-offers. Recursion
                                // depth grows with nesting and is not bounded here.
                                list.forEach {
                                    val offer = createOffer(it)
                                    offer?.let { add(offer) }
                                }
                            }
                        },

                        discountInfo = discountSectionFactory.createDiscountInfo(
                            apiModel.discountInfo,
                        )
                    )
                }
                // Pay-per-use plans take exactly the same inputs as base plans and follow the same
                // date, default and filtering rules.
                ProductSectionTypeEnumApiModel.PPUPlan -> {
                    Offer.PPUPlan(
                        id = apiModel.id,
                        name = apiModel.name,
                        description = apiModel.description,
                        secondaryDescription = apiModel.secondaryDescription,
                        longDescription = apiModel.longDescription,
                        orderStatus = apiModel.orderStatus,
                        activationDate = reformatDate(
                            apiModel.activationDate,
                            "yyyy-MM-dd",
                            "dd/MM/yyyy"
                        ),
                        expirationDate = reformatDate(
                            apiModel.expirationDate,
                            "yyyy-MM-dd",
                            "dd/MM/yyyy"
                        ),
                        deactivationInfo = deactivationInfoFactory.createDeactivationInfo(
                            apiModel
                        ),
                        isRenewal = apiModel.isRenewal ?: false,
                        price = priceFactory.createPrice(apiModel.finalAmountIncludingTax),
                        payment = paymentFactory.createPayment(apiModel.payment),
                        autoTopUp = autoTopUpFactory.createAutoTopUp(apiModel.autoTopUp),
                        additionalDetails = apiModel.additionalDetails?.let { list ->
                            arrayListOf<AdditionalDetails>().apply {
                                list.forEach {
                                    val details = additionalDetailsFactory.createAdditionalDetails(it)
                                    details?.let { add(details) }
                                }
                            }
                        },
                        counters = apiModel.counters?.let { list ->
                            arrayListOf<Counter>().apply {
                                list.forEach {
                                    val counter = counterFactory.createCounter(it)
                                    counter?.let { add(counter) }
                                }
                            }
                        },
                        offers = apiModel.products?.let { list ->
                            arrayListOf<Offer>().apply {
                                list.forEach {
                                    val offer = createOffer(it)
                                    // This explicit null check behaves the same as the let form
                                    // used in the other two branches.
                                    if (offer != null) { add(offer) }
                                }
                            }
                        },

                        discountInfo = discountSectionFactory.createDiscountInfo(
                            apiModel.discountInfo,
                        )
                    )

                }
                // Add-ons are the only variant that also receives the survey id. The other two
                // branches ignore that field of the product.
                ProductSectionTypeEnumApiModel.Addon -> {
                    Offer.Addon(
                        id = apiModel.id,
                        name = apiModel.name,
                        description = apiModel.description,
                        secondaryDescription = apiModel.secondaryDescription,
                        longDescription = apiModel.longDescription,
                        orderStatus = apiModel.orderStatus,
                        activationDate = reformatDate(
                            apiModel.activationDate,
                            "yyyy-MM-dd",
                            "dd/MM/yyyy"
                        ),
                        expirationDate = reformatDate(
                            apiModel.expirationDate,
                            "yyyy-MM-dd",
                            "dd/MM/yyyy"
                        ),
                        deactivationInfo = deactivationInfoFactory.createDeactivationInfo(
                            apiModel
                        ),
                        isRenewal = apiModel.isRenewal ?: false,
                        price = priceFactory.createPrice(apiModel.finalAmountIncludingTax),
                        payment = paymentFactory.createPayment(apiModel.payment),
                        autoTopUp = autoTopUpFactory.createAutoTopUp(apiModel.autoTopUp),
                        additionalDetails = apiModel.additionalDetails?.let { list ->
                            arrayListOf<AdditionalDetails>().apply {
                                list.forEach {
                                    val details = additionalDetailsFactory.createAdditionalDetails(it)
                                    details?.let { add(details) }
                                }
                            }
                        },
                        counters = apiModel.counters?.let { list ->
                            arrayListOf<Counter>().apply {
                                list.forEach {
                                    val counter = counterFactory.createCounter(it)
                                    counter?.let { add(counter) }
                                }
                            }
                        },
                        offers = apiModel.products?.let { list ->
                            arrayListOf<Offer>().apply {
                                list.forEach {
                                    val offer = createOffer(it)
                                    offer?.let { add(offer) }
                                }
                            }
                        },
                        surveyId = apiModel.surveyId,

                        discountInfo = discountSectionFactory.createDiscountInfo(
                            apiModel.discountInfo,
                        )
                    )
                }
            }

        }
        // This line is reached only when the argument is null, because every path inside the let
        // block ends in a return.
        return null
    }
}
