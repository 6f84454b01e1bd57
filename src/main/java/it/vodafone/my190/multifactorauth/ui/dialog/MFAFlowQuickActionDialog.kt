/*
 * Builds the content of a quick-action dialog that runs a multi-factor authentication flow.
 * createView makes a navigation view model scoped to the dialog and a navigation manager bound to
 * it, then inflates a container layout. Once that layout's root is attached to a window, each
 * state the view model emits has its step and additional data passed to the navigation manager.
 * Dismissing the dialog records a tracking action, refreshes the MFA user, and then runs the
 * optional closing callback.
 */
package it.vodafone.my190.multifactorauth.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.lorrania.foundation.ui.quickaction.QuickActionDialog
import com.lorrania.foundation.ui.quickaction.QuickActionViewInterface
import com.lorrania.foundation.ui.quickaction.setOnDismissListener
import it.vodafone.my190.databinding.QuickActionDialogContainerBinding
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManager
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManagerFactory
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModelFactory
import kotlinx.coroutines.launch

class MFAFlowQuickActionDialog(
    private val navigationManagerFactory: MFANavigationManagerFactory,
    private val navigationViewModelFactory: MFANavigationViewModelFactory.AssistedFactory,
    private val mfaUserUseCase: MFAUserUseCase,
    private val operation: MFAOperation,
    private val doActionOnClosing: (() -> Unit)?,
    private val actionLaunchTargetAnchor: (() -> Unit)?,
    private val isLoginWithMFA: Boolean
) : QuickActionViewInterface {

    private lateinit var viewModel: MFANavigationViewModel
    private lateinit var navigationManager: MFANavigationManager

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, dialog: QuickActionDialog
    ): View {
        // The dialog is the ViewModelStoreOwner, so repeated createView calls on the same dialog
        // get the same view model. The factory only takes effect the first time it is created.
        viewModel = ViewModelProvider(
            dialog,
            navigationViewModelFactory.createFactory(operation, isLoginWithMFA)
        )[MFANavigationViewModel::class.java]


        // This lambda reads navigationManager, which is only assigned further down. Reading the
        // lateinit field before then throws, so dismissal must come after createView has finished.
        dialog.setOnDismissListener {
            navigationManager.tealiumTracker.trackAction("Annulla")
            viewModel.viewModelScope.launch {
                // The closing callback is passed as the refresh's trailing lambda. It therefore
                // runs only if and when refreshMfaUser invokes it, not directly on dismiss.
                mfaUserUseCase.refreshMfaUser(isLoginWithMFA = viewModel.isLoginWithMFA) {
                    doActionOnClosing?.invoke()
                }
            }
        }
        navigationManager = navigationManagerFactory.create(dialog, actionLaunchTargetAnchor)
        val binding = QuickActionDialogContainerBinding.inflate(inflater, container, false)

        with(binding.root) {
            when {
                // State collection waits until the root is attached to a window. A view that is
                // already attached starts collecting at once; otherwise collection is deferred to
                // the attach listener below.
                ViewCompat.isAttachedToWindow(this) -> {
                    dialog.viewLifecycleOwner.lifecycleScope.launch {
                        // repeatOnLifecycle starts collecting whenever the dialog reaches CREATED
                        // and cancels the collection when it drops below that state.
                        dialog.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            viewModel.state.collect {
                                navigationManager.navigateTo(
                                    it.step,
                                    it.additionalData
                                )
                            }
                        }
                    }
                }

                else ->
                    this.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                // The listener removes itself first, so a later re-attach cannot
                                // start a second collector that would navigate twice per state.
                                removeOnAttachStateChangeListener(this)
                                dialog.viewLifecycleOwner.lifecycleScope.launch {
                                    dialog.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                        viewModel.state.collect {
                                            navigationManager.navigateTo(
                                                it.step,
                                                it.additionalData
                                            )
                                        }
                                    }
                                }
                            }

                            // Detaching does nothing here, because collection is stopped by the
                            // lifecycle, not by the view.
                            override fun onViewDetachedFromWindow(v: View) {}
                        })
            }
        }
        return binding.root
    }
}
