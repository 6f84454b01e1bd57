/*
 * Device platforms that a ToggleItemInfo can refer to.
 */
package it.vodafone.my190.iservices.esimmanage.ui.models

enum class PlatformOption {
    IOS, ANDROID_HUAWEI
}
