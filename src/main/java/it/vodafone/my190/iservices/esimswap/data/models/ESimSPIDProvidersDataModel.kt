/*
 * Groups a page title, button text and the SPID providers to list.
 */
package it.vodafone.my190.iservices.esimswap.data.models

data class ESimSPIDProvidersDataModel(
    val pageTitle: String,
    val providers: List<ESimSPIDProvider>,

    val pageButtonText: String
)
