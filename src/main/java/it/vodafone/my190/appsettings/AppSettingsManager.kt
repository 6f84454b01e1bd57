/*
 * Builds the settings screens that the shared VfgSettingsManager shows: one system settings entry,
 * a device-permission list, and a privacy section with a network-improvement switch.
 * setUpSettingsConfiguration hands the framework three builder lambdas, and each builder reads
 * localized text from VFGContentManager whenever it runs. The activity is held only through a weak
 * reference, which both the permission checkers and the error dialog read. The network switch
 * reads and writes appSettingsUseCase.isEnabled. Writes are accepted only while
 * getNetperformEnabled() returns true; otherwise a dialog is shown instead.
 */
package it.vodafone.my190.appsettings

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.mva10.framework.settings.models.AppPrivacyData
import com.lorrania.mva10.framework.settings.models.AppPrivacyItemModel
import com.lorrania.mva10.framework.settings.models.DevicePermissionsData
import com.lorrania.mva10.framework.settings.models.PermissionItem
import com.lorrania.mva10.framework.settings.models.SettingsConfiguration
import com.lorrania.mva10.framework.settings.models.SettingsConfigurationData
import com.lorrania.mva10.framework.settings.models.SettingsConfigurationItem
import com.lorrania.mva10.framework.settings.models.SettingsConfigurationSubItem
import com.lorrania.mva10.framework.settings.models.SettingsSubItemType
import com.lorrania.mva10.framework.settings.models.VfgSettingsManager
import com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyView
import it.vodafone.common.hasPermissions
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.mobileservices.remoteconfig.getNetperformEnabled
import it.vodafone.my190.presentation.dialog.DialogManager
import it.vodafone.my190.presentation.dialog.VodafoneDialog
import it.vodafone.my190.tealium.TealiumTracker
import java.lang.ref.WeakReference

/**
 * The activity argument is not kept as a property; it is held only inside activityRef.
 */
