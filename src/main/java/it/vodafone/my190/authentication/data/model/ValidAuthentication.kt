/*
 * Common shape of successful results; both shown factories ensure items is non-empty.
 */
package it.vodafone.my190.authentication.data.model

sealed interface ValidAuthentication : Authentication {
  val customerId: String?
  val contactId: String?

  val customer: Customer?

  val items: List<Item>
}
