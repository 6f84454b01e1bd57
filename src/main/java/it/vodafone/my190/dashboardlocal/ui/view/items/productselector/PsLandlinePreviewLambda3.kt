/*
 * Accepts any Int index and does nothing with the value given.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

private object PsLandlinePreviewLambda3 : ((Int) -> Unit) {
    override fun invoke(index: Int) {
    }
}
