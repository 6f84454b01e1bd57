package it.vodafone.my190.iservices.activeoffers.models

import android.view.View

/**
 * Fields can be set only inside this class; subclasses and callers can only read them.
 */
open class PrimaryServiceCard
protected constructor() : ProductCard() {

    var title: String? = null
        private set
    var subtitle: String? = null
        private set
    var discounts: List<Any>? = null
        private set
    var planDetails: PlanDetails? = null
        private set
    var onButtonClick: ((View) -> Unit)? = null
        private set
}
