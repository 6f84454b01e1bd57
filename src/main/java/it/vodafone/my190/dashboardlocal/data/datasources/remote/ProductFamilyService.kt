/*
 * Declares a Retrofit suspend GET call that fetches family information for a contact and customer,
 * sending retrieveActionUrl as true unless the caller passes false.
 */
package it.vodafone.my190.dashboardlocal.data.datasources.remote

import it.vodafone.my190.dashboardlocal.data.models.ProductFamilyApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductFamilyService {

	@GET("family/v1/retrieveFamilyInfo")
	suspend fun getFamily(
		@Query("contactId") contactId: String,
		@Query("customerId") customerId: String,
		@Query("retrieveActionUrl") needActionUrl: Boolean = true
	): ApiResponse<ProductFamilyApiModel, ApiErrorBody>
}
