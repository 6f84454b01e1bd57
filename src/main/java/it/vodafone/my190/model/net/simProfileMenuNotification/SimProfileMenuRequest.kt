/*
 * Request body that nests its agreements under the JSON key agreements.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName

data class SimProfileMenuRequest(@SerializedName("agreements") private val agreementsRequest: AgreementsRequest?)
