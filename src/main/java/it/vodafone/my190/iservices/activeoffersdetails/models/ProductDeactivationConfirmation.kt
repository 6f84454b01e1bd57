/*
 * Carries the title, description, button texts and optional click handlers for deactivating or
 * cancelling in a deactivation confirmation.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

import android.view.View

data class ProductDeactivationConfirmation(
    val title: String,
    val description: String,
    val primaryButtonTextValue: String,
    val secondaryButtonTextValue: String,
    val deactivationClick: ((View) -> Unit)?,
    val cancelClick: ((View) -> Unit)?,
)
