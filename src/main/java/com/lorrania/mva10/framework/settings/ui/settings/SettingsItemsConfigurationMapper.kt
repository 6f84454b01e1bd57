/*
 * Turns SettingsConfigurationData into a SettingsModel: invoke maps each configuration item to a
 * SettingsItemUIModel, and each of its sub-items to a SettingsSubItemUIModel whose filled fields
 * depend on the sub-item type. The class is itself a function type, so an instance can be passed
 * wherever a (SettingsConfigurationData?) -> SettingsModel? is expected.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import com.lorrania.mva10.framework.settings.models.SettingsConfigurationData
import com.lorrania.mva10.framework.settings.models.SettingsConfigurationItem
import com.lorrania.mva10.framework.settings.models.SettingsSubItemType

class SettingsItemsConfigurationMapper : (SettingsConfigurationData?) -> SettingsModel? {

    private fun mapItems(model: SettingsConfigurationData): ArrayList<SettingsItemUIModel> {
        return arrayListOf<SettingsItemUIModel>().apply {
            // Keeps the order of model.items, one UI item per configuration item.
            model.items.forEach { item ->
                add(
                    SettingsItemUIModel(
                        item.title,
                        item.subTitle,
                        mapSubItems(item),
                        item.mainImageKey,
                    )
                )
            }
        }
    }

    private fun mapSubItems(configurationItem: SettingsConfigurationItem): ArrayList<SettingsSubItemUIModel> {
        return arrayListOf<SettingsSubItemUIModel>().apply {
            // A null subItems gives an empty list, not null; sub-items whose type is neither
            // DEFAULT_TYPE nor CUSTOM_TYPE are dropped.
            configurationItem.subItems?.forEach { item ->
                if (item.type == SettingsSubItemType.DEFAULT_TYPE) {
                    add(
                        SettingsSubItemUIModel(
                            item.title,
                            item.subTitle,
                            item.icon,
                            item.subItemId,
                            item.type,
                            null,
                            item.onItemClicked
                        )
                    )
                } else if (item.type == SettingsSubItemType.CUSTOM_TYPE) {
                    // Custom sub-items keep only id, type and interface, which is all
                    // CustomViewHolder in SettingsSubItemAdapter reads.
                    add(
                        SettingsSubItemUIModel(
                            null,
                            null,
                            null,
                            item.subItemId,
                            item.type,
                            item.settingsSubItemInterface,
                            null,
                        )
                    )
                }
            }
        }
    }

    override fun invoke(settingsConfigurationData: SettingsConfigurationData?): SettingsModel? {
        // Null input gives null, not an empty model.
        return settingsConfigurationData?.run {
            SettingsModel(mapItems(this))
        }
    }
}
