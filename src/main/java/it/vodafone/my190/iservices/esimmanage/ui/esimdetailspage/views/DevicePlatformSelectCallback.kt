/*
 * Turns a text callback into a platform selection; the incoming text is ignored, and the device
 * data alone decides the hint and platform passed on.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.DeviceCardData
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption

/** Callback for DeviceDataSection that picks the platform from the device data. */
internal class DevicePlatformSelectCallback(
    private val data: DeviceCardData,
    private val onPlatformSelected: (String, PlatformOption) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        // A non-null smdpCode selects IOS, and null selects ANDROID_HUAWEI.
        val platform = if (data.smdpCode != null) PlatformOption.IOS
        else PlatformOption.ANDROID_HUAWEI
        // The hint always comes from data, not from the text argument.
        onPlatformSelected(data.hintText, platform)
    }
}
