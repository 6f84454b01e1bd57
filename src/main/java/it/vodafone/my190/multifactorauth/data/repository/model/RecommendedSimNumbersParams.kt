/*
 * Request parameters for recommended SIM numbers: V1 needs a username and a contact id, while V2
 * needs only a username.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

sealed class RecommendedSimNumbersParams {
    data class V1(val username: String, val contactId: String) : RecommendedSimNumbersParams()

    data class V2(val username: String) : RecommendedSimNumbersParams()
}
