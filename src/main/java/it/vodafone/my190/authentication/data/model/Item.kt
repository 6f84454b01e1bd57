/*
 * Builds an Item from its API model, requiring type, value and planType; encryptedValue and
 * instantMsisdn may be null.
 */
package it.vodafone.my190.authentication.data.model

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel

class Item private constructor(
  val type: String,
  val value: String,
  val encryptedValue: String?,
  val instantMsisdn: String?,
  val planType: String,
) {
  companion object {
    fun fromApiModel(apiModel: AuthenticationResponseApiModel.ItemApiModel?): Item? {
      // A missing required field or a null model gives null, so the callers' mapNotNull drops just
      // that item.
      return if (apiModel?.type != null && apiModel.value != null && apiModel.planType != null) Item(
        apiModel.type,
        apiModel.value,
        apiModel.encryptedValue,
        apiModel.instantMsisdn,
        apiModel.planType
      ) else null
    }
  }
}
