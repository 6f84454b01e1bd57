/*
 * Keeps the multi-factor user info held by UserUseCase in step with the repository. refreshMfaUser
 * fetches on the IO dispatcher, stores each non-null result and then calls an optional callback,
 * while loadUserInfo reads the stored value. Both hold the shared mutex, so a read waits for any
 * running refresh to finish.
 */
package it.vodafone.my190.multifactorauth.domain.usecase

import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.multifactorauth.data.repository.MFARepository
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo
import it.vodafone.my190.storage.StorageManager

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class MFAUserUseCase(
    private val userUseCase: UserUseCase,
    private val repository: MFARepository,
    private val storageManager: StorageManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val mfaUserMutex: Mutex
) {
    var mfaEnabled: Boolean = false

    suspend fun loadUserInfo(): MFAUserInfo? =
        mfaUserMutex.withLock {
            userUseCase.getMfaUserInfo()
        }

    fun refreshMfaUser(
        isLoginWithMFA: Boolean,
        onUpdated: (() -> Unit)?
    ) {
        // The fetch runs only for a logged-in user or during an MFA login; otherwise nothing
        // happens and onUpdated is never called.
        if (userUseCase.user.isLoggedIn() || isLoginWithMFA) {
            // A fresh scope per call lets the caller return at once, and onUpdated then runs on
            // the IO dispatcher.
            CoroutineScope(ioDispatcher).launch {
                mfaUserMutex.withLock {
                    repository
                        .getMFAUserInfo(storageManager.storedUsername, "4002")
                        .collect {
                            // Null emissions are skipped, so the earlier stored info stays.
                            it?.let {
                                userUseCase.setMfaUserInfo(it)
                                if (onUpdated != null) {
                                    onUpdated()
                                }
                            }
                        }
                }
            }
        }
    }
}
