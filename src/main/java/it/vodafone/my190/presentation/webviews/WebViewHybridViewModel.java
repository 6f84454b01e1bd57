/*
 * Presenter for the hybrid web view. It gives the page config values and notification logging, and
 * decides how a URL is opened. handleUrl either loads the URL at once or first runs a biometric
 * prompt or info dialog, depending on the session, the view's biometric state and flags in
 * AppPreferences. pendingUrl is shared between handleUrl's prompt callbacks and authCallback. It
 * is set when the fallback authentication is accepted, loaded once when that succeeds, and cleared
 * on failure or at the next handleUrl call.
 */
package it.vodafone.my190.presentation.webviews;

import android.text.TextUtils;

import it.vodafone.my190.domain.config.ConfigSource;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.w.UserSession;
import it.vodafone.my190.model.payload.TitleInfo;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.base.BasePresenter;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.fingerprint.AuthCallback;
import it.vodafone.my190.presentation.fingerprint.FingerprintDialog;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

public class WebViewHybridViewModel extends BasePresenter<WebViewCallbacks> {
    private ConfigSource configSource;
    private NotificationsRepository notificationsRepository;
    private SessionManager sessionManager;
    private String pendingUrl;

    /**
     * Handles the fallback authentication started by handleFingerprintEvent. Success also records
     * biometrics as enabled and clears the first-dialog flag.
     */
    private AuthCallback authCallback = new AuthCallback() {
        @Override
        public void onSuccess() {
            AppPreferences.getInstance().setFingerprintDialog(false);
            AppPreferences.getInstance().setFingerprintEnabled(true);

            if (!TextUtils.isEmpty(pendingUrl)) {
                view.loadUrl(pendingUrl);
                // Cleared after loading, so a later success does not reload the same address.
                pendingUrl = null;
            }
        }

        @Override
        public void onFailure() {
            pendingUrl = null;
        }
    };

    WebViewHybridViewModel(WebViewCallbacks view,
                                 ConfigSource configSource,
                                 NotificationsRepository notificationsRepository,
                                 SessionManager sessionManager) {
        super(view);

        this.configSource = configSource;
        this.notificationsRepository = notificationsRepository;
        this.sessionManager = sessionManager;
    }

    public String getToken() {
        return configSource.getToken();
    }

    public String getAccountId() {
        return configSource.getAccountId();
    }

    public String getLineId() {
        return configSource.getLineId();
    }

    public boolean isAvailable() {
        return configSource.isAvailable();
    }

    public void logNotification(String notificationId, String notificaId) {
        notificationsRepository.logNotification(notificationId, notificaId);
    }

    public void applyTitleInfo(TitleInfo titleInfo) {
        if (titleInfo != null) {
            view.setTitle(titleInfo.getTitle());
            // The back button is enabled exactly when getHideTOBi returns false.
            view.setBackButtonEnabled(!titleInfo.getHideTOBi());
        }
    }

    public void handleUrl(final String url, boolean loginEnabled) {
        // Empty or null URLs are ignored entirely.
        if (!TextUtils.isEmpty(url)) {
            pendingUrl = null;

            UserSession session = sessionManager.getSession();
            // If any of these conditions is false, no prompt is shown and the URL loads at the
            // end.
            if (session != null && loginEnabled && session.isRememberMe() && view.isBiometricsEnabled()) { // User is registered and logged in
                if (view.isBiometricsSupported() && view.isBiometricsLocked()) { // The device is in a state to accept fingerprints

                    // Check if first dialog has been displayed
                    if (AppPreferences.getInstance().isFingerprintEnabled() && AppPreferences.getInstance().isFingerprintDialogShown()) {
                        view.onFingerprintResult(new FingerprintDialog.DialogCallback() {
                            @Override
                            public void onSuccess2() {
                                AppPreferences.getInstance().setFingerprintDialog(false);
                                view.loadUrl(url);
                            }

                            @Override
                            public void onFailure2() {
                                // pendingUrl is set only if the view reports that it started the
                                // fallback authentication.
                                if (view.handleFingerprintEvent(authCallback)) {
                                    pendingUrl = url;
                                }
                            }

                            @Override
                            public void onAbort() {
                            }
                        }, false);
                        return;
                    } // Check if second dialog has been displayed but not accepted
                    else if (AppPreferences.getInstance().isFingerprintInfoEnabled() && !AppPreferences.getInstance().isFingerprintEnabled()) {
                        // The info flag is cleared before the dialog is shown, so this branch runs
                        // once until the flag is set again.
                        AppPreferences.getInstance().setFingerprintInfo(false);
                        // Unlike the branch above, this one does not return, so the URL loads
                        // immediately below while the dialog is shown. A positive click then runs
                        // a prompt whose success enables biometrics.
                        view.showFingerprintDialog(true, new BaseDialog.DialogButtonListener() {
                            @Override
                            public void onPositiveClick() {
                                AppPreferences.getInstance().setFingerprintDialog(false);

                                view.onFingerprintResult(new FingerprintDialog.DialogCallback() {
                                    @Override
                                    public void onSuccess2() {
                                        AppPreferences.getInstance().setFingerprintEnabled(true);
                                        AppPreferences.getInstance().setFingerprintDialog(false);
                                    }

                                    @Override
                                    public void onFailure2() {
                                        if (view.handleFingerprintEvent(authCallback)) {
                                            pendingUrl = url;
                                        }
                                    }

                                    @Override
                                    public void onAbort() {
                                    }
                                }, true);
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        });
                    }
                } else if (AppPreferences.getInstance().isFingerprintInfoEnabled()) {
                    // Devices without usable biometrics get the info dialog once, with no
                    // listener, and the URL still loads.
                    AppPreferences.getInstance().setFingerprintInfo(false);
                    view.showFingerprintDialog(false, null);
                }
            }

            view.loadUrl(url);
        }
    }

    public boolean hasMenuFlagTwo() {
        // Returns false when there is no session manager or no session; the session is fetched
        // twice.
        return sessionManager != null &&
                sessionManager.getSession() != null &&
                sessionManager.getSession().getMenuFlag() == 2;
    }
}
