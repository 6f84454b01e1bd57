/*
 * Converts the data-layer account deletion model into the domain response, copying code,
 * description and message unchanged.
 */
package it.vodafone.my190.deleteAccount.domain.mappers

import it.vodafone.my190.deleteAccount.data.models.DeletedAccountApiModel
import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountResponse

internal fun DeletedAccountApiModel.toDeleteAccountResponse(): DeleteAccountResponse {
    return DeleteAccountResponse(
        code = this.code,
        description = this.description,
        message = this.message
    )
}
