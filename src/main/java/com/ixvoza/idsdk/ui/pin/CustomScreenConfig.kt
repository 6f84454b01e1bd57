/*
 * Carries the texts, colors, icon and font for a custom screen, where nullable fields may be left
 * unset; being Serializable, it can be put in a Bundle.
 */
package com.ixvoza.idsdk.ui.pin

import java.io.Serializable

data class CustomScreenConfig(
    val actionBarColor: Int?,
    val screenTitle: String,
    val title: String,
    val description: String,
    val imageIconResId: Int?,
    val backgroundColor: Int?,
    val textColor: Int?,
    val buttonColor: Int?,
    val buttonText: String?,
    val fontResId: Int?
) : Serializable
