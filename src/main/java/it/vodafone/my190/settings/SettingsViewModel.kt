/*
 * Builds the settings item list once, when the view model is created, from the configuration held
 * by VfgSettingsManager. The init block invokes the configuration's data supplier, populateItems
 * maps the result into a SettingsModel held in LiveData, and getItems reads that model's items.
 */
package it.vodafone.my190.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorrania.mva10.framework.settings.models.SettingsConfigurationData
import com.lorrania.mva10.framework.settings.models.VfgSettingsManager
import com.lorrania.mva10.framework.settings.ui.settings.SettingsItemsConfigurationMapper
import com.lorrania.mva10.framework.settings.ui.settings.SettingsModel

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val itemsLiveData = MutableLiveData<SettingsModel>()

    init {
        with(VfgSettingsManager.configuration?.settingsConfigurationData?.invoke()) {
            populateItems(this)
        }
    }

    private fun populateItems(model: SettingsConfigurationData?) {
        if (model != null) {
            itemsLiveData.value = SettingsItemsConfigurationMapper().invoke(model)
        }
    }

    /**
     * Yields an empty list when no configuration was available, since itemsLiveData is then never
     * set.
     */
    fun getItems() = itemsLiveData.value?.items ?: arrayListOf()
}
