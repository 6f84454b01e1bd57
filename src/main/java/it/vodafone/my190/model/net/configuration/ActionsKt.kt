/*
 * Maps an ActionsDto to Actions. A null dto gives Actions() with all defaults; otherwise each DTO
 * field goes through its toConfigurationAction extension into the constructor parameter of the
 * same name. The JvmName pins the Java facade class to ActionsKt.
 */
@file:JvmName("ActionsKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.ActionsDto

fun toActions(dto: ActionsDto?): Actions =
    dto?.let {
        Actions(
            actionRegister = dto.actionRegister.toConfigurationAction(),
            lastInvoiceAction = dto.lastInvoiceAction.toConfigurationAction(),
            virtualAssistant = dto.virtualAssistant.toConfigurationAction(),
            actionRecoverAccount = dto.actionRecoverAccount.toConfigurationAction(),
            actionUnlockAccount = dto.actionUnlockAccount.toConfigurationAction(),
            actionDiagnostica = dto.actionDiagnostica.toConfigurationAction(),
            actionBusiness = dto.actionBusiness.toConfigurationAction(),
            onboarding = dto.onboarding.toConfigurationAction(),
            onboardingUserNoItems = dto.onboardingUserNoItems.toConfigurationAction()
        )
    } ?: Actions()
