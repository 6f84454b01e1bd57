/*
 * Names the operation passed to MFAManager.launchFlow and on into MFAFlowQuickActionDialog.
 */
package it.vodafone.my190.multifactorauth.ui.navigation

enum class MFAOperation {
    PROTECTED,
    ADD_NUMBER,
    UPDATE_MAIN_NUMBER
}
