/*
 * Turns a factor response into an add-number outcome: a parsed MFAAddedNumber, or
 * InvalidNumberAdding("no-valid-response") when the response is null or parseResponse rejects it.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.multifactorauth.data.remote.model.factor.MFAFactorResponseApiModel

sealed interface MFAAddNumber {
    companion object {
        fun create(factorResponse: MFAFactorResponseApiModel?): MFAAddNumber {
            return factorResponse?.let {
                MFAAddedNumber.parseResponse(it)
            } ?: InvalidNumberAdding("no-valid-response")
        }
    }
}
