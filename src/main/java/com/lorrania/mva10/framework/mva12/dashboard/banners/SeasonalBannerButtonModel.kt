/*
 * Pairs a button's label with the click handler that receives the tapped View.
 */
package com.lorrania.mva10.framework.mva12.dashboard.banners

import android.view.View

data class SeasonalBannerButtonModel(
    val btnTitle: String,
    val btnAction: ((v: View) -> Unit),
)