class AppSettingsManager(
    activity: AppCompatActivity,
    private val appSettingsUseCase: AppSettingsUseCase,
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor,
) {
    /**
     * A WeakReference does not keep the activity alive, so get() returns null once the activity
     * has been collected, and every caller below must cope with that.
     */
    private val activityRef: WeakReference<AppCompatActivity?> = WeakReference(activity)

    fun setUpSettingsConfiguration() {
        // Every call installs a configuration bound to this instance, replacing any earlier one
        // along with the use case and executor it captured.
        // Each section is passed as a lambda, so nothing is built or read at this point.
        VfgSettingsManager.configuration = SettingsConfiguration.Builder()
            .setSettingsConfigurationData { buildSettingsConfiguration() }
            .setDevicePermissionsData {
                buildDevicePermissions()
            }
            .setAppPrivacyData { buildPrivacyData() }
            .build()
    }

    /**
     * personalizedModel is passed as null, so the only privacy entry supplied here is the network
     * item.
     */
    private fun buildPrivacyData() = AppPrivacyData(
        networkModel = buildNetPerformItem(),
        personalizedModel = null
    )

    /**
     * Builds a new list on each invocation, so SDK checks and localized titles are read at that
     * moment.
     */
    private fun buildDevicePermissions(): DevicePermissionsData {
        return DevicePermissionsData(
            permissions = buildPermissionsList()
        )
    }

    private fun buildSettingsConfiguration(): SettingsConfigurationData {
        return SettingsConfigurationData(
            items = buildSettingsItems()
        )
    }

    /**
     * Returns a one-element list, and the order of the adds is the order of the items.
     */
    private fun buildSettingsItems(): List<SettingsConfigurationItem> {
        val mutableSettingsItemsList = mutableListOf<SettingsConfigurationItem>()
        mutableSettingsItemsList.add(buildSystemSettingsItem())
        return mutableSettingsItemsList
    }

    /**
     * The first sub-item is a default card whose click runs the APP_PERMISSIONS deep link with
     * overlayType=full. The second is a custom-type entry rendered by a new AppPrivacyView each
     * time this runs.
     */
    private fun buildSystemSettingsItem(): SettingsConfigurationItem {
        val contentManager = VFGContentManager
        return SettingsConfigurationItem(
            title = contentManager.getValueById(R.string.settings_device_permissions_title),
            subTitle = contentManager.getValueById(R.string.settings_device_permissions_subtitle),
            subItems = arrayListOf(
                SettingsConfigurationSubItem(
                    title = contentManager.getValueById(R.string.settings_device_permissions_card_title),
                    subTitle = contentManager.getValueById(R.string.settings_device_permissions_card_subtitle),
                    icon = "ic_padlock_close",
                    subItemId = "devicePermissionId",
                    type = SettingsSubItemType.DEFAULT_TYPE,
                    onItemClicked = { deepLinkExecutor.execute(buildUri(AnchorURIManager.NativeId.APP_PERMISSIONS, mapOf("overlayType" to "full"))) }
                ),
                SettingsConfigurationSubItem(
                    subItemId = "appPrivacyId",
                    type = SettingsSubItemType.CUSTOM_TYPE,
                    settingsSubItemInterface = AppPrivacyView()
                )
            )
        )
    }

    /**
     * permissionStateLoader reads the use case each time it is invoked, so the toggle reflects the stored
     * value rather than a snapshot.
     */
    private fun buildNetPerformItem() = AppPrivacyItemModel(
            title = VFGContentManager.getValueById(R.string.improving_our_network_title),
            description = VFGContentManager.getValueById(R.string.improving_our_network_description),
            iconRes = R.drawable.ic_network_tower,
            permissionStateLoader = { appSettingsUseCase.isEnabled },
            permissionStateSaver = { isChecked, permissionSaveFinished ->
                    if(getNetperformEnabled()){
                        // With the remote flag on, the switch state is copied straight into the
                        // use case. For example, unchecking stores false, and the loader then
                        // returns false on its next call.
                        if (isChecked) {
                            appSettingsUseCase.isEnabled = true
                        } else {
                            appSettingsUseCase.isEnabled = false
                        }
                    } else {
                        // NetPerform is switched off remotely: inform the user and complete the save
                        showErrorDialog()
                        permissionSaveFinished.onFinished("")
                    }
        }
    )

    /**
     * Each permissionChecker re-checks the permission when invoked. activityRef.get() may be null
     * there, and the nullable value goes straight to hasPermissions.
     */
    private fun buildPermissionsList(): List<PermissionItem> {
        // The items are added in a fixed order: call logs, location, background location,
        // contacts, notifications. For example, a device on API 31 gets four items, one on API 33
        // gets all five, and one below API 29 gets three.
        val mutableList = mutableListOf<PermissionItem>()
        val contentManager = VFGContentManager
        mutableList.add(
            PermissionItem(
                title = contentManager.getValueById(R.string.device_permission_call_logs),
                description = contentManager.getValueById(R.string.device_permission_call_logs_desc),
                icon = "ic_call_log",
                permissionChecker = { hasPermissions(activityRef.get(), READ_CALL_LOG) }
            )
        )
        // A single item covers both coarse and fine location, and both permissions are passed to
        // one hasPermissions call.
        mutableList.add(
            PermissionItem(
                title = contentManager.getValueById(R.string.device_permission_location),
                description = contentManager.getValueById(R.string.device_permission_location_desc),
                icon = "ic_map_gps",
                permissionChecker = {
                    hasPermissions(activityRef.get(), ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
                }
            )
        )
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q), so below that level the item is
        // left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mutableList.add(
                PermissionItem(
                    title = contentManager.getValueById(R.string.device_permission_geolocation),
                    description = contentManager.getValueById(R.string.device_permission_contact_geolocation),
                    icon = "ic_location",
                    permissionChecker = {
                        hasPermissions(activityRef.get(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                )
            )
        }
        mutableList.add(
            PermissionItem(
                title = contentManager.getValueById(R.string.device_permission_contact_book),
                description = contentManager.getValueById(R.string.device_permission_contact_book_desc),
                icon = "ic_contact_permission",
                permissionChecker = { hasPermissions(activityRef.get(), READ_CONTACTS) }
            )
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // get no notification item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableList.add(
                PermissionItem(
                    title = contentManager.getValueById(R.string.device_permission_notification),
                    description = contentManager.getValueById(R.string.device_permission_notification_desc),
                    icon = "ic_notification_permission",
                    permissionChecker = { hasPermissions(activityRef.get(), POST_NOTIFICATIONS) }
                )
            )
        }
        return mutableList
    }

    /**
     * Shows a tracked one-button dialog that tells the user NetPerform is disabled.
     */
    private fun showErrorDialog() {
        // If the activity is gone, no dialog is shown, but the caller still completes the save
        // with onFinished.
        activityRef.get()?.let { activity ->
            val contentManager = VFGContentManager
            val dialog = DialogManager.createTrackedOneButtonDialog(
                tealiumTracker,
                contentManager.getValueById(R.string.vodafone_netperform_alert_disabled_title),
                contentManager.getValueById(R.string.vodafone_netperform_alert_disabled_text),
                contentManager.getValueById(R.string.default_dialog_ok_btn)
            )
            // Pressing OK only dismisses the dialog, and cancel does nothing, so the dialog
            // changes no state.
            dialog.setListener(object : VodafoneDialog.OnPopupClickListener {
                override fun onOk() {
                    dialog.dismiss()
                }

                override fun cancel() {}
            })
            // The dialog is attached to the activity's supportFragmentManager under the tag
            // "netperform_disabled".
            dialog.show(activity.supportFragmentManager, "netperform_disabled")
        }
    }
}
