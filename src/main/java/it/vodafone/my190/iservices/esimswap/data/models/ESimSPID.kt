package it.vodafone.my190.iservices.esimswap.data.models

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSPIDInitInfoResponseApiModel

/**
 * Results of the SPID calls: the providers list, the sign-in start data, or an error.
 */
sealed class ESimSPID {
    data class Valid(val data: ESimSPIDProvidersDataModel) : ESimSPID()

    data class InitInfo(val initInfo: ESimSPIDInitInfo) : ESimSPID()

    data class Invalid(
        val errorCode: String? = null,
        val errorMessage: String? = null
    ) : ESimSPID()

    companion object {
        /**
         * The provider URL and the SAML request are both needed to open the provider page;
         * without either the result is Invalid.
         */
        fun fromInitInfoResponse(apiModel: ESimSPIDInitInfoResponseApiModel?): ESimSPID {
            val providerUrl = apiModel?.providerUrl?.takeIf { it.isNotBlank() }
            val samlRequest = apiModel?.samlRequest?.takeIf { it.isNotBlank() }
            return if (providerUrl != null && samlRequest != null) {
                InitInfo(ESimSPIDInitInfo(providerUrl, samlRequest, apiModel.relayState))
            } else {
                Invalid()
            }
        }
    }
}
