/*
 * Supplies the app language settings sub-item. createView inflates the language layout without a
 * parent and binds it to a view model that wraps the given data.
 */
package com.lorrania.mva10.framework.settings.ui.settings.applanguage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lorrania.mva10.framework.databinding.LayoutAppLanguagesBinding
import com.lorrania.mva10.framework.settings.models.AppLanguageData
import com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemInterface

class AppLanguagesView(private val data: AppLanguageData) : SettingsSubItemInterface {

    /**
     * Lazy, so it is made on the first createView.
     */
    private val viewModel by lazy { AppLanguageViewModel(data) }

    override fun createView(context: Context): View {
        val binding =
            LayoutAppLanguagesBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                null,
                false
            )
        // Every view created here shares the same view model instance, so all of them see one
        // AppLanguageData.
        binding.viewModel = viewModel
        return binding.root
    }
}
