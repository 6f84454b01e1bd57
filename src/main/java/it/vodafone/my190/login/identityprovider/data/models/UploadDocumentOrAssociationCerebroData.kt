/*
 * Holds the same cerebroBaseUrl and cerebroClientId pair as AssociationKoCerebroData, but without
 * @SerializedName annotations.
 */
package it.vodafone.my190.login.identityprovider.data.models

data class UploadDocumentOrAssociationCerebroData(
    private var cerebroBaseUrl: String?,
    private var cerebroClientId : String?,
)
