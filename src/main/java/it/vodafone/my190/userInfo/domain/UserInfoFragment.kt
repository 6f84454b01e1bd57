/*
 * Hosts the user info screen in a Fragment: onCreateView returns a ComposeView whose content is
 * UserInfoScreen, backed by a Hilt-provided UserInfoViewModel. The other overrides give the base
 * class fixed tracking strings and the screen title.
 */
package it.vodafone.my190.userInfo.domain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.R

/**
 * Fragment wrapper used to render the user information screen using Jetpack Compose.
 */
@AndroidEntryPoint
class UserInfoFragment : Hilt_UserInfoFragment() {
    /**
     * viewModels() scopes the ViewModel to this fragment, so it survives configuration changes.
     */
    private val viewModel: UserInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached to a context.
        return ComposeView(requireContext()).apply {
            setContent {
                UserInfoScreen(viewModel = viewModel)
            }
        }
    }

    override fun getTrackingCategory(): String? {
        return "I tuoi dati"
    }

    override fun getTrackingAction(): String? {
        return "Il tuo profilo:I tuoi dati"
    }

    override fun getTitle(): String {
        return getString(R.string.user_info_title)
    }

    override fun getLayoutId(): Int {
        return -1
    }
}
