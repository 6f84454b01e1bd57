/*
 * Fetches a product family from the remote service as a cold flow. A successful response body is
 * converted to the domain model. Any other response, an empty body or a thrown error becomes a
 * single null emission.
 */
package it.vodafone.my190.dashboardlocal.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductFamilyService
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductFamily
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@StabilityInferred(parameters = 0)
class ProductFamilyRepositoryImpl(
    private val productFamilyService: ProductFamilyService,
) : ProductFamilyRepository {

    override suspend fun getFamilyItem(
        contactId: String,
        customerId: String,
    ): Flow<ProductFamily?> {
        // Nothing is requested until the flow is collected, and each new collection calls the
        // service again.
        return flow {
            emit(productFamilyService.getFamily(contactId, customerId))
        }
            .map { response ->
                when (response) {
                    is ApiResponse.Success -> response.body?.let { ProductFamily.fromApiModel(it) }
                    else -> null
                }
            }
            // Any failure while fetching or mapping yields no family item
            .catch {
                emit(null)
            }
    }
}
