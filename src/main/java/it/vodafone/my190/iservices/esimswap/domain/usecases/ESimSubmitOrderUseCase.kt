/*
 * Submits an eSIM swap order from the line number and order id already stored in the shared order
 * helper. It resolves that line's SIM item as a flow and posts a request built from the SIM, the
 * user's account id and two further helper values. Missing helper data, a null SIM or a blank
 * account id each yield an Invalid order instead.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.data.models.ESimSubmitOrderRequestModel
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import it.vodafone.my190.user.item.domain.ItemUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ESimSubmitOrderUseCase(
    private val repository: ESimOrderRepository,
    private val itemUseCase: ItemUseCase,
    private val eSimOrderHelper: ESimOrderHelper,
    private val userUseCase: UserUseCase
) {

    operator fun invoke(): Flow<ESimOrder> {
        val msisdn = eSimOrderHelper.msisdn
        val orderId = eSimOrderHelper.orderId
        // Both the line number and the order id are required to look up the SIM and submit
        return if (msisdn != null && !msisdn.isBlank() && orderId != null && !orderId.isBlank())
            // flatMapLatest cancels an in-flight submission whenever the item flow emits a new
            // SIM, so only the latest emission produces a result.
            itemUseCase.getSimItem(msisdn).flatMapLatest { sim ->
                val contactId = userUseCase.user.accountId
                if (sim != null &&
                    (contactId?.isNotBlank() == true)
                ) {
                    repository.submitOrder(
                        ESimSubmitOrderRequestModel(
                            contactId = contactId,
                            sim = sim.msisdn,
                            orderId = orderId,
                            recognitionType = eSimOrderHelper.number,
                            spidTokenId = eSimOrderHelper.owner

                        )
                    )
                } else flowOf(ESimOrder.Invalid())
            }
        else flowOf(ESimOrder.Invalid())
    }
}
