/*
 * Closed navigation outcomes: loading, error, or a destination carrying mapper data.
 */
package it.vodafone.my190.multifactorauth.utils

sealed class MFANavigation {
    object Loading : MFANavigation()
    object Error : MFANavigation()
    class NavigateTo(val dataMapper: MFANavigationDataMapper) : MFANavigation()
}
