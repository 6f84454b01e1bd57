/*
 * Pairs an MFAAction with optional additional data for a navigation target.
 */
package it.vodafone.my190.multifactorauth.utils

import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction

data class MFANavigationDataMapper(val additionalData: MFAAdditionalData?, val action: MFAAction)
