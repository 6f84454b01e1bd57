/*
 * Holds the language data so the language layout can bind to it.
 */
package com.lorrania.mva10.framework.settings.ui.settings.applanguage

import androidx.lifecycle.ViewModel
import com.lorrania.mva10.framework.settings.models.AppLanguageData

class AppLanguageViewModel(
    val appLanguageData: AppLanguageData
) : ViewModel()
