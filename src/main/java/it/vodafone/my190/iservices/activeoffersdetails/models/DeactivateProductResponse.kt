/*
 * Holds the Gson-mapped id and order date of a deactivation response, both nullable.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

import com.google.gson.annotations.SerializedName

data class DeactivateProductResponse(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("orderDate")
    var orderDate: String? = null,
)
