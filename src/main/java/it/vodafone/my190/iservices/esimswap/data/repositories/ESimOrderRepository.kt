/*
 * Declares the eSIM order operations, which query, submit or upload and report every result as a
 * Flow of ESimOrder rather than as a direct return value.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.data.models.ESimSubmitOrderRequestModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimUploadDocumentRequestModel
import kotlinx.coroutines.flow.Flow

interface ESimOrderRepository {
    /**
     * A failure is emitted as ESimOrder.Invalid, not thrown.
     */
    fun getSimOrderStatus(sim: String, contactId: String): Flow<ESimOrder>

    /**
     * Takes no arguments, so the implementation alone decides which orders are emitted.
     */
    fun getOrders(): Flow<ESimOrder>

    fun getOrderByToken(tokenId: String): Flow<ESimOrder>

    fun submitOrder(requestModel: ESimSubmitOrderRequestModel): Flow<ESimOrder>

    fun uploadDocument(uploadData: ESimUploadDocumentRequestModel): Flow<ESimOrder>
}
