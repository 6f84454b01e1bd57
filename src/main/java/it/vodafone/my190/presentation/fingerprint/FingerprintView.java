/*
 * Screen contract for fingerprint flows, implemented by FingerprintBaseActivity; FingerprintDialog
 * reaches it through its host to start and stop listening, and FingerprintPresenter drives its
 * status methods.
 */
package it.vodafone.my190.presentation.fingerprint;

import it.vodafone.my190.presentation.dialog.BiometricsInfoDialog;

public interface FingerprintView {
    void showFingerprintDialog(FingerprintDialog.DialogCallback callback, boolean activationTrack);
    void showInfoDialog(boolean isEnabled, BiometricsInfoDialog.DialogButtonListener listener);
    boolean startFingerprintAuth(AuthCallback callback);

    void showFailure(String message);
    void showWarning(String message);

    boolean hasEnrolledFingerprint();
    boolean isHardwareSupported();

    void startListening();
    void stopListening();

    void showRecognized();
    void showNotRecognized();

    boolean isFingerprintEnabled();
}
