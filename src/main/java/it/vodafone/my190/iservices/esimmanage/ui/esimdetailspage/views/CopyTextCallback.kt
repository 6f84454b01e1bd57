package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

/** Callback wrapper for DeviceDataSection that forwards the given text. */
internal class CopyTextCallback(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    /**
     * Passes the text through unchanged.
     */
    override fun invoke(text: String) = callback(text)
}
