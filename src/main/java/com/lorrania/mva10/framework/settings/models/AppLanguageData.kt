/*
 * Holds language items, a reassignable selected id and a click callback taking an item and an Int.
 */
package com.lorrania.mva10.framework.settings.models

data class AppLanguageData(
    val items: MutableList<AppLanguageItemModel>,
    var selectedLanguageId: String,
    val onItemClicked: (AppLanguageItemModel, Int) -> Unit
)
