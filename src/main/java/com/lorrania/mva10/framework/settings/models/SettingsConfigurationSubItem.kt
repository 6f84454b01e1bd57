/*
 * Models one settings row, built by one of two constructors: a default row with texts, icon and
 * click callback, or an id-and-type row that carries a supplied SettingsSubItemInterface. Fields a
 * constructor does not set stay null.
 */
package com.lorrania.mva10.framework.settings.models

import com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemInterface

class SettingsConfigurationSubItem private constructor() {

    var title: String? = null
    var subTitle: String? = null
    var icon: String? = null
    var subItemId: String? = null
    /**
     * Starts as DEFAULT_TYPE; both public constructors overwrite it with the caller's type.
     */
    var type: SettingsSubItemType = SettingsSubItemType.DEFAULT_TYPE

    // may be used if hosting application decides to replace default interfaces
    var settingsSubItemInterface: SettingsSubItemInterface? = null
    var onItemClicked: ((Any?) -> Unit)? = null

    constructor(
        title: String,
        subTitle: String,
        icon: String,
        subItemId: String,
        type: SettingsSubItemType,
        onItemClicked: (Any?) -> Unit,
    ) : this() {
        this.title = title
        this.subTitle = subTitle
        this.icon = icon
        this.subItemId = subItemId
        this.type = type
        this.onItemClicked = onItemClicked
    }

    /**
     * Leaves title, subTitle, icon and onItemClicked null, so code reading these rows must handle
     * their absence.
     */
    constructor(
        subItemId: String,
        type: SettingsSubItemType,
        settingsSubItemInterface: SettingsSubItemInterface?
    ) : this() {
        this.subItemId = subItemId
        this.type = type
        this.settingsSubItemInterface = settingsSubItemInterface
    }
}
