/*
 * Models an offer on a user's line as a sealed hierarchy of three data-class variants, base plan,
 * add-on and pay-per-use plan, that share one set of abstract properties. Each variant also
 * carries an orderStatus that the base type does not expose, so reading it needs a cast or a when.
 * Offers can nest through the offers list, which forms a tree of Offer values.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

/**
 * Because the class is sealed, a when expression over an Offer can list the three variants and
 * need no else branch.
 */
sealed class Offer {

    /**
     * The id and name are the only non-null strings, so every variant must be built with both.
     */
    abstract  val  id :  String
    abstract val name : String
    /**
     * Dates and descriptions stay raw nullable strings here, with no parsing or format check.
     */
    abstract  val  description:  String?
    abstract val  secondaryDescription:  String?
    abstract  val longDescription:  String?
    abstract val activationDate:  String?
    abstract val expirationDate:  String?
    abstract  val deactivationInfo:  DeactivationInfo?
    abstract  val isRenewal:  Boolean
    /**
     * A null price, payment or autoTopUp means the data is absent.
     */
    abstract  val price:  Price?
    abstract val payment:  Payment?
    abstract val autoTopUp:  AutoTopUp?
    abstract  val additionalDetails:  List<AdditionalDetails>?
    abstract  val counters:  List<Counter>?
    abstract val offers : List<Offer>?
    abstract val surveyId : String?
    abstract val discountInfo:  DiscountInfo?

    data class BasePlan(
        override val id: String,
        override  val name: String,
        override  val description: String?,
        override val secondaryDescription: String?,
        override  val longDescription: String?,
        val orderStatus: String?,
        override val activationDate:  String?,
        override val expirationDate:  String?,
        override  val deactivationInfo:  DeactivationInfo?,
        override  val isRenewal:  Boolean,
        override  val price:  Price?,
        override val payment:  Payment?,
        override val autoTopUp:  AutoTopUp?,
        override  val additionalDetails:  List<AdditionalDetails>?,
        override  val counters:  List<Counter>?,
        override val offers : List<Offer>?,
        override val surveyId : String? = null,
        override val discountInfo:  DiscountInfo? = null
    ) : Offer()

    /**
     * Unlike the other two variants, Addon gives no default for surveyId or discountInfo, so
     * callers must pass both, even when the value is null.
     */
    data class Addon(
        override val id: String,
        override  val name: String,
        override  val description: String?,
        override val secondaryDescription: String?,
        override  val longDescription: String?,
        val orderStatus: String?,
        override val activationDate:  String?,
        override val expirationDate:  String?,
        override  val deactivationInfo:  DeactivationInfo?,
        override  val isRenewal:  Boolean,
        override  val price:  Price?,
        override val payment:  Payment?,
        override val autoTopUp:  AutoTopUp?,
        override  val additionalDetails:  List<AdditionalDetails>?,
        override  val counters:  List<Counter>?,
        override val offers : List<Offer>?,
        override val surveyId : String?,
        override val discountInfo:  DiscountInfo?
    ) : Offer()

    /**
     * Generated equals checks the concrete class, so a PPUPlan never equals a BasePlan that holds
     * the same fields.
     */
    data class PPUPlan(
        override val id: String,
        override  val name: String,
        override  val description: String?,
        override val secondaryDescription: String?,
        override  val longDescription: String?,
        val orderStatus: String?,
        override val activationDate:  String?,
        override val expirationDate:  String?,
        override  val deactivationInfo:  DeactivationInfo?,
        override  val isRenewal:  Boolean,
        override  val price:  Price?,
        override val payment:  Payment?,
        override val autoTopUp:  AutoTopUp?,
        override  val additionalDetails:  List<AdditionalDetails>?,
        override  val counters:  List<Counter>?,
        override val offers : List<Offer>?,
        override val surveyId : String? = null,
        override val discountInfo:  DiscountInfo? = null
    )   : Offer()
}
