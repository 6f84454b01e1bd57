package com.lorrania.mva10.framework.settings.models

// used for specification of the sub item type
enum class SettingsSubItemType(val value: Int) {
    /**
     * The Int values are fixed codes, so reordering constants leaves them unchanged.
     */
    DEFAULT_TYPE(0),
    CUSTOM_TYPE(1)
}
