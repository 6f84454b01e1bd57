/*
 * Declares the suspend contract for loading product selector items for a given request, with the
 * outcome wrapped in a Kotlin Result.
 */
package it.vodafone.my190.dashboardlocal.data.repository

import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem
import it.vodafone.my190.dashboardlocal.domain.models.productselector.RetrieveProductSelectorRequest

interface ProductSelectorsRepository {
    suspend fun getProductSelectors(
        prodRequest: RetrieveProductSelectorRequest
    ): Result<List<ProductSelectorItem>>
}
