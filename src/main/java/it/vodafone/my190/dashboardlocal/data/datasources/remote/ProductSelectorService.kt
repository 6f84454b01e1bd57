/*
 * Declares a Retrofit suspend POST call that sends a product selector request as the JSON body and
 * gets back either a list of selector entries or an error body.
 */
package it.vodafone.my190.dashboardlocal.data.datasources.remote

import it.vodafone.my190.dashboardlocal.data.models.ProductSelectorApiModel
import it.vodafone.my190.dashboardlocal.data.models.RetrieveProductSelectorRequestApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductSelectorService {

	@POST("productselector/v1/retrieveProductSelector")
	suspend fun retrieveProductSelector(
		@Body request: RetrieveProductSelectorRequestApiModel
	): ApiResponse<ArrayList<ProductSelectorApiModel>, ApiErrorBody>
}
