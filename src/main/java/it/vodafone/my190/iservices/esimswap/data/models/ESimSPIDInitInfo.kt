/*
 * Holds a provider URL plus a form-encoded body built from a SAML request and a relay state.
 */
package it.vodafone.my190.iservices.esimswap.data.models

import java.net.URLEncoder

data class ESimSPIDInitInfo(
    val providerUrl: String,
    private val samlRequest: String,
    private val relayState: String?
) {
    /**
     * Computed once at construction; a null relayState gives "RelayState=&SAMLRequest=...".
     */
    val formBody =
        "RelayState=${URLEncoder.encode(relayState.orEmpty(), "UTF-8")}&SAMLRequest=${
            URLEncoder.encode(
                samlRequest,
                "UTF-8"
            )
        }"
}
