/*
 * Passes landing page retrieval straight to the repository and returns its result unchanged.
 */
package it.vodafone.my190.smartbackup.domain

import it.vodafone.my190.smartbackup.data.repositories.SmartBackupRepository

class RetrieveLandingPageUseCase(
    private val repository: SmartBackupRepository
) {
    fun retrieveLandingPage() = repository.getLandingPageData()
}
