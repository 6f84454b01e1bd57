package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

/** No-op preview callback for (String) -> Unit params. */
internal object PreviewTextHandler : (String) -> Unit {
    /**
     * The value is ignored.
     */
    override fun invoke(value: String) {}
}
