/*
 * Loads the user's factors through the use case and writes them into Compose state that the screen
 * observes. Every number goes through removeItalianPrefix. Loading runs once at creation and again
 * on each loadNumbers call.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.multifactorauth.utils.removeItalianPrefix
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MFANumbersViewModel @Inject constructor(
    private val useCase: MFAUserUseCase
) : ViewModel() {

    private val mutableUiState = MutableMFANumbersUiState()
    val uiState: MFANumbersUiState = mutableUiState

    init {
        loadNumbers()
    }

    /**
     * Yields null when info, its default factor or that factor's number is null.
     */
    private fun formatMainNumber(mfaUserInfo: MFAUserInfo?): String? {
        return mfaUserInfo?.defaultFactor?.number?.let {
            it.removeItalianPrefix()
        }
    }

    /**
     * Compares numbers after removeItalianPrefix, so the default does not appear twice even if
     * only the prefix differs. Null info gives an empty list. A missing default keeps all verified
     * factors.
     */
    private fun buildOtherNumbers(info: MFAUserInfo?) : List<String> {
        return info?.factors
            ?.filter { it.verified && it.number.removeItalianPrefix() != info.defaultFactor?.number?.removeItalianPrefix() }
            ?.map { it.number.removeItalianPrefix() }
            ?: emptyList()
    }

    fun loadNumbers() {
        viewModelScope.launch {
            val info = useCase.loadUserInfo()
            with(mutableUiState) {
                // Clearing before adding replaces the list, so repeated reloads do not append
                // duplicates.
                factors.clear()
                factors.addAll(buildOtherNumbers(info))
                setDefaultFactor(formatMainNumber(info))
            }
        }
    }
}
