package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

/** No-op button action for ESimManageDetailsPageContent. */
internal object ButtonActionNoOp : () -> Unit {
    /**
     * Does nothing when the button is pressed.
     */
    override fun invoke() {}
}
