/*
 * Hosts the device permissions screen. In onCreate it registers the screen's view model as an
 * observer of the fragment lifecycle, so the model's resume handler runs on each fragment resume.
 * It then inflates a data-bound layout that reads from that model.
 */
package com.lorrania.mva10.framework.settings.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lorrania.mva10.framework.databinding.FragmentDevicePermissionsBinding

internal class DevicePermissionsFragment : Fragment() {
    /**
     * Lazy, so the provider is first asked in onCreate, once the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(DevicePermissionsViewModel::class.java) }
    private lateinit var binding: FragmentDevicePermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDevicePermissionsBinding.inflate(inflater, container, false).apply {
            // Lets the layout observe LiveData, with updates tied to the view's lifetime.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DevicePermissionsFragment.viewModel
        }
        return binding.root
    }
}
