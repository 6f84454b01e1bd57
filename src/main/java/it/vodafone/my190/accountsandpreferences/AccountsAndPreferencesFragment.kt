/*
 * Inflates the profile settings screen through data binding. It attaches the view model and a
 * click handler for anchors that gets the activity, the view model's user use case, the tracker
 * and the deep-link executor. It also supplies tracking labels, the layout id and the title
 * through overrides.
 */
package it.vodafone.my190.accountsandpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentAccountsAndPreferencesBinding
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler

@AndroidEntryPoint
class AccountsAndPreferencesFragment : Hilt_AccountsAndPreferencesFragment() {

    /**
     * Renames the delegate's JVM getter so it does not clash with the explicit getViewModel()
     * method.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: AccountsAndPreferencesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentAccountsAndPreferencesBinding.inflate(inflater, container, false).apply {
                // The view lifecycle stops LiveData observation when the view is destroyed, even
                // if the fragment itself lives on.
                lifecycleOwner = viewLifecycleOwner
                setViewModel(this@AccountsAndPreferencesFragment.getViewModel())
                setClickHandler(
                    AnchorClickHandler(
                        requireActivity(),
                        this@AccountsAndPreferencesFragment.getViewModel().userUseCase,
                        tealiumTracker,
                        deepLinkExecutor
                    )
                )
            }
        return binding.root
    }

    private fun getViewModel(): AccountsAndPreferencesViewModel {
        return viewModel
    }

    /**
     * The same fixed label is used as both the tracking category and the tracking action.
     */
    override fun getTrackingCategory(): String {
        return "Il tuo profilo"
    }

    override fun getTrackingAction(): String {
        return "Il tuo profilo"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_accounts_and_preferences
    }

    override fun getTitle(): String {
        return getString(R.string.settings_menu_header_title)
    }
}
