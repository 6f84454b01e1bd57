/*
 * Gson-mapped holder for the cerebroBaseUrl and cerebroClientId JSON keys; both fields are
 * private, nullable and mutable.
 */
package it.vodafone.my190.login.identityprovider.data.models

import com.google.gson.annotations.SerializedName

data class AssociationKoCerebroData(
    @SerializedName("cerebroBaseUrl")
    private var cerebroBaseUrl: String?,
    @SerializedName("cerebroClientId")
    private var cerebroClientId: String?
)
