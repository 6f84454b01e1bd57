package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.models.ESimSubmitOrderRequestModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimUploadDocumentRequestModel
import kotlinx.coroutines.flow.Flow

interface ESimOrderRepository {
    /**
     * The result is wrapped in Result, and a success may still carry a null list.
     */
    fun getSimOrderStatus(sim: String, contactId: String): Flow<Result<List<SimOrder>?>>

    fun getOrders(): Flow<Result<List<SimOrder>?>>

    /**
     * A success may carry a null order.
     */
    fun getOrderByToken(tokenId: String): Flow<Result<SimOrder?>>

    /**
     * A success carries only Unit, so callers learn the outcome and nothing more.
     */
    fun submitOrder(requestModel: ESimSubmitOrderRequestModel): Flow<Result<Unit>>

    fun uploadDocument(uploadData: ESimUploadDocumentRequestModel): Flow<Result<Unit>>
}
