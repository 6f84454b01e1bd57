package com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lorrania.mva10.framework.databinding.LayoutAppPrivacyBinding
import com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemInterface

/**
 * Settings sub-item that shows the privacy toggles of the configured AppPrivacyData.
 */
class AppPrivacyView : SettingsSubItemInterface {

    override fun createView(context: Context): View {
        val binding = LayoutAppPrivacyBinding.inflate(LayoutInflater.from(context), null, false)
        binding.setViewModel(AppPrivacyViewModel(context.applicationContext as Application))
        // The save state is LiveData, so the toggles follow it only with a lifecycle owner.
        binding.lifecycleOwner = context as? LifecycleOwner
        return binding.root
    }
}
