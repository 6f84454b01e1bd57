/*
 * Receives fingerprint sensor outcomes; FingerprintPresenter implements it and passes itself to
 * FingerprintAuthHandler, turning each event into a view update.
 */
package it.vodafone.my190.presentation.fingerprint;

public interface FingerprintAuthListener {
    void onError(int errorCode, String message);
    void onHelp(int helpCode, String message);
    void onAuthenticated();
    void onCancel();
    void onFailed();
}
