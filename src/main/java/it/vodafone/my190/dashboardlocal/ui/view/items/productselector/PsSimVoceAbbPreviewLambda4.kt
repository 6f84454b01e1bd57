/*
 * Accepts an Int index and ignores it, so calls have no effect.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

private object PsSimVoceAbbPreviewLambda4 : ((Int) -> Unit) {
    override fun invoke(index: Int) {
    }
}
