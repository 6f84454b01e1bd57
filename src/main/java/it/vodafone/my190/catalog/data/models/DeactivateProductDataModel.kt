/*
 * Holds the four non-null identifiers needed to request a product deactivation.
 */
package it.vodafone.my190.catalog.data.models

data class DeactivateProductDataModel(
    val contactId: String,
    val customerId: String,
    val item: String,
    val productId: String
)
