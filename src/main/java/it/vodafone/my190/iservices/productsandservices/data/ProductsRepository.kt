/*
 * Gives callers a flow that deactivates a product through the remote catalog source, with the
 * request work moved onto the injected dispatcher.
 */
package it.vodafone.my190.iservices.productsandservices.data

import dagger.hilt.android.scopes.ActivityRetainedScoped

import it.vodafone.my190.catalog.data.source.models.DeactivateProductRequestApiModel
import it.vodafone.my190.catalog.data.source.remote.CatalogRemoteDataSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

@ActivityRetainedScoped
class ProductsRepository constructor(
    private val catalogRemoteDataSource: CatalogRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn shifts only the upstream source onto ioDispatcher; the collector's own code still
     * runs in the collector's context.
     */
    fun deactivateProduct(
        deactivateProductRequestApiModel: DeactivateProductRequestApiModel
    ) =catalogRemoteDataSource.deactivateProductById(deactivateProductRequestApiModel).flowOn(ioDispatcher)
}
