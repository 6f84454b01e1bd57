/*
 * Loads the settings items once, when the view model is created, by mapping the configuration data
 * from VfgSettingsManager into a SettingsModel held in LiveData. Callers then read its item list.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorrania.mva10.framework.settings.models.SettingsConfigurationData
import com.lorrania.mva10.framework.settings.models.VfgSettingsManager

@Deprecated(message = "No longer used")
class SettingsViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val settingsLiveData: MutableLiveData<SettingsModel> = MutableLiveData()

    init {
        populateSettings(VfgSettingsManager.configuration?.settingsConfigurationData?.invoke())
    }

    /**
     * With no configuration data, the LiveData keeps no value.
     */
    private fun populateSettings(settingsConfigurationData: SettingsConfigurationData?) {
        settingsConfigurationData?.let { configurationData ->
            settingsLiveData.value = SettingsItemsConfigurationMapper().invoke(
                configurationData
            )
        }
    }

    /**
     * Returns a new empty list when nothing was loaded, so callers need no null check.
     */
    fun getSettingsItems(): ArrayList<SettingsItemUIModel> {
        return settingsLiveData.value?.items ?: arrayListOf()
    }
}
