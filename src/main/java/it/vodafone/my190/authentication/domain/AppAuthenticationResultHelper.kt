/*
 * Implements the authentication hooks by calling user, settings, tracking, swap-SIM, cache and
 * flag objects in a fixed order. On success it tracks the current line and sends user data. It
 * then applies a full session for an authenticated user, or only refreshes the swap SIM otherwise.
 * Clearing resets the MFA and logged flags, the tutorial and invoice caches, the profile-completed
 * flag, swap-SIM user data and user models.
 */
package it.vodafone.my190.authentication.domain

import it.vodafone.my190.appsettings.AppSettingsUseCase
import it.vodafone.my190.datamodels.DataModelUtils
import it.vodafone.my190.domain.swapsim.SwapSimUseCase
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.invoice.data.repository.InvoiceRepository
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.presentation.launch.LaunchFlowStatus
import it.vodafone.my190.presentation.launch.ProfileFlowCompleted
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepositoryImpl
import it.vodafone.my190.user.item.data.repository.ItemRepository

class AppAuthenticationResultHelper(
    private val userUseCase: UserUseCase,
    private val appSettingsUseCase: AppSettingsUseCase,
    private val tealiumTracker: TealiumTracker,
    private val swapSimUseCase: SwapSimUseCase,
    private val itemRepository: ItemRepository,
    private val invoiceRepository: InvoiceRepository,
    private val tutorialRepository: GenericTutorialRepositoryImpl,
    private val mfaUserUseCase: MFAUserUseCase,
    private val storageManager: StorageManager
) : AWSAuthenticationResultHelper {

    override fun handleAuthenticationSuccess() {
        // Asset data is filled only when a current line item exists, though the item itself is not
        // passed on.
        userUseCase.currentUserItem?.let {
            tealiumTracker.fillAssetData()
        }

        userUseCase.sendAcousticUserData()

        with(userUseCase.user) {
            // Both branches refresh the swap SIM; only an authenticated user also gets the key,
            // inbox and launch flags.
            if (this@with.isAuthenticated()) {
                applyUserSession()
            } else {
                swapSimUseCase.refreshSwapSim()
            }
        }
    }

    override fun clearAuthenticationData() {
        mfaUserUseCase.mfaEnabled = false
        storageManager.setLogged(false)
        tutorialRepository.clearCachedDataState()
        invoiceRepository.clear()
        // This mirrors the true set at the end of applyUserSession.
        ProfileFlowCompleted.getInstance().setCompleted(false)
        swapSimUseCase.clearUserData()
        DataModelUtils.clearUserModels()
    }

    private fun applyUserSession() {
        // The full session includes the swap-SIM refresh: the active line's profile and menu
        // (SwapSimUseCase -> MainPresenter.onSimProfileUpdated) feed the home.
        swapSimUseCase.refreshSwapSim()
        userUseCase.currentUserItem?.let {
            // Settings get the plain msisdn and tracking gets the encrypted one, both from the
            // same item; nothing is set when no item is selected.
            appSettingsUseCase.updatePrivateKey(it.msisdn)
            tealiumTracker.setPersistentBo(it.encryptedMsisdn)
        }
        userUseCase.refreshInbox()
        LaunchFlowStatus.getInstance().setStatus(0)
        ProfileFlowCompleted.getInstance().setCompleted(true)
    }
}
