/*
 * Holds nine ConfigurationAction entries, each defaulting to a fresh ConfigurationAction(), and
 * exposes them only through getters, since the class itself never reassigns its private vars.
 * equals, hashCode and toString are written by hand over all nine fields in the same order, so
 * adding a field means updating all three together.
 */
package it.vodafone.my190.model.net.configuration

class Actions(
    private var actionRegister: ConfigurationAction = ConfigurationAction(),
    private var lastInvoiceAction: ConfigurationAction = ConfigurationAction(),
    private var virtualAssistant: ConfigurationAction = ConfigurationAction(),
    private var actionRecoverAccount: ConfigurationAction = ConfigurationAction(),
    private var actionUnlockAccount: ConfigurationAction = ConfigurationAction(),
    private var actionDiagnostica: ConfigurationAction = ConfigurationAction(),
    private var actionBusiness: ConfigurationAction = ConfigurationAction(),
    private var onboarding: ConfigurationAction = ConfigurationAction(),
    private var onboardingUserNoItems: ConfigurationAction = ConfigurationAction()
) {

    /**
     * Each getter returns the stored reference itself, so callers share the same
     * ConfigurationAction instance held here.
     */
    fun getActionBusiness(): ConfigurationAction {
        return actionBusiness
    }

    fun getActionDiagnostica(): ConfigurationAction {
        return actionDiagnostica
    }

    fun getActionRecoverAccount(): ConfigurationAction {
        return actionRecoverAccount
    }

    fun getActionRegister(): ConfigurationAction {
        return actionRegister
    }

    fun getActionUnlockAccount(): ConfigurationAction {
        return actionUnlockAccount
    }

    fun getLastInvoiceAction(): ConfigurationAction {
        return lastInvoiceAction
    }

    fun getOnboarding(): ConfigurationAction {
        return onboarding
    }

    fun getOnboardingUserNoItems(): ConfigurationAction {
        return onboardingUserNoItems
    }

    fun getVirtualAssistant(): ConfigurationAction {
        return virtualAssistant
    }

    /**
     * Identical references short-circuit to true; otherwise the nine fields are compared in
     * declaration order through ConfigurationAction.equals, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Actions) return false

        if (actionRegister != other.actionRegister) return false
        if (lastInvoiceAction != other.lastInvoiceAction) return false
        if (virtualAssistant != other.virtualAssistant) return false
        if (actionRecoverAccount != other.actionRecoverAccount) return false
        if (actionUnlockAccount != other.actionUnlockAccount) return false
        if (actionDiagnostica != other.actionDiagnostica) return false
        if (actionBusiness != other.actionBusiness) return false
        if (onboarding != other.onboarding) return false
        if (onboardingUserNoItems != other.onboardingUserNoItems) return false


        return true
    }

    /**
     * Folds the field hashes with multiplier 31: with hashes 1 and 2 for the first two fields, the
     * partial result is 31 * 1 + 2 = 33. Int overflow wraps silently, which does no harm here. It
     * uses the same fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = actionRegister.hashCode()
        result = 31 * result + lastInvoiceAction.hashCode()
        result = 31 * result + virtualAssistant.hashCode()
        result = 31 * result + actionRecoverAccount.hashCode()
        result = 31 * result + actionUnlockAccount.hashCode()
        result = 31 * result + actionDiagnostica.hashCode()
        result = 31 * result + actionBusiness.hashCode()
        result = 31 * result + onboarding.hashCode()
        result = 31 * result + onboardingUserNoItems.hashCode()
        return result
    }

    /**
     * Lists every field as name=value through each ConfigurationAction's own toString, in
     * constructor order.
     */
    override fun toString(): String {
        return "Actions(actionRegister=$actionRegister, lastInvoiceAction=$lastInvoiceAction, virtualAssistant=$virtualAssistant, actionRecoverAccount=$actionRecoverAccount, actionUnlockAccount=$actionUnlockAccount, actionDiagnostica=$actionDiagnostica, actionBusiness=$actionBusiness, onboarding=$onboarding, onboardingUserNoItems=$onboardingUserNoItems)"
    }

}
