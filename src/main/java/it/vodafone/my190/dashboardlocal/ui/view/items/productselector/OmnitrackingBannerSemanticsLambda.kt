/*
 * Sets the semantics role to Role.Button, so accessibility services announce the element carrying
 * these semantics as a button.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

private object OmnitrackingBannerSemanticsLambda : ((SemanticsPropertyReceiver) -> Unit) {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
    }
}
