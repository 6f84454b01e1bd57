/*
 * Drives the login flow. login() picks between a stored-credential login and an identify call, and
 * each path ends by updating the SessionManager and telling the LoginView to show home, an error
 * or the login screen. All network work goes through an AuthRepository built on the given
 * ApiClient, whose callbacks feed the private handlers below. Those handlers also share global
 * state: the RedirectHolder target, PresentationState and the widget MSISDN in AppPreferences.
 * Logout clears the local session before the server call and finishes the same way whether that
 * call succeeds or fails.
 */
package it.vodafone.my190.domain.login;

import android.text.TextUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.CounterImpl;
import it.vodafone.my190.domain.redirect.RedirectHolder;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.auth.AuthContract;
import it.vodafone.my190.model.auth.AuthRepository;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.CustomerItems;
import it.vodafone.my190.model.net.identify.model.IdentifyResponse;
import it.vodafone.my190.model.net.identify.model.IdentifyResult;
import it.vodafone.my190.model.net.intercept.dto.InterceptResponse;
import it.vodafone.my190.model.net.login.dto.LoginResponse;
import it.vodafone.my190.model.net.logout.LogoutResponse;
import it.vodafone.my190.model.network.NetworkUtils;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.state.PresentationState;
import it.vodafone.my190.presentation.util.FingerprintEligibility;

/**
 * Presenter of the domain layer for the login flow.
 * Delegates credentials, identify, menu and logout work to the
 * {@link AuthContract} and notifies the result through {@link LoginView}.
 */
public class LoginPresenter {

    private final ApiClient apiClient;

    public boolean autoLogin = true;

    private final AuthContract sessionApi;
    private final SessionManager loginTracker;
    private LoginView view;
    /**
     * When true, the first failed login with a user name falls back to identify instead of showing
     * the error; the flag is cleared on that fallback, so it happens only once.
     */
    private boolean welcomePending;
    /**
     * Checked by the methods that start network calls; while true they return without doing
     * anything.
     */
    private boolean disposed;

    /**
     * The constructor builds its own AuthRepository from apiClient, so every session call in this
     * class goes through that repository.
     */
    public LoginPresenter(LoginView view, SessionManager loginTracker, boolean welcomePending, ApiClient apiClient) {
        this.view = view;
        this.apiClient = apiClient;
        this.sessionApi = new AuthRepository(apiClient);
        this.loginTracker = loginTracker;
        this.welcomePending = welcomePending;
        this.disposed = false;
    }

    public void setWelcomePending(boolean welcomePending) {
        this.welcomePending = welcomePending;
    }

    /**
     * Handles a pending redirect, stored credentials and fingerprint
     * eligibility before falling back to the welcome flow.
     */
    public void login() {
        // A non-empty redirect target skips the session reset and credential login and goes
        // straight to identify; identify's callbacks then clear the target.
        if (!TextUtils.isEmpty(RedirectHolder.getInstance().getTarget())) {
            restartWelcome();
        } else {
            loginTracker.resetSession();
            PresentationState state = PresentationState.getInstance();
            // The previous active state is read before it is cleared, because it decides both the
            // progress indicator and the fallback below.
            boolean wasLoggedIn = state.isActive();
            state.setActive(false);
            view.setProgressVisible(wasLoggedIn);

            if (sessionApi.isLoggedIn()) {
                loginWithCredentials(sessionApi.getUserName(), sessionApi.getPassword(), true);
            } else if (!FingerprintEligibility.isEligible() || wasLoggedIn) {
                restartWelcome();
            }
        }
    }

