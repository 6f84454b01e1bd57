/*
 * Declares the GET lookup endpoint for resolved anchors, sending each argument as a query
 * parameter and returning the result wrapped in ApiResponse with ApiErrorBody for errors.
 */
package it.vodafone.my190.anchors.data.source

import it.vodafone.my190.anchors.data.model.Anchor
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit leaves the nullable username and itemType out of the request URL when they are null.
 */
interface AnchorsService {
	/**
	 * Fetches the resolved state of a specific anchor by ID.
	 */
	@GET("anchorresolver/v1/lookup")
	suspend fun lookup(
		@Query("anchorId") anchorId: String,
		@Query("username") username: String?,
		@Query("customerId") customerId: String,
		@Query("contactId") contactId: String,
		@Query("fiscalCode") fiscalCode: String,
		@Query("status") status: String,
		@Query("itemType") itemType: String?,
		@QueryMap options: Map<String, String> // Passed as additional query parameters
	) : ApiResponse<Anchor, ApiErrorBody>
}
