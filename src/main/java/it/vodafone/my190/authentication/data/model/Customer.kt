/*
 * Builds a Customer from its API model, accepting it only when the fiscal code and the junior flag
 * are present.
 */
package it.vodafone.my190.authentication.data.model

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel

class Customer private constructor(
  val username: String?,
  val firstname: String?,
  val lastname: String?,
  val email: String?,
  val fiscalCode: String?,
  val isJunior: Boolean
) {
  companion object {
    fun fromApiModel(apiModel: AuthenticationResponseApiModel.CustomerApiModel?): Customer? {
      // Name, username and email may stay null; a null model yields null, which
      // LegacyAuthentication tolerates but NextAuthentication rejects.
      return if (apiModel?.fiscalCode != null && apiModel.isJunior != null) Customer(
        apiModel.username,
        apiModel.firstname,
        apiModel.lastname,
        apiModel.email,
        apiModel.fiscalCode,
        apiModel.isJunior
      ) else null
    }
  }
}
