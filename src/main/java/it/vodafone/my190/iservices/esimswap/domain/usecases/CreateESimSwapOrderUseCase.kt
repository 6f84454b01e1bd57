/*
 * Chooses between a single-SIM order status lookup and the full order list, based on two optional
 * arguments.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository

class CreateESimSwapOrderUseCase(
    private val repository: ESimOrderRepository
) {
    /**
     * Both arguments must be non-blank; a null or whitespace-only value in either, such as
     * contactId, selects getOrders().
     */
    operator fun invoke(sim: String? = null, contactId: String? = null) =
        if (sim != null && !sim.isBlank() && contactId != null && !contactId.isBlank())
            repository.getSimOrderStatus(sim, contactId)
        else repository.getOrders()
}
