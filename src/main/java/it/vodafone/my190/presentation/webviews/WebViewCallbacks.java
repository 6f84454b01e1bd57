package it.vodafone.my190.presentation.webviews;

import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.fingerprint.AuthCallback;
import it.vodafone.my190.presentation.fingerprint.FingerprintDialog;

/**
 * What the hybrid web view model asks of its screen: page title and back button, loading a url,
 * and the fingerprint checks that guard protected pages.
 */
public interface WebViewCallbacks {

    void setTitle(String title);

    void setBackButtonEnabled(boolean backButtonEnabled);

    void loadUrl(String url);

    boolean isBiometricsEnabled();

    boolean isBiometricsSupported();

    boolean isBiometricsLocked();

    void onFingerprintResult(FingerprintDialog.DialogCallback callback, boolean enable);

    void showFingerprintDialog(boolean enable, BaseDialog.DialogButtonListener listener);

    void onFingerprintCancelled();

    void onFingerprintError(String errString);

    void onFingerprintSuccess();

    void onFingerprintMessage(String helpString);

    void onFingerprintRetry();

    void onFingerprintStop();

    boolean handleFingerprintEvent(AuthCallback authCallback);
}
