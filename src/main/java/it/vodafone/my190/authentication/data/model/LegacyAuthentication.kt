/*
 * Lenient conversion for legacy responses: invalid items are dropped individually, customer and
 * ids pass through unchecked, and only an empty item list rejects the response.
 */
package it.vodafone.my190.authentication.data.model

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel

class LegacyAuthentication private constructor(
  override val customerId: String?,
  override val contactId: String?,
  override val customer: Customer?,
  override val items: List<Item>
) : ValidAuthentication {
  companion object {
    fun fromApiModel(apiModel: AuthenticationResponseApiModel): Authentication? {
      val items = apiModel.items?.mapNotNull { Item.fromApiModel(it) }
      val customer = Customer.fromApiModel(apiModel.customer)

      // Example: of three items, two lacking planType, one survives; if none survive, null.
      return if (items.isNullOrEmpty()) null else LegacyAuthentication(
        apiModel.customerId, apiModel.contactId, customer, items
      )
    }
  }
}
