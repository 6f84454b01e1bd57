package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.ActionsDto

/**
 * A null dto yields Actions() with every action defaulted. Otherwise each of the nine sub-dtos is
 * mapped through toConfigurationAction.
 */
fun toActions(dto: ActionsDto?): Actions =
    dto?.let {
        Actions(
            actionRegister = toConfigurationAction(dto.getActionRegister()),
            lastInvoiceAction = toConfigurationAction(dto.getLastInvoiceAction()),
            virtualAssistant = toConfigurationAction(dto.getVirtualAssistant()),
            actionRecoverAccount = toConfigurationAction(dto.getActionRecoverAccount()),
            actionUnlockAccount = toConfigurationAction(dto.getActionUnlockAccount()),
            actionDiagnostica = toConfigurationAction(dto.getActionDiagnostica()),
            actionBusiness = toConfigurationAction(dto.getActionBusiness()),
            onboarding = toConfigurationAction(dto.getOnboarding()),
            onboardingUserNoItems = toConfigurationAction(dto.getOnboardingUserNoItems())
        )
    } ?: Actions()
