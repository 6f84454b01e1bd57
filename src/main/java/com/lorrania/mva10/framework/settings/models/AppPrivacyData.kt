/*
 * Pairs the network and personalized privacy items; either may be null.
 */
package com.lorrania.mva10.framework.settings.models

data class AppPrivacyData(
    val networkModel: AppPrivacyItemModel?,
    val personalizedModel: AppPrivacyItemModel?
)
