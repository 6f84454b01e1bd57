/*
 * Describes the bottom sheet that the deactivation dialog builders return. Every field has a
 * default, so a builder sets only what it uses and leaves unset handlers null.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

import android.view.View

data class ProductDeactivationDialogResult(
    val taggingId: String = "",
    val icon: Int? = null,
    val productName: String = "",
    val description: String = "",
    val subDescription: String = "",
    val subSection: String = "",
    val onActionButtonLabel: String = "",
    val onUpgradeButtonLabel: String = "",
    val showOnUpgradeButton: Boolean? = false,
    val onActionButtonClick: ((View) -> Unit)? = null,
    val onUpgradeButtonClicked: ((View) -> Unit)? = null,
    val isDeactStatusSuccess: Boolean = true,
)
