package com.ixvoza.lib.seclibng.customerchannel.interfaces

/**
 * An interface for managing the app rate dialog.
 */
interface AppRateDialogManager {
    /**
     * Closes the rating dialog if it is currently shown.
     */
    fun closeRatingDialog()

    /**
     * Shows the rate dialog with the specified callback functions.
     *
     * @param onCanceled The callback function to invoke when the dialog is canceled.
     * @param onSubmittedClicked The callback function to invoke when the submit button is clicked,
     *                           passing the rating as a parameter.
     */
    fun showRateDialog(onCanceled: () -> Unit, onSubmittedClicked: (Int) -> Unit)

    /**
     * Shows the rate success dialog.
     */
    fun showRateSuccessDialog()
}
