/*
 * Carries the account-deletion request body sent to the service, built from the domain
 * DeleteAccountRequest by copying its three fields unchanged.
 */
package it.vodafone.my190.deleteAccount.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountRequest

data class DeleteAccountRequestApiModel(
    @SerializedName("email")
    val email: String?,
    @SerializedName("focusNumber")
    val focusNumber: String?,
    @SerializedName("username")
    val username: String?
){
    companion object{
        fun fromDomain(domainModel: DeleteAccountRequest) : DeleteAccountRequestApiModel{
            return DeleteAccountRequestApiModel(
                email = domainModel.email,
                focusNumber = domainModel.focusNumber,
                username = domainModel.username
            )
        }
    }
}
