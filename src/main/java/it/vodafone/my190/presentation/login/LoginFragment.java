/*
 * Hosts the login screen: newInstance packs three flags into the arguments, onCreate injects the
 * view-model factory and passes the popup arguments to the LoginViewModel, and onCreateView binds
 * the layout to that view model and to this fragment. The view model owns all screen state. The
 * fragment opens links for its navigation and register events, turns the app-wide toast event into
 * an error, and feeds keyboard visibility back to it from layout passes. onCreate must run before
 * onCreateView, because the binding and the observers use the view model it creates.
 */
package it.vodafone.my190.presentation.login;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.LoginBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.login.di.DaggerLoginComponent;
import it.vodafone.my190.presentation.login.di.LoginModule;
import it.vodafone.my190.presentation.view.TextInputView;
import it.vodafone.my190.store.ActionUrlStore;

import java.util.HashMap;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements View.OnFocusChangeListener, TextInputView.PasswordToggleListener {

    @Inject
    LoginViewModelFactory viewModelFactory;

    private LoginViewModel viewModel;
    /**
     * Each flag latches true after the first tracked toggle in its direction, so later toggles
     * that way send nothing for this fragment instance.
     */
    private boolean showPasswordAnalyticsSent = false;
    private boolean hidePasswordAnalyticsSent = false;
    private TextInputView usernameField;
    private TextInputView passwordField;
    /**
     * The layout's linear container; onRefresh moves focus here after clearing it from both
     * fields.
     */
    private View focusTarget;

    /**
     * IS_POPUP and KEY_OPTIONAL_MESSAGE are read back in onCreate; a null optionalMessage is
     * stored and passed on as is.
     */
    public static LoginFragment newInstance(boolean residential, boolean isPopup, String optionalMessage) {
        Bundle arguments = new Bundle();
        LoginFragment fragment = new LoginFragment();
        arguments.putBoolean("RESIDENTIAL", residential);
        arguments.putBoolean("IS_POPUP", isPopup);
        arguments.putString("KEY_OPTIONAL_MESSAGE", optionalMessage);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the root the base class already inflated, so the layout must be a data-binding
        // layout; viewModel must already be set by onCreate, or the layout is bound to null.
        LoginBinding binding = DataBindingUtil.bind(rootView);
        binding.setListener(this);
        // The initial password visibility comes from the base class's isContentRoot().
        binding.setPasswordVisible(isContentRoot());
        binding.setViewModel(viewModel);
        focusTarget = binding.linearContainer;

        // Sets usernameField and passwordField, which onRefresh later dereferences.
        bindViews(binding);

        // These observers are tied to this fragment's view lifecycle, so they stop delivering once
        // the view is destroyed.
        onShake();

        // Runs after every layout pass, including the resizes caused by the keyboard opening or
        // closing, and is not removed here.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger2.info("BaseFragment", "onGlobalLayout: ");
                // getView() can be null after the view is destroyed, so late callbacks are
                // skipped.
                View view = getView();
                if (view != null) {
                    Rect r = new Rect();
                    view.getWindowVisibleDisplayFrame(r);
                    // Space hidden below the visible frame is taken as the soft keyboard
                    int keyboardHeight = view.getBottom() - r.bottom;
                    Logger2.info("BaseFragment", "onGlobalLayout: " + keyboardHeight);
                    // More than 100 pixels counts as keyboard shown: a bottom of 1920 with a frame
                    // bottom of 1100 gives 820, so true, while 0 or small insets give false;
                    // headerBig in the view model follows this value.
                    viewModel.keyboardVisible.setValue(keyboardHeight > 100);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back from hidden re-reads the stored credentials, so any values typed before the
        // fragment was hidden are replaced.
        if (!hidden) {
            viewModel.loadSavedCredentials();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the ViewModelProvider call, which uses viewModelFactory;
        // setAppComponent rejects a null ComponentHolder instance.
        DaggerLoginComponent.builder()
                .setAppComponent(ComponentHolder.getInstance())
                .setLoginModule(new LoginModule())
                .build()
                .inject(this);

        // Scoped to this fragment, so the same LoginViewModel is reused across recreations of the
        // fragment's view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        Bundle arguments = getArguments();
        // Without arguments the view model keeps its isPopup default of false and leaves
        // optionalMessage unset.
        if (arguments != null) {
            viewModel.setPopupMessage(arguments.getBoolean("IS_POPUP"), arguments.getString("KEY_OPTIONAL_MESSAGE"));
        }
    }

    @Override
    public void onDestroy() {
        // Clears the current push state every time the fragment is destroyed.
        viewModel.logout();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    private void bindViews(LoginBinding binding) {
        usernameField = binding.usernameInput;
        passwordField = binding.passwordInput;

        usernameField.setOnFocusChangeListener(this);
        passwordField.setOnFocusChangeListener(this);
        passwordField.setOnPasswordListener(this);
    }

    /**
     * Registers three observers on the view lifecycle owner, so it can only be called once the
     * view lifecycle exists, as it is from onCreateView.
     */
    private void onShake() {
        // URIs from openRecoverAccount, openRegister and openUnlockAccount are opened through the
        // base class's openLink.
        viewModel.navigationUri.observe(getViewLifecycleOwner(), new Observer<Uri>() {
            @Override
            public void onChanged(Uri uri) {
                openLink(uri);
            }
        });

        viewModel.getRegisterEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // The register URI is looked up when the event fires, not when observing starts.
                openLink(ActionUrlStore.getInstance().getActionUri("action_register"));
            }
        });

        // The toast event is app-wide, so any toast delivered while this view is alive counts as a
        // login failure: it becomes the error message and is tracked as a Login:WrongLogin screen
        // hit.
        AppViewModel.getInstance().getToastEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // Null or empty toasts are ignored, so clearing the toast does not wipe a shown
                // error.
                if (!TextUtils.isEmpty(s)) {
                    viewModel.showError(s);

                    AnalyticsTracker.getInstance().trackScreenWithData(getPageName(),
                            "Login:WrongLogin", getTrackingParams());
                }
            }
        });
    }

    @Override
    protected void trackEvent(String category, String action, HashMap<String, Object> trackingData) {
        super.trackEvent(category, action, trackingData);
        // Every event tracked through this fragment is also stored as pending tracking after the
        // base class handles it.
        setPendingTracking(category, action, trackingData);
    }

    @Override
    public String getPageName() {
        return "Login";
    }

    @Override
    public String getSectionName() {
        return "Login";
    }

    @Override
    protected String getScreenTag() {
        return getString(R.string.login_title);
    }

    @Override
    protected HashMap<String, Object> getTrackingParams() {
        HashMap<String, Object> params = super.getTrackingParams();
        // Adds the login-tool entry to the base parameters, which the wrong-login hit uses.
        AnalyticsTracker.putLoginTool(params);
        return params;
    }

    @Override
    public void onPasswordToggled(TextInputView textInputView, boolean passwordVisible) {
        if (passwordVisible) {
            if (!showPasswordAnalyticsSent) {
                AnalyticsTracker.getInstance().trackEvent("Login",
                        "Button:ShowPassword:show",
                        "Login",
                        new HashMap<String, Object>());
                showPasswordAnalyticsSent = true;
            }
        } else {
            if (!hidePasswordAnalyticsSent) {
                AnalyticsTracker.getInstance().trackEvent("Login",
                        "Button:ShowPassword:hide",
                        "Login",
                        new HashMap<String, Object>());
                hidePasswordAnalyticsSent = true;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void onFieldFocused(TextInputView view) {

    }

    public void onFieldBlurred(TextInputView view) {

    }

    @Override
    public boolean showsTitle() {
        return false;
    }

    @Override
    public void onRefresh() {
        try {
            // Clearing focus from both fields and giving it to the container resets the form's
            // focus; any throw, such as a null field before onCreateView, is logged and swallowed.
            usernameField.clearFocus();
            passwordField.clearFocus();
            focusTarget.requestFocus();
        } catch (Throwable e) {
            Logger2.info("BaseFragment", e.getMessage(), e);
        }
    }
}
