/*
 * Takes an index argument and returns without reading or changing anything.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

private object OnboardingCardPreviewLambda2 : ((Int) -> Unit) {
    override fun invoke(index: Int) {
    }
}
