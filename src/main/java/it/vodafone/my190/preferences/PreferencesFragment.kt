/*
 * Shows the preferences screen as a list bound to PreferencesViewModel. onCreateView inflates the
 * binding, ties it to the view lifecycle, then observes the preferences and builds a new adapter
 * for each list emitted. Row clicks go to PreferencesClickHandler, which opens the item's
 * actionURL through deepLinkExecutor.
 */
package it.vodafone.my190.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.PlaceHolderReplacer
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentPreferencesBinding
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.toBundle
import it.vodafone.my190.model.net.configuration.preferences.ActionListItem
import javax.inject.Inject

@AndroidEntryPoint
class PreferencesFragment : Hilt_PreferencesFragment() {


    private val viewModel: PreferencesViewModel by viewModels()

    private lateinit var binding: FragmentPreferencesBinding

    @Inject
    lateinit var replacer: PlaceHolderReplacer

    /**
     * The tracking action and the tracking category report the same screen tag.
     */
    override fun getTrackingAction(): String = tagScreen

    override fun getTrackingCategory(): String = tagScreen

    override fun getTitle(): String = getString(R.string.preferences_title)

    override fun getLayoutId(): Int = R.layout.fragment_preferences

    companion object {

        private const val tagScreen = "Impostazioni"

        @JvmStatic
        fun newInstance(deepLink: DeepLink?): Fragment {
            val fragment = PreferencesFragment()
            // The deep link, which may be null, is passed on in the fragment's arguments.
            fragment.arguments = deepLink.toBundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPreferencesBinding.inflate(inflater, container, false).apply {
            // Binding expressions follow the view's lifecycle rather than the fragment's, so they
            // stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@PreferencesFragment.viewModel)
        }
        // This must run after binding is assigned, because the observer writes to it.
        initList()
        return binding.root
    }

    private fun initList() {
        // The observer fires again when the view is recreated, since LiveData redelivers its
        // current value, and each time it gives a fresh adapter.
        viewModel.preferences.observe(viewLifecycleOwner, {
            binding.run {
                // data-binding variable ids
                preferencesList.adapter = PreferencesAdapter(
                    it,
                    R.layout.preferences_row,
                    23,
                    viewLifecycleOwner,
                    hashMapOf(
                        5 to PreferencesClickHandler(),
                        52 to replacer
                    )
                )
            }
        })
    }


    /**
     * The class is inner so onItemClick can reach the enclosing fragment's deepLinkExecutor.
     */
    inner class PreferencesClickHandler {
        fun onItemClick(item: ActionListItem) {
            deepLinkExecutor.executeAnchor(item.actionURL)
        }

    }


}
