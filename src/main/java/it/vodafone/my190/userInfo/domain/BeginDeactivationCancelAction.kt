/*
 * A no-argument callback that passes true to onVisibility.
 */
package it.vodafone.my190.userInfo.domain

internal class BeginDeactivationCancelAction(
    private val onVisibility: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onVisibility(true)
    }
}
