/*
 * Maps an authentication response to a Legacy, Next or Invalid result, chosen by the isNext flag.
 */
package it.vodafone.my190.authentication.data.model

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel

sealed interface Authentication {
  companion object {
    fun fromApiModel(apiModel: AuthenticationResponseApiModel?): Authentication {
      // A null model, a null isNext, or a null from either converter falls through to the elvis
      // and becomes InvalidAuthentication.
      return apiModel?.isNext?.let {
        if (it) NextAuthentication.fromApiModel(apiModel) else LegacyAuthentication.fromApiModel(apiModel)
      } ?: InvalidAuthentication("no-valid-response")
    }
  }
}
