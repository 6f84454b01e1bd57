/*
 * Global holder for the latest SettingsConfiguration, replaced each time Builder.build() runs and
 * null until then.
 */
package com.lorrania.mva10.framework.settings.models

object VfgSettingsManager {
    var configuration: SettingsConfiguration? = null
}
