/*
 * Automatic top-up data where only the product offering id is always present.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

data class AutoTopUp(
    val description: String?,
    val longDescription: String?,
    val productOfferingId: String,
    val customerId: String?,
    val name: String?,
    val productType: String?
)
