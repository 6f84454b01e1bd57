/*
 * Supplies an action that does nothing, for previews.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

/** No-op preview action. */
internal object PreviewNoOpAction9 : () -> Unit {
    /**
     * Left empty, so invoking it has no effect.
     */
    override fun invoke() {}
}
