/*
 * A no-argument callback whose invoke only forwards to onDismiss.
 */
package it.vodafone.my190.userInfo.domain

internal class CompleteDeactivationDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
