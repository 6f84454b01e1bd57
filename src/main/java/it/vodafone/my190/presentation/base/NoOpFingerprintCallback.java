/*
 * Implements FingerprintView with no behavior at all: each void method returns without acting and
 * each boolean query answers false. Callers therefore see unsupported hardware, no enrolled
 * fingerprint and fingerprint turned off, and dialog, message and listening requests are silently
 * dropped.
 */
package it.vodafone.my190.presentation.base;

import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.fingerprint.AuthCallback;
import it.vodafone.my190.presentation.fingerprint.FingerprintDialog;
import it.vodafone.my190.presentation.fingerprint.FingerprintView;

class NoOpFingerprintCallback implements FingerprintView {
    @Override
    public void showFingerprintDialog(FingerprintDialog.DialogCallback callback, boolean disableFingerprint) {

    }

    @Override
    public void showInfoDialog(boolean enabled, BaseDialog.DialogButtonListener listener) {
    }

    @Override
    public boolean startFingerprintAuth(AuthCallback callback) {
        // Returning false reports that authentication did not start; the callback is never stored
        // or called.
        return false;
    }

    @Override
    public void showFailure(String message) {
    }


    @Override
    public void showWarning (String message){

    }

    @Override
    public boolean hasEnrolledFingerprint() {
        return false;
    }

    @Override
    public boolean isHardwareSupported() {
        return false;
    }

    @Override
    public void startListening() {

    }

    @Override
    public void stopListening() {

    }

    @Override
    public void showRecognized() {

    }

    @Override
    public void showNotRecognized() {

    }

    @Override
    public boolean isFingerprintEnabled(){
        return false;
    }
}
