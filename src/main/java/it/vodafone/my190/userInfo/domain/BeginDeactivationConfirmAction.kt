/*
 * Runs onDismiss, then passes false to onBeginVisibility and true to onCompleteVisibility, in that
 * order, each time it is invoked.
 */
package it.vodafone.my190.userInfo.domain

internal class BeginDeactivationConfirmAction(
    private val onDismiss: () -> Unit,
    private val onBeginVisibility: (Boolean) -> Unit,
    private val onCompleteVisibility: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onBeginVisibility(false)
        onCompleteVisibility(true)
    }
}
