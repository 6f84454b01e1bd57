/*
 * Wires the delete-account feature into Hilt's singleton component: Retrofit creates the service,
 * the service and a StringProvider build the repository, and the repository with UserUseCase
 * builds the use case.
 */
package it.vodafone.my190.deleteAccount.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.common.StringProvider
import it.vodafone.my190.deleteAccount.data.datasources.remote.DeleteAccountService
import it.vodafone.my190.deleteAccount.data.repository.DeleteAccountRepositoryImpl
import it.vodafone.my190.deleteAccount.domain.usecase.DeleteAccountUseCase
import it.vodafone.my190.domain.user.UserUseCase
import retrofit2.Retrofit

@Module @InstallIn(SingletonComponent::class) class DeleteAccountModule {

    /**
     * Returns the concrete class rather than the DeleteAccountRepository interface, so consumers
     * must inject DeleteAccountRepositoryImpl, and with no scope annotation each injection gets a
     * new instance.
     */
    @Provides
    fun provideDeleteAccountRepository(
        deleteAccountService: DeleteAccountService,
        stringProvider: StringProvider,
    ): DeleteAccountRepositoryImpl =
        DeleteAccountRepositoryImpl(
            deleteAccountService = deleteAccountService, stringProvider = stringProvider
        )

    /**
     * Retrofit generates the implementation, and its base URL and converter decide where the
     * relative path goes and how bodies are serialized.
     */
    @Provides
    fun provideDeleteAccountService(retrofitBuilder: Retrofit): DeleteAccountService =
        retrofitBuilder.create(DeleteAccountService::class.java)

    @Provides
    fun provideDeleteAccountUseCase(
        userUseCase: UserUseCase,
        deleteAccountRepository: DeleteAccountRepositoryImpl,
    ): DeleteAccountUseCase =
        DeleteAccountUseCase(
            userUseCase = userUseCase,
            repository = deleteAccountRepository,
        )
}
