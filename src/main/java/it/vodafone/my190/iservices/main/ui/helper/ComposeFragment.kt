/*
 * Hosts any composable lambda in a Fragment by building a new ComposeView in each onCreateView and
 * setting the lambda as its content.
 */
package it.vodafone.my190.iservices.main.ui.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ComposeFragment(private val content: @Composable () -> Unit) : Fragment() {
    /**
     * The no-arg constructor lets the framework recreate the fragment reflectively. Such an
     * instance shows nothing, because the lambda is not restored.
     */
    constructor() : this({})
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            content()
        }
    }
}
