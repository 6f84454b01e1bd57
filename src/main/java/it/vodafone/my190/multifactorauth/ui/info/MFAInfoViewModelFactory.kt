/*
 * Builds MFAInfoViewModel through assisted injection. The tracker and user use case come from the
 * dependency graph, while isLoginWithMFA is passed to AssistedFactory.create at the call site.
 * create ignores modelClass and returns this view model whatever class is requested.
 */
package it.vodafone.my190.multifactorauth.ui.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.tealium.TealiumTracker

class MFAInfoViewModelFactory @AssistedInject constructor(
    private val tealiumTracker: TealiumTracker,
    private val userUseCase: UserUseCase,
    @Assisted private val isLoginWithMFA: Boolean,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MFAInfoViewModel(tealiumTracker, userUseCase, isLoginWithMFA) as T
    }
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted
            isLoginWithMFA: Boolean
        ): MFAInfoViewModelFactory
    }
}
