/*
 * A no-argument callback that passes false to onVisibility when invoked.
 */
package it.vodafone.my190.userInfo.domain

internal class CompleteSheetDismissAction(
    private val onVisibility: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onVisibility(false)
    }
}
