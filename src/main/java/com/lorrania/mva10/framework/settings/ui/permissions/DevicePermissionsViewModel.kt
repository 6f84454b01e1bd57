/*
 * Screen view model that keeps the permission list in LiveData and observes the fragment
 * lifecycle.
 */
package com.lorrania.mva10.framework.settings.ui.permissions

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.lorrania.foundation.vo.BaseAndroidViewModel
import com.lorrania.mva10.framework.settings.models.PermissionItem

internal class DevicePermissionsViewModel(
    application: Application
): BaseAndroidViewModel(application), LifecycleObserver {
    private val repository = DevicePermissionsRepository()
    val permissionsLiveData = MutableLiveData<List<PermissionItem>>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updatePermissionsStates() {
        // Only update permissions thru repository on the first run
        permissionsLiveData.value = permissionsLiveData.value ?: repository.getPermissions()
    }

    /**
     * Takes a View so a layout can use it as a click handler. The package: URI opens this app's
     * system details page.
     */
    fun openAppSettings(view: View) {
        view.context.let {
            it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${it.packageName}")
            })
        }
    }
}
