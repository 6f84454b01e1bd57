package it.vodafone.my190.overlay

interface OverlayDialogInterface {
    /**
     * With the default false, OverlayDialog tracks no close event.
     */
    fun dismiss(hasToTagging: Boolean = false)
    fun isIdle(): Boolean
    fun isNotBlocked(): Boolean
    fun onBackPressed()

    /** The header's close icon; it goes back like the back key. */
    fun onCloseClick() = onBackPressed()
}
