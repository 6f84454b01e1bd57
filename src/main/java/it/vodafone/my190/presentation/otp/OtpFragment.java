/*
 * Runs the new-password screen: it inflates the form layout, binds it to OtpViewModel, and wires
 * focus and text listeners on three inputs that push validation and filled flags into the view
 * model. The change result arrives on SpeedTestBus. The fragment answers success with a dialog
 * that records tracking and a status message, and failure with a dialog showing the parsed API
 * message. AnalyticsTracker receives success and password-visibility events, and the AppViewModel
 * singleton receives screen name and status updates. bindListeners needs viewModel, so onCreate
 * must have run before onCreateView.
 */
package it.vodafone.my190.presentation.otp;

import androidx.lifecycle.Observer;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.OtpBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.config.model.Validation;
import it.vodafone.my190.model.net.password.model.PasswordChangeResponse;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.view.TextInputView;
import it.vodafone.my190.store.SpeedTestBus;

import java.util.HashMap;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Password reset screen. firstInput is checked against the validation rules, secondInput clears
 * the mismatch error when emptied, and thirdInput is checked for emptiness.
 * A Hilt fragment (Hilt_OtpFragment): the view model is OTPFragmentAbstract's, built by Hilt.
 */
@AndroidEntryPoint
public class OtpFragment extends Hilt_OtpFragment implements TextInputView.PasswordToggleListener {
    @Inject LiveEventManager liveEventManager;
    /**
     * Shared singleton, not injected; the success dialog and onDestroyView both write status
     * through it.
     */
    private final AppViewModel tracker = AppViewModel.getInstance();
    private OtpViewModel viewModel;
    private OtpBinding binding;
    /**
     * Each visibility direction is tracked at most once per fragment instance; the flags are never
     * reset, so show, hide, show yields two events.
     */
    private boolean showPasswordTracked = false;
    private boolean hidePasswordTracked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hilt injected the fragment in onAttach; the view model comes from OTPFragmentAbstract.
        viewModel = getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false);
        View view = binding.getRoot();
        // Lets the layout's LiveData expressions update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        // Only the first two inputs report password toggles, so onPasswordToggled events come from
        // those two.
        binding.firstInput.setOnPasswordListener(this);
        binding.secondInput.setOnPasswordListener(this);
        binding.setViewModel(viewModel);
        bindListeners(binding);
        // Keeps the keyboard open on entry and resizes the window so the form stays above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    /**
     * This method binds actions to input controls.
     */
    private void bindListeners(OtpBinding binding) {
        // Checks that the field is not empty when it loses focus
        binding.thirdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only on focus loss; checkEmptyField sets emptyFieldFlag from whether the
                // text is empty.
                if(v != null && v instanceof EditText && !hasFocus) {
                    viewModel.checkEmptyField((EditText)v);
                }
            }
        });

        // Validates the password against the rules when the field loses focus
        binding.firstInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(v != null && v instanceof EditText && !hasFocus) {
                    EditText editText = ((EditText) v);
                    if(editText.getText() != null) {
                        // matchesAnyRule sets invalidPasswordFlag and posts the first failing
                        // rule's message, or an empty message when all rules pass or none are
                        // loaded yet.
                        viewModel.matchesAnyRule(editText.getText().toString());
                    }
                }
            }
        });

        // Text change listeners that track whether each input contains text.
        binding.thirdInput.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(charSequence != null) {
                    // Updated on every keystroke, so the filled flag follows the text even without
                    // focus changes.
                    viewModel.thirdInputFilled.setValue(charSequence.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.firstInput.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(charSequence != null) {
                    viewModel.firstInputFilled.setValue(charSequence.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.secondInput.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(charSequence != null) {
                    viewModel.secondInputFilled.setValue(charSequence.length() > 0);
                    // Clearing the confirmation hides a mismatch that submit set earlier; typing
                    // new text does not clear it.
                    if(TextUtils.isEmpty(charSequence.toString())) {
                        viewModel.mismatchFlag.setValue(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // The empty observer is still needed: the mapped results LiveData only pulls from its
        // source while observed. matchesAnyRule reads results.getValue(), which would otherwise
        // stay null and let every password pass.
        viewModel.results.observe(getViewLifecycleOwner(), new Observer<List<Validation>>() {
            @Override
            public void onChanged(List<Validation> data) {

            }
        });

        // Add listener, in order to receive credential modification response.
        SpeedTestBus.getInstance().getData().observe(getViewLifecycleOwner(), new Observer<PasswordChangeResponse>() {
            @Override
            public void onChanged(final PasswordChangeResponse data) {
                // Each non-null response is handled here, and the bus is cleared right away,
                // before either dialog is answered. Observing with the view lifecycle drops this
                // observer when the view is destroyed.
                if(data != null) {
                    if(data.isSuccess()) {
                        onShake();
                    } else {
                        // parseApiError turns the failed response into an error whose message
                        // becomes the dialog text.
                        showErrorDialog(ApiClient.parseApiError(data).getMessage());
                    }
                    SpeedTestBus.getInstance().clear();
                }
            }
        });
    }

    /**
     * Shows the OTP success dialog.
     */
    private void onShake() {
        // Both buttons run the same steps, so success is tracked and the status set only once the
        // user dismisses the dialog, not when it appears.
        final BaseDialog dialog = DialogFactory.createDialog("Info", getResources().getString(R.string.otp_performed), false, "");
        // The tag distinguishes this dialog from the failure dialog shown through the same
        // fragment manager.
        dialog.show(getFragmentManager(), "dialog_otpPerformed");
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override
            public void onPositiveClick() {
                tracker.setScreenName(binding.firstInput.getText());
                trackSuccess();
                tracker.setStatusMessage(true, "");
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                tracker.setScreenName(binding.firstInput.getText());
                trackSuccess();
                tracker.setStatusMessage(true, "");
                dialog.dismiss();
            }
        });
    }

    private void trackSuccess(){
        // Uses the page name as the screen and the fixed success label, with the journey
        // parameters from getTrackingParams.
        AnalyticsTracker.getInstance().trackScreenWithData(getPageName(),
                "Login:NewPassword:Success",
                getTrackingParams());
    }

    /**
     * Shows the OTP failure dialog with the given text.
     */
    private void showErrorDialog(final String text) {
        // Both buttons only close the dialog; the form keeps its contents.
        final BaseDialog dialog = DialogFactory.createDialog("Info", text, false, "");
        dialog.show(getFragmentManager(), "dialog_otpFailed");
        dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected HashMap<String, Object> getTrackingParams() {
        // Starts from the base fragment's map and adds five journey entries; put replaces any
        // value the base already set for the same key.
        HashMap<String, Object> trackingParams = super.getTrackingParams();
        trackingParams.put("page.attributes.journeyName", "Recupero Password");
        trackingParams.put("page.attributes.journeyType", "tool");
        trackingParams.put("page.attributes.toolName", "recuperopassword");
        trackingParams.put("vfapptool.ToolUsedEvent", "1");
        trackingParams.put("vfappcontent.JourneyStartEvent", "1");
        return trackingParams;
    }

    protected String getScreenTag() {
        return getResources().getString(R.string.otp_fragment_title);
    }

    @Override
    public void onDestroyView() {
        // Clears the shared status before the view goes away, undoing the true status set after a
        // success.
        tracker.setStatusMessage(false, "");
        super.onDestroyView();
    }

    public void onPasswordSelected(TextInputView inputView) {

    }

    @Override
    public void onPasswordToggled(TextInputView inputView, boolean isPasswordVisible) {
        // isPasswordVisible true means the field now shows its text, tracked as show; false is
        // tracked as hide.
        if (isPasswordVisible) {
            if (!showPasswordTracked) {
                AnalyticsTracker.getInstance().trackEvent("Recupero Password", "Button:ShowPassword:show", "Recupero Password", new HashMap<String, Object>());
                showPasswordTracked = true;
            }
        } else {
                if(!hidePasswordTracked) {
                    AnalyticsTracker.getInstance().trackEvent("Recupero Password", "Button:ShowPassword:hide", "Recupero Password", new HashMap<String, Object>());
                    hidePasswordTracked = true;
                }
        }
    }

    public void onPasswordCleared(TextInputView inputView) {}


    @Override
    protected int getLayoutId() {
        // Same layout that onCreateView inflates.
        return R.layout.fragment_otp;
    }

    public String getPageName() {
        // Reused as the tracking category and as the success screen name.
        return "Login";
    }

    public String getSectionName() {
        // Reused as the tracking action.
        return "Login:NewPassword";
    }

    @Override
    public String getTrackingCategory() {
        return getPageName();
    }

    @Override
    public String getTrackingAction() {
        return getSectionName();
    }

}
