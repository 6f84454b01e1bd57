/*
 * Delegates the SIM detail lookup for an MSISDN to UserItemRepository, passing along the refresh
 * flag, which is false by default.
 */
package it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation

import it.vodafone.my190.useritem.data.repository.UserItemRepository

class GetSimDetailsUseCase(private val userItemRepository: UserItemRepository) {
    suspend operator fun invoke(
        msisdn: String,
        refresh: Boolean = false,
    ) = userItemRepository.getSimDetails(msisdn, refresh)
}
