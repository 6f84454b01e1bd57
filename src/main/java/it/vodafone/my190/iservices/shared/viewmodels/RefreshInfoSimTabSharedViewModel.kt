package it.vodafone.my190.iservices.shared.viewmodels

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class RefreshInfoSimTabSharedViewModel @Inject constructor(): ViewModel() {


    /**
     * private backing state for refreshState
     */
    private val isRefreshing = MutableStateFlow(false)

    /**
     * exposing as StateFlow with immutable type, to avoid wrong modification
     */
    val refreshState: StateFlow<Boolean> = isRefreshing.asStateFlow()


    /**
     * function to set shared status of isRefreshing
     */
    fun setRefreshing(isRefresh: Boolean){
        // Setting the same flag twice emits nothing new, because StateFlow drops values equal to
        // the current one.
        isRefreshing.update { isRefresh }
    }
}