    /**
     * Authenticates with user and password; without a user name the
     * MSISDN of the current session is used.
     */
    public void loginWithCredentials(final String userName, final String password, final boolean rememberCredentials) {
        if (disposed) {
            return;
        }

        // A null or empty user name takes the MSISDN branch below.
        if (!TextUtils.isEmpty(userName)) {
            loginTracker.setCredentials(rememberCredentials, userName, password);

            sessionApi.login(userName, password, rememberCredentials, new Callback2<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    // With remember set, the repository's retryLogin is called; without it, the
                    // user name is saved with an empty password and the remember flag false.
                    if (rememberCredentials) {
                        sessionApi.retryLogin();
                    } else {
                        sessionApi.saveCredentials(false, userName, "");
                    }

                    handleLoginResponse(loginResponse);
                }

                @Override
                public void onError(Counter result) {
                    // With welcomePending set, a failed login resets the session and runs identify
                    // instead of reporting the error.
                    if (welcomePending) {
                        welcomePending = false;
                        loginTracker.resetSession();
                        restartWelcome();
                    } else {
                        notifyResult(result, true);
                    }
                }
            });
        } else {
            // Here userName is empty, so the saveCredentials call below stores that empty name;
            // unlike the branch above, setCredentials is not called and errors always go to the
            // view, whatever welcomePending is.
            String msisdn = loginTracker.getSession().getMsisdn();
            sessionApi.login(msisdn, password, rememberCredentials, new Callback2<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    if (rememberCredentials) {
                        sessionApi.retryLogin();
                    } else {
                        sessionApi.saveCredentials(false, userName, "");
                    }

                    handleLoginResponse(loginResponse);
                }

                @Override
                public void onError(Counter result) {
                    notifyResult(result, true);
                }
            });
        }
    }

    /**
     * Runs identify with forceRepersist false, so a failure with a non-zero code shows the error
     * instead of creating an empty session.
     */
    public void restartWelcome() {
        onWelcomeTermsAccepted(false);
    }

    /**
     * Performs a new identify call; forceRepersist is passed on to the
     * failure handling.
     */
    public void onWelcomeTermsAccepted(final boolean forceRepersist) {
        Logger2.info("PERS_COOKIE", "onWelcomeTermsAccepted");

        if (disposed) {
            return;
        }

        sessionApi.identify(new Callback2<IdentifyResponse>() {
            @Override
            public void onSuccess(IdentifyResponse identifyResponse) {
                // The redirect target is cleared on both outcomes, so a later login() does not
                // keep jumping straight to identify.
                RedirectHolder.getInstance().setTarget("");
                handleIdentifyResponse(identifyResponse);
            }

            @Override
            public void onError(Counter result) {
                RedirectHolder.getInstance().setTarget("");
                // allowLoginScreen is false here, so a non-zero failure code reaches the view as
                // an error unless forceRepersist is set.
                handleIdentifyFailure(result, false, false, forceRepersist);
            }
        });
    }

    /**
     * Unlike onWelcomeTermsAccepted, a failure here may lead to the login screen or home depending
     * on connectivity, unless ignoreDeepLinkRedirect is true, in which case the error is shown.
     */
    public void identifyUser(final boolean ignoreDeepLinkRedirect) {
        if (disposed) {
            return;
        }

        sessionApi.identify(new Callback2<IdentifyResponse>() {
            @Override
            public void onSuccess(IdentifyResponse identifyResponse) {
                RedirectHolder.getInstance().setTarget("");
                handleIdentifyResponse(identifyResponse);
            }

            @Override
            public void onError(Counter result) {
                RedirectHolder.getInstance().setTarget("");
                handleIdentifyFailure(result, true, ignoreDeepLinkRedirect, false);
            }
        });
    }

    /**
     * Calls the menu intercept; the result is ignored.
     */
    public void loadMenu() {
        if (disposed) {
            return;
        }

        sessionApi.callIntercept(new Callback2<InterceptResponse>() {
            @Override
            public void onSuccess(InterceptResponse interceptResponse) {}

            @Override
            public void onError(Counter result) {}
        });
    }

    /**
     * Clears the local session and performs the server-side logout.
     */
    public void logout() {
        if (disposed) {
            return;
        }

        // The local session is cleared before the server call, so it is gone even when the logout
        // request fails.
        loginTracker.resetMenuLevel();
        loginTracker.clearSession();

        // The server logout goes through fetchConfig with a LogoutResponse callback, and both
        // outcomes end in finishLogout.
        sessionApi.fetchConfig(new Callback2<LogoutResponse>() {
            @Override
            public void onSuccess(LogoutResponse logoutResponse) {
                onLogoutSuccess();
            }

            @Override
            public void onError(Counter result) {
                onLogoutFailure(result);
            }
        });

        // Utils.reset() is called once fetchConfig returns and is not tied to either callback.
        Utils.reset();
    }

    private void onLogoutSuccess() {
        finishLogout();
    }

    private void handleLoginResponse(LoginResponse loginResponse) {
        CustomerItems customerItems = loginResponse.getResult();
        // A null result, no customer, null items or zero items counts as a failed login and reports code 999.
        if (customerItems != null && customerItems.customer != null && customerItems.environmentInfos != null && customerItems.environmentInfos.length > 0) {
            // The session is built with the repository's logged-in state at the moment of the
            // response.
            loginTracker.createFromLogin(loginResponse, sessionApi.isLoggedIn());
            view.showHome();
            loadMenu();
        } else {
            // For example, a response whose environmentInfos is an empty array shows error 999 and
            // creates no session.
            view.showError2(new CounterImpl(999, null));
        }
    }

    private void notifyResult(Counter result, boolean success) {
        view.showError2(result);
    }

    private void handleIdentifyFailure(Counter result, boolean allowLoginScreen, boolean ignoreDeepLinkRedirect, boolean forceRepersist) {
        Logger2.info("PERS_COOKIE", "onIdentifyFailure");
        AppPreferences appPreferences = AppPreferences.getInstance();
        // The widget popup MSISDN is cleared on every identify failure, whatever path follows.
        appPreferences.setWidgetLastPopupMsisdn("");

        // For example, a code of 5 with forceRepersist false and allowLoginScreen true shows the
        // login screen when offline and home when online; code 0 or forceRepersist true creates a
        // session from a null identify and shows home.
        if (result.getCode() != 0 && !forceRepersist) {
            if (allowLoginScreen && !ignoreDeepLinkRedirect) {
                if (!NetworkUtils.isConnected(MyVodafoneApplication.getAppContext())) {
                    view.showLoginScreen();
                } else {
                    view.showHome();
                }
            } else {
                view.showError2(result);
            }
        } else {
            loginTracker.createFromIdentify(null);
            view.showHome();
        }
    }

    private void handleIdentifyResponse(IdentifyResponse identifyResponse) {
        IdentifyResult identifyResult = identifyResponse.getResult();
        // Counts as logged in only when the result is non-null and carries a non-empty MSISDN.
        boolean isLoggedIn = identifyResult != null && !TextUtils.isEmpty(identifyResult.getMsisdn());

        // The session is rebuilt from the response in both cases, before the logged-in check is
        // acted on.
        loginTracker.createFromIdentify(identifyResponse);

        if (isLoggedIn) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            String widgetMsisdn = appPreferences.getWidgetLastPopupMsisdn();
            // A stored widget MSISDN equal to the current one, ignoring case, is kept; a null or
            // different value is cleared.
            if (widgetMsisdn == null || !widgetMsisdn.equalsIgnoreCase(identifyResult.getMsisdn())) {
                appPreferences.setWidgetLastPopupMsisdn("");
            }
            loadMenu();
        } else {
            AppPreferences.getInstance().setWidgetLastPopupMsisdn("");
        }

        // Home is shown in both cases; the menu intercept is loaded only for an identified line.
        view.showHome();
    }

    private void onLogoutFailure(Counter result) {
        finishLogout();
    }

    private void finishLogout() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        appPreferences.resetWidget();

        // Fingerprint-eligible devices move to the SHOW_TURN_OFF_WIFI flow step; others run
        // identify with forceRepersist true, so even a failed identify creates an empty session
        // and shows home.
        if (FingerprintEligibility.isEligible()) {
            AppViewModel.getInstance().setFlowStep(AppViewModel.FlowStep.SHOW_TURN_OFF_WIFI);
        } else {
            onWelcomeTermsAccepted(true);
        }
    }
}
