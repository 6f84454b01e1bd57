package it.vodafone.my190.iservices.activeoffers.models

import android.view.View

/**
 * Fields can be set only inside this class and its subclasses; callers can only read them.
 */
open class PrimaryServiceCard
protected constructor() : ProductCard() {

    var title: String? = null
        protected set
    var subtitle: String? = null
        protected set
    var discounts: List<Any>? = null
        protected set
    var planDetails: PlanDetails? = null
        protected set
    var onButtonClick: ((View) -> Unit)? = null
        protected set
}
