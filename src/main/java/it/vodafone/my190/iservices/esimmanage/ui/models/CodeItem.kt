/*
 * Display entry: icon id, title, text defaulting empty, optional button label.
 */
package it.vodafone.my190.iservices.esimmanage.ui.models

import it.vodafone.my190.designsystem.models.HybridText

data class CodeItem(
    val icon: Int,
    val title: HybridText,
    val text: String = "",
    val buttonText: String? = null,
)
