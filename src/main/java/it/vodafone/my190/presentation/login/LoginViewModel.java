/*
 * Holds the login screen's state as LiveData the layout binds to, and turns a login tap into a
 * LoginRequest posted on the app-wide AppViewModel instead of calling the SessionManager. The
 * constructor sets defaults and then loads saved credentials, so the fields start filled when
 * auto-login is on. loginEnabled is derived from username and password through FieldsObserver, and
 * the map transformations derive visibility flags from errorMessage, keyboardVisible and isPopup.
 * Navigation goes out as URIs on navigationUri, looked up by action name in ActionUrlStore.
 */
package it.vodafone.my190.presentation.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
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

public class LoginViewModel extends ViewModel {

    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    /**
     * FieldsObserver only recomputes this while it has an active observer; when observing starts,
     * it is computed again from the latest username or password value.
     */
    public MediatorLiveData<Boolean> loginEnabled = new MediatorLiveData<>();
    public MutableLiveData<Boolean> rememberMe = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPopup = new MutableLiveData<>();
    public MutableLiveData<String> optionalMessage = new MutableLiveData<>();
    public SingleLiveEvent<Uri> navigationUri = new SingleLiveEvent<>();
    /**
     * Written by the fragment's layout listener; headerBig is its inverse.
     */
    public MutableLiveData<Boolean> keyboardVisible = new MutableLiveData<>();

    /* Names bound by the login layout for the same values. */

    /** The same LiveData as rememberMe. */
    public final MutableLiveData<Boolean> rememberChecked = rememberMe;
    /** The same LiveData as loginEnabled. */
    public final MediatorLiveData<Boolean> isLoginEnabled = loginEnabled;
    /** The same LiveData as errorMessage. */
    public final MutableLiveData<String> accessErrorMessage = errorMessage;
    /** The error line is shown while there is an error message. */
    public final LiveData<Boolean> errorVisible = androidx.lifecycle.Transformations.map(errorMessage,
            new kotlin.jvm.functions.Function1<String, Boolean>() {
                @Override
                public Boolean invoke(String message) {
                    // Both the initial empty string and null hide the line; showError with any
                    // non-empty text shows it.
                    return message != null && !message.isEmpty();
                }
            });
    /** The big header is shown while the keyboard is hidden. */
    public final LiveData<Boolean> headerBig = androidx.lifecycle.Transformations.map(keyboardVisible,
            new kotlin.jvm.functions.Function1<Boolean, Boolean>() {
                @Override
                public Boolean invoke(Boolean visible) {
                    // A null value counts as a hidden keyboard.
                    return visible == null || !visible;
                }
            });
    /** The credential fields are shown unless the page is a popup message. */
    public final LiveData<Boolean> groupVisible = androidx.lifecycle.Transformations.map(isPopup,
            new kotlin.jvm.functions.Function1<Boolean, Boolean>() {
                @Override
                public Boolean invoke(Boolean popup) {
                    return popup == null || !popup;
                }
            });
    private SingleLiveEvent<Void> registerEvent = new SingleLiveEvent<>();

    private FieldsObserver fieldsObserver = new FieldsObserver();
    private final SessionManager sessionManager;

    /**
     * Built by LoginViewModelFactory; initialize runs before the layout can bind any field.
     */
    LoginViewModel(SessionManager sessionManager) {
        this.sessionManager = sessionManager;

        initialize();
    }

    private void initialize() {
        // Both sources share one observer that re-reads both fields, so the result does not depend
        // on which field changed.
        loginEnabled.addSource(username, fieldsObserver);
        loginEnabled.addSource(password, fieldsObserver);
        rememberMe.setValue(false);//default
        loading.setValue(false);
        // Empty rather than null, so errorVisible starts false.
        errorMessage.setValue("");
        isPopup.setValue(false);
        keyboardVisible.setValue(false);

        // Runs last, so the rememberMe default of false is overridden when auto-login is on.
        loadSavedCredentials();
    }

    public void loadSavedCredentials() {
        AppPreferences prefs = AppPreferences.getInstance();
        // With auto-login on, the stored username and password fill the fields and rememberMe is
        // ticked; otherwise both fields are set to null and it is unticked, which also turns login
        // off.
        if (prefs.isAutoLoginEnabled()) {
            String username = prefs.getUsername();
            String password = prefs.getPassword();

            this.username.setValue(username);
            this.password.setValue(password);

            rememberMe.setValue(true);
        } else {
            username.setValue(null);
            password.setValue(null);

            rememberMe.setValue(false);
        }
    }

    public void setPopupMessage(boolean isPopup, String optionalMessage) {
        this.isPopup.setValue(isPopup);
        this.optionalMessage.setValue(optionalMessage);
    }

    /**
     * The steps run in this order: loading is reset, the button is tracked, the app-wide close
     * event fires, the global status shows loading, and the menu level is reset before the request
     * is posted. The request carries the current username, password and rememberMe, any of which
     * may be null.
     */
    public void login(String eventLabel) {
        hideLoading();
        AnalyticsTracker.getInstance().trackButton(eventLabel);

        AppViewModel.getInstance().fireCloseEvent();
        notifyLoading(true);

        TrackingHelper.trackEvent("Login", TrackingHelper.buildLoginData());

        sessionManager.resetMenuLevel();
        AppViewModel.getInstance().setDetailEvent(new LoginRequest(username.getValue(), password.getValue(), rememberMe.getValue()));
    }

    private void hideLoading() {
        setLoading(false);
    }

    private void notifyLoading(boolean loading) {
        // Shows progress through AppViewModel's status message, not through this model's loading
        // field.
        AppViewModel.getInstance().setStatusMessage(loading, null);
    }

    /**
     * The fragment calls this for non-empty toasts; it also turns loading off.
     */
    void showError(String errorMessage) {
        setLoading(false);
        this.errorMessage.setValue(errorMessage);
    }

    void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    SingleLiveEvent<Void> getRegisterEvent() {
        return registerEvent;
    }

    /**
     * Only clears the current push state; nothing is done to the session here.
     */
    public void logout() {
        PushStateHolder.getInstance().setCurrent(null);
    }

    public void openRecoverAccount() {
        navigationUri.setValue(ActionUrlStore.getInstance().getActionUri("action_recover_account"));
    }

    public void openRegister() {
        navigationUri.setValue(ActionUrlStore.getInstance().getActionUri("action_register"));
    }

    /* Click handlers bound by the login layout. */

    /** "Problemi di accesso?": the account recovery page. */
    public void loginHelpClick() {
        openRecoverAccount();
    }

    /** The clear button of the number field empties it (the field's current text is passed). */
    public void counterClearClick(String currentText) {
        // The argument is ignored, and the username is always emptied, which turns login off.
        username.setValue("");
    }

    public void startLoginClick() {
        login("Accedi");
    }

    public void createAccountClick() {
        openRegister();
    }

    public void openUnlockAccount() {
        navigationUri.setValue(ActionUrlStore.getInstance().getActionUri("action_unlock_account"));
    }

    // Enables login only while both fields hold non-blank text
    private class FieldsObserver implements Observer<String> {

        @Override
        public void onChanged(String data) {

            // Whitespace-only text counts as empty: "  " with "pw" gives false, while "u" with
            // "pw" gives true.
            if (username.getValue() != null && !TextUtils.isEmpty(username.getValue().trim())
                    && password.getValue() != null && !TextUtils.isEmpty(password.getValue().trim())) {

                loginEnabled.setValue(true);
            } else {
                loginEnabled.setValue(false);
            }
        }
    }
}
