/*
 * Extension functions that convert provider API models into domain models, one for a single entry
 * and one for a whole list.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import it.vodafone.my190.iservices.esimswap.data.models.ESimSPIDProvider
import it.vodafone.my190.iservices.esimswap.data.models.ESimSPIDProvidersDataModel

/**
 * Passes id, logoUri and organizationDisplayName by position and drops organizationName.
 */
fun ESimSPIDProvidersApiModel.toSpidProvider(): ESimSPIDProvider{
    return ESimSPIDProvider(
        id,
        logoUri,
        organizationDisplayName
    )
}

/**
 * Keeps the list order. An empty list yields a model with no providers that still carries the
 * given title and button text.
 */
fun List<ESimSPIDProvidersApiModel>.toSpidProvidersDataModel(pageTitle: String, pageButtonText: String): ESimSPIDProvidersDataModel{
    return ESimSPIDProvidersDataModel(
        pageTitle,
        this.map { it.toSpidProvider() },
        pageButtonText
    )
}
