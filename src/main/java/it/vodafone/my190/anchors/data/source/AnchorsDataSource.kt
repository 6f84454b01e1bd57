package it.vodafone.my190.anchors.data.source

import it.vodafone.my190.anchors.data.model.Anchor
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Data source that accesses network services
 */
class AnchorsDataSource(private val anchorsService: AnchorsService) {
	/**
	 * Returns the resolved anchor state for a given ID and the requested parameters.
	 */
	fun getResolvedAnchor(
		anchorId: String,
		username: String?,
		customerId: String,
		contactId: String,
		fiscalCode: String,
		status: String,
		itemType: String?,
		options: Map<String, String>
	): Flow<ApiResponse<Anchor, ApiErrorBody>> = flow {
		// The flow is cold: every collection runs a new lookup and emits exactly one response, and
		// any exception from the call reaches the collector.
		emit(anchorsService.lookup(anchorId, username, customerId, contactId, fiscalCode, status, itemType, options))
	}
}
