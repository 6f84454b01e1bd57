/*
 * Runs the OTP step of a multi-factor flow and passes its results to a navigation view model owned
 * by the parent fragment. The OTP view model is built through a Hilt creation callback. It gets
 * the factor id and phone number from the fragment arguments, plus the navigation model's login
 * flag. Navigation steps come from the OTP view model's state and from a successful validation
 * reported through the callback, and each one becomes a dispatch.
 */
package it.vodafone.my190.multifactorauth.ui.otp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel
import it.vodafone.my190.otp.view.OtpUiState
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MFAOtpFragment : Hilt_MFAOtpFragment() {

    /**
     * Scoped to the parent fragment, so this fragment uses the parent's instance.
     */
    private val navigationViewModelLazy by viewModels<MFANavigationViewModel>({ requireParentFragment() })
    /**
     * The factory runs on first access, so arguments must already be set, as newInstance does, and
     * the parent must be attached; a missing key passes null.
     */
    private val otpViewModelLazy by viewModels<MFAOtpViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<MFAOtpViewModel.Factory> { factory ->
            factory.create(
                arguments?.getString("factorId"),
                arguments?.getString("otpNumber"),
                navigationViewModel.isLoginWithMFA
            )
        }
    })


    companion object {
        fun newInstance(phoneNumber: String?, factorId: String?): MFAOtpFragment {
            return MFAOtpFragment().apply {
                arguments = Bundle().apply {
                    // The phone number is stored under "otpNumber", the key the factory reads.
                    putString("otpNumber", phoneNumber)
                    putString("factorId", factorId)
                }
            }
        }
    }

    private val navigationViewModel get() = navigationViewModelLazy
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps collection running while the view exists, even when stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { step ->
                    if (step != null) {
                        navigationViewModel.dispatch(step)
                    }
                }
            }
        }
    }

    override val viewModel: MFAOtpViewModel
        get() = otpViewModelLazy

    /**
     * Only Success dispatches AFTER_VALIDATION; any other OTP state is ignored here.
     */
    private val validationStateCallback: (OtpUiState) -> Unit = { otpUiState ->
        when (otpUiState) {
            is OtpUiState.Success -> navigationViewModel.dispatch(MFAAction.AFTER_VALIDATION)
            else -> {}
        }
    }

    override val otpCallback: (OtpUiState) -> Unit
        get() = validationStateCallback
}
