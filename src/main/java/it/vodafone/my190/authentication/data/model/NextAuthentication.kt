/*
 * Strict conversion for next responses: besides needing at least one valid item, it requires a
 * valid customer and non-blank customerId and contactId, and returns null if any check fails.
 */
package it.vodafone.my190.authentication.data.model

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel

class NextAuthentication private constructor(
  override val customerId: String?,
  override val contactId: String?,
  override val customer: Customer?,
  override val items: List<Item>
) : ValidAuthentication {
  companion object {
    fun fromApiModel(apiModel: AuthenticationResponseApiModel): Authentication? {
      val items = apiModel.items?.mapNotNull { Item.fromApiModel(it) }
      val customer = Customer.fromApiModel(apiModel.customer)
      // Blank ids count as missing, so a whitespace-only customerId rejects the response.
      val customerId = apiModel.customerId?.takeIf { it.isNotBlank() }
      val contactId = apiModel.contactId?.takeIf { it.isNotBlank() }

      return if (items.isNullOrEmpty() || customerId == null || null == contactId || customer == null) null else NextAuthentication(
        customerId, contactId, customer, items
      )
    }
  }
}
