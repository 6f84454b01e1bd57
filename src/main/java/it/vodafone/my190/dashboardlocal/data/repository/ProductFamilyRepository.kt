/*
 * Declares how to fetch a contact's product family for a customer, as a flow that may emit null.
 */
package it.vodafone.my190.dashboardlocal.data.repository

import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductFamily
import kotlinx.coroutines.flow.Flow

interface ProductFamilyRepository {
    suspend fun getFamilyItem(
        contactId: String,
        customerId: String,
    ): Flow<ProductFamily?>
}
