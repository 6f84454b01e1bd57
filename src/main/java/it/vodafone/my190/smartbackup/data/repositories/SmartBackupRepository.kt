/*
 * Contract that exposes the landing page as a flow of LandingPageState values.
 */
package it.vodafone.my190.smartbackup.data.repositories

import it.vodafone.my190.smartbackup.data.models.LandingPageState
import kotlinx.coroutines.flow.Flow

interface SmartBackupRepository {
    fun getLandingPageData(): Flow<LandingPageState>
}
