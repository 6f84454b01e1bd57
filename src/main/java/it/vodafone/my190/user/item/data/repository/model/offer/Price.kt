/*
 * Holds a required price value with a nullable charge period.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

data class Price(
    val recurringChargePeriod: String?,
    val value: String
)
