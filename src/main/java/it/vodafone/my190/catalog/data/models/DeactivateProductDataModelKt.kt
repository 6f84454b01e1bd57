/*
 * Copies the data model into the request body field by field; the arguments are positional, so
 * they must keep the constructor's order.
 */
package it.vodafone.my190.catalog.data.models

import it.vodafone.my190.catalog.data.source.models.DeactivateProductRequestApiModel

fun DeactivateProductDataModel.toApiModel() = DeactivateProductRequestApiModel(
    contactId,
    customerId,
    item,
    productId
)
