/*
 * Returns the order fetched by token, or all orders when no token is given.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository

class RetrieveESimSwapUserReportUseCase(
    private val repository: ESimOrderRepository
) {
    /**
     * A null or blank tokenId falls back to getOrders().
     */
    operator fun invoke(tokenId: String? = null) =
        if (tokenId != null && !tokenId.isBlank())
            repository.getOrderByToken(tokenId)
        else repository.getOrders()
}
