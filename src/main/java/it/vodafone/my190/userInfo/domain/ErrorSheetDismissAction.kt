/*
 * When invoked, hides the sheet by passing false to onVisibility and then calls onRetry.
 */
package it.vodafone.my190.userInfo.domain

internal class ErrorSheetDismissAction(
    private val onVisibility: (Boolean) -> Unit,
    private val onRetry: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onVisibility(false)
        onRetry()
    }
}
