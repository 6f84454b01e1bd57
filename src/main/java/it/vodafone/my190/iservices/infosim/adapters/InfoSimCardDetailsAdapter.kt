/*
 * Shows InfoSimCardDetails rows with the item_info_sim_card_details layout through the base
 * adapter. The list is given once at construction and may be null.
 */
package it.vodafone.my190.iservices.infosim.adapters

import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails

class InfoSimCardDetailsAdapter(
    private val infoSimCardDetails: List<InfoSimCardDetails>?
) : BindAdapterGeneral<InfoSimCardDetails>(
    objects = infoSimCardDetails,
    nameLayout = R.layout.item_info_sim_card_details,
    dataSourceVariable = 20,
    lifecycleOwner = null,
    optionalVariables = null
)
