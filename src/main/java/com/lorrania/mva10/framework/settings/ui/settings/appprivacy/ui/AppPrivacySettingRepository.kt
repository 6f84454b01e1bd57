/*
 * Fetches privacy data from the VfgSettingsManager configuration, falling back to an
 * AppPrivacyData built from two nulls when none is configured.
 */
package com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui

import com.lorrania.mva10.framework.settings.models.AppPrivacyData
import com.lorrania.mva10.framework.settings.models.VfgSettingsManager

class AppPrivacySettingRepository {
    fun getPrivacyData(): AppPrivacyData =
        VfgSettingsManager.configuration?.appPrivacyData?.invoke() ?: AppPrivacyData(
            null, null
        )
}
