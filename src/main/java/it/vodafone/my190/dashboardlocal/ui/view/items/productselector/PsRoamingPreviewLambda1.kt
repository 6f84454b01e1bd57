/*
 * Accepts an Int index and ignores it, so calls have no effect.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

private object PsRoamingPreviewLambda1 : ((Int) -> Unit) {
    override fun invoke(index: Int) {
    }
}
