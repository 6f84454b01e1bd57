/*
 * Groups one header with the list of product cards shown beneath it.
 */
package it.vodafone.my190.iservices.otherservices.models

import it.vodafone.my190.iservices.activeoffers.models.ProductCard

data class OtherServicesInfo(
    val header: OtherServicesHeader,
    val otherServicesCards: List<ProductCard>,
)
