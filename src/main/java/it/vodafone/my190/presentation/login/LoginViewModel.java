package it.vodafone.my190.presentation.login;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.net.Uri;
import android.text.TextUtils;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.domain.push.PushStateHolder;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.login.LoginRequest;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.tracking.TrackingHelper;

/**
 * Login screen state, exposed as LiveData that the layout and LoginFragment observe. The submitted
 * credentials leave this class only through AppViewModel.setDetailEvent.
 */
public class LoginViewModel extends ViewModel {

    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MediatorLiveData<Boolean> loginEnabled = new MediatorLiveData<>();
    public MutableLiveData<Boolean> rememberMe = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPopup = new MutableLiveData<>();
    public MutableLiveData<String> optionalMessage = new MutableLiveData<>();
    public SingleLiveEvent<Uri> navigationUri = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> keyboardVisible = new MutableLiveData<>();
    private SingleLiveEvent<Void> registerEvent = new SingleLiveEvent<>();

    private FieldsObserver fieldsObserver = new FieldsObserver();
    private final SessionManager sessionManager;

    LoginViewModel(SessionManager sessionManager) {
        this.sessionManager = sessionManager;

        initialize();
    }

    /**
     * Both fields are registered as sources before loadSavedCredentials runs, so loginEnabled also
     * follows the values it restores.
     */
    private void initialize() {
        loginEnabled.addSource(username, fieldsObserver);
        loginEnabled.addSource(password, fieldsObserver);
        rememberMe.b(false);//default
        loading.b(false);
        errorMessage.b("");
        isPopup.b(false);
        keyboardVisible.b(false);

        loadSavedCredentials();
    }

    /**
     * LoginFragment calls this again each time the fragment is shown. When auto-login is off, any
     * typed text is dropped and the login button ends up disabled.
     */
    public void loadSavedCredentials() {
        AppPreferences prefs = AppPreferences.getInstance();
        if (prefs.isAutoLoginEnabled()) {
            String username = prefs.getUsername();
            String password = prefs.getPassword();

            // The locals shadow the fields, so "this." is required here.
            this.username.b(username);
            this.password.b(password);

            rememberMe.b(true);
        } else {
            // No local is declared in this branch, so these names refer to the LiveData fields
            // themselves.
            username.b((String) null);
            password.b((String) null);

            rememberMe.b(false);
        }
    }

    public void setPopupMessage(boolean isPopup, String optionalMessage) {
        this.isPopup.b(isPopup);
        this.optionalMessage.b(optionalMessage);
    }

    /**
     * Steps run in this order: analytics, close event, status message, then the request.
     * rememberMe starts as false in initialize, so its value is never null here.
     */
    public void login(String eventLabel) {
        hideLoading();
        AnalyticsTracker.getInstance().trackButton(eventLabel);

        AppViewModel.getInstance().fireCloseEvent();
        notifyLoading(true);

        TrackingHelper.trackEvent("Login", TrackingHelper.buildLoginData());

        sessionManager.resetMenuLevel();
        // Errors from this request come back only through showError, which LoginFragment calls on
        // a non-empty toast event.
        AppViewModel.getInstance().setDetailEvent(new LoginRequest(username.getValue(), password.getValue(), rememberMe.getValue()));
    }

    private void hideLoading() {
        setLoading(false);
    }

    private void notifyLoading(boolean loading) {
        AppViewModel.getInstance().setStatusMessage(loading, null);
    }

    void showError(String errorMessage) {
        setLoading(true);
        this.errorMessage.b(errorMessage);
    }

    void setLoading(boolean loading) {
        this.loading.b(loading);
    }

    SingleLiveEvent<Void> getRegisterEvent() {
        return registerEvent;
    }

    /**
     * Called from LoginFragment.onDestroy, so push state is reset whenever the fragment is
     * destroyed.
     */
    public void logout() {
        PushStateHolder.getInstance().setState(null);
    }

    /**
     * Each open* method emits the action URI stored under a fixed key, and LoginFragment opens
     * whatever URI arrives.
     */
    public void openRecoverAccount() {
        navigationUri.b(ActionUrlStore.getInstance().getActionUri("action_recover_account"));
    }

    public void openRegister() {
        navigationUri.b(ActionUrlStore.getInstance().getActionUri("action_register"));
    }

    public void openUnlockAccount() {
        navigationUri.b(ActionUrlStore.getInstance().getActionUri("action_unlock_account"));
    }

    // Enables login only while both fields hold non-blank text
    private class FieldsObserver implements Observer<String> {

        @Override
        public void onChanged(String data) {

            // Both fields are read whatever field changed. Null is checked before trim(), and text
            // made only of spaces counts as blank.
            if (username.getValue() != null && !TextUtils.isEmpty(username.getValue().trim())
                    && password.getValue() != null && !TextUtils.isEmpty(password.getValue().trim())) {

                loginEnabled.b(true);
            } else {
                loginEnabled.b(false);
            }
        }
    }
}
