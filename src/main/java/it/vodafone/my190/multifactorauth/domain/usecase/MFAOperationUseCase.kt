/*
 * Maps the current MFA step to its operation: both add-number steps give ADD_NUMBER, the
 * main-number update gives UPDATE_MAIN_NUMBER, and anything else, including null, gives PROTECTED.
 */
package it.vodafone.my190.multifactorauth.domain.usecase

import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep

class MFAOperationUseCase {
    fun toOperation(mfaStep: MFAStep?) = when (mfaStep) {
        MFAStep.NUMBER_SELECTION_UPDATE_MAIN_NUMBER -> MFAOperation.UPDATE_MAIN_NUMBER
        MFAStep.OTHER_NUMBER_ADD -> MFAOperation.ADD_NUMBER
        MFAStep.NUMBER_SELECTION_ADD_NUMBER -> MFAOperation.ADD_NUMBER
        else -> MFAOperation.PROTECTED
    }
}
