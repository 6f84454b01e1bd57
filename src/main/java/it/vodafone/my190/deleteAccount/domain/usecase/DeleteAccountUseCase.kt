/*
 * Builds a deletion request from the current user and streams the repository's results to the
 * caller.
 */
package it.vodafone.my190.deleteAccount.domain.usecase

import dagger.hilt.android.scopes.ViewModelScoped
import it.vodafone.my190.deleteAccount.data.repository.DeleteAccountRepository
import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountRequest
import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountResponse
import it.vodafone.my190.domain.user.IUser
import it.vodafone.my190.domain.user.UserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ViewModelScoped
class DeleteAccountUseCase(
    private val userUseCase: UserUseCase,
    private val repository: DeleteAccountRepository
) {
    /**
     * A null current number becomes an empty string, so focusNumber is never null here; email and
     * username pass through as given.
     */
    fun createRequest(user: IUser): DeleteAccountRequest {
        return DeleteAccountRequest(
            email = user.customerEmail,
            focusNumber = user.currentMsisdn ?: "",
            username = user.loginName
        )
    }

    /**
     * The user is read only when the flow is collected, and each repository result is re-emitted
     * unchanged.
     */
    operator fun invoke(): Flow<Result<DeleteAccountResponse>> = flow {
        val currentUser = userUseCase.user
        val request = createRequest(currentUser)
        repository.deleteAccount(request).collect { emit(it) }
    }
}
