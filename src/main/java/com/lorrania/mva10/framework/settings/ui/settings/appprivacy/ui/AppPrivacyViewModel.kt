/*
 * Backs the app privacy screen's two permission toggles, reading their starting states and save
 * callbacks from AppPrivacySettingRepository. The network toggle lives in permissionState, and the
 * personalized toggle is held in both permissionLiveData and secondaryState. visibility follows
 * permissionState through a change callback, and saveLiveData reports false while a save started
 * by either toggle is running.
 */
package com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui

import android.app.Application
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrania.mva10.framework.settings.models.OnPermissionSaveFinished

class AppPrivacyViewModel(application: Application) :
    AndroidViewModel(application) {
    private val appPrivacySettingRepository by lazy { AppPrivacySettingRepository() }
    val privacyData by lazy { appPrivacySettingRepository.getPrivacyData() }
    /**
     * When no network loader exists, the toggle starts off.
     */
    val permissionState = ObservableBoolean(
        privacyData.networkModel?.permissionStateLoader?.invoke(application) ?: false
    ).apply {
        // The callback is registered at construction, but it only reads visibility when the state
        // changes, and by then visibility has been initialized.
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                visibility.set(visibilityValue)
            }
        })
    }
    val permissionLiveData = MutableLiveData(
        privacyData.personalizedModel?.permissionStateLoader?.invoke(
            application
        ) ?: false
    )
    val visibility = ObservableInt(visibilityValue)

    /**
     * The personalized row shows only while the network permission is on and a personalized model
     * exists.
     */
    private val visibilityValue: Int
        get() = if (permissionState.get() && privacyData.personalizedModel != null) View.VISIBLE else View.GONE
    val secondaryState = ObservableBoolean(
        privacyData.personalizedModel?.permissionStateLoader?.invoke(
            application
        ) ?: true
    )
    private val saveStatusLiveData = MutableLiveData<Boolean>(true)

    /**
     * Flips the network permission at once, then passes the new value to the configured saver;
     * saveLiveData goes back to true when the saver calls onFinished.
     */
    fun togglePermission() {
        saveStatusLiveData.value = false
        val state = permissionState.get()
        val toggleValue = !state
        permissionState.set(toggleValue)
        privacyData.networkModel?.permissionStateSaver?.invoke(
            toggleValue,
            object : OnPermissionSaveFinished {
                override fun onFinished(errorMessage: String) {
                    permissionState.set(state)
                    saveStatusLiveData.postValue(true)
                }
            })
    }

    /**
     * Works like togglePermission, but for the personalized toggle, and updates both of its
     * holders.
     */
    fun toggleSecondary() {
        saveStatusLiveData.value = false
        val state = permissionLiveData.value ?: false
        val toggleValue = !state
        permissionLiveData.value = toggleValue
        secondaryState.set(toggleValue)
        privacyData.personalizedModel?.permissionStateSaver?.invoke(
            toggleValue,
            object : OnPermissionSaveFinished {
                override fun onFinished(errorMessage: String) {
                    permissionLiveData.postValue(state)
                    secondaryState.set(state)
                    saveStatusLiveData.postValue(true)
                }
            })
    }

    val saveLiveData: LiveData<Boolean>
        get() = saveStatusLiveData
}
