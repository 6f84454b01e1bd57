package it.vodafone.my190.anchors.data.repository

import it.vodafone.my190.anchors.data.model.Anchor
import it.vodafone.my190.anchors.data.source.AnchorsDataSource
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Repository that exposes resolved anchors from [AnchorsDataSource].
 */
class AnchorsRepository(private val anchorsDataSource: AnchorsDataSource) {
	/**
	 * Emits the resolved anchor, or null when the response is not a success or the call fails.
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
	): Flow<Anchor?> {
		// A response that is not a success, or whose body is not an Anchor, maps to null.
		return anchorsDataSource
			.getResolvedAnchor(anchorId, username, customerId, contactId, fiscalCode, status, itemType, options)
			.map {
				(it as? ApiResponse.Success)?.body as? Anchor
			}
			.catch {
				// Exceptions thrown upstream, including by the network call, become a single null
				// emission, so collectors never see them.
				emit(null)
			}
	}

	companion object {
		private val TAG = AnchorsRepository::class.simpleName
	}
}
