/*
 * Gson-mapped holder for landline session identifiers, each property filled from the JSON key
 * named in its SerializedName. Only customerId can be read from outside. The other properties are
 * private vars, but they still count in the generated equals, hashCode and toString.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName

data class SessionLandline(
    @SerializedName("cli")
    private var cli: String?,
    @SerializedName("customerCode")
    private var customerCode: String?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("dataMirrorCode")
    private var dataMirrorCode: String?,
    @SerializedName("fiscalCode")
    private var fiscalCode: String?,
    @SerializedName("linkaccount")
    private var linkaccount: String?,
    @SerializedName("pbxId")
    private var pbxId: String?,
    @SerializedName("pstnId")
    private var pstnId: String?,
    @SerializedName("pstnId_link")
    private var pstnId_link: String?
)
