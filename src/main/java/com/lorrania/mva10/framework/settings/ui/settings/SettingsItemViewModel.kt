package com.lorrania.mva10.framework.settings.ui.settings

/***
 * View model for listed [SettingsItemUIModel]
 *
 * @param item [SettingsItemUIModel] which needs to be
 *             converted to its corresponding view model
 */
class SettingsItemViewModel(private val item: SettingsItemUIModel) {

    /***
     * Get [SettingsItemUIModel] title
     *
     * @return [String] as title of the setting item
     */
    fun getTitle() = item.title

    /***
     * Get [SettingsItemUIModel] sub title
     *
     * @return [String] as sub title of the setting item
     */
    fun getSubTitle() = item.subTitle

    /***
     * Get [SettingsItemUIModel] sub items
     *
     * @return [List] of listed [SettingsSubItemUIModel]s
     */
    fun getSubItems() = item.subItems

    /***
     * Get [SettingsItemUIModel] main image key
     *
     * @return [String] as main image key of the setting item
     */
    fun getMainImageKey() = item.mainImageKey

}
