package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

/** Callback wrapper for SimDetailsCard that forwards the given text. */
internal class SimDetailsActionCallback(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    /**
     * Passes the text through unchanged.
     */
    override fun invoke(text: String) = callback(text)
}
