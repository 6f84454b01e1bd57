/*
 * Supplies a ViewModelProvider with MFANavigationViewModel instances built from a use case, an
 * operation and a login flag fixed when the factory is made; the nested dagger assisted-factory
 * interface takes only the operation and flag.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.vodafone.my190.multifactorauth.domain.usecase.MFANavigationUseCase
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation

class MFANavigationViewModelFactory(
    private val mfaNavigationUseCase: MFANavigationUseCase,
    private val entry: MFAOperation,
    private val isLoginWithMFA: Boolean
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so each call builds a new MFANavigationViewModel from the
        // three stored values.
        return MFANavigationViewModel(mfaNavigationUseCase, entry, isLoginWithMFA) as T
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun createFactory(
            entry: MFAOperation,
            isLoginWithMFA: Boolean
        ): MFANavigationViewModelFactory
    }
}
