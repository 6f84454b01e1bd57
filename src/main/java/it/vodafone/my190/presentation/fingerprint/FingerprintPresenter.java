/*
 * Connects a FingerprintView to a FingerprintAuthHandler that it creates with itself as listener.
 * Capability checks and start and stop calls go down to the handler. Sensor events come back
 * through the FingerprintAuthListener methods and are mapped onto view calls: onAuthenticated to
 * showRecognized, onError to showFailure, onHelp to showWarning and onFailed to showNotRecognized.
 * onCancel changes nothing on screen.
 */
package it.vodafone.my190.presentation.fingerprint;

import it.vodafone.my190.domain.fingerprint.FingerprintAuthHandler;
import it.vodafone.my190.presentation.base.BasePresenter;

public abstract class FingerprintPresenter<T extends FingerprintView> extends BasePresenter<T> implements FingerprintAuthListener {
    /**
     * Created with this presenter as listener, so every sensor event comes back to the override
     * methods below.
     */
    private FingerprintAuthHandler authManager = new FingerprintAuthHandler(this);

    protected FingerprintPresenter(T view) {
        super(view);
    }

    public boolean isHardwareSupported() {
        return authManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprint() {
        return authManager.hasEnrolledFingerprints();
    }

    public boolean isFingerprintEnabled() {
        return authManager.isKeyguardSecure();
    }

    public void startListening() {
        authManager.startListening();
    }

    public void stopListening() {
        authManager.stopListening();
    }

    @Override
    public void onAuthenticated() {
        view.showRecognized();
    }

    @Override
    public void onError(int errorCode, String message) {
        view.showFailure(message);
    }

    @Override
    public void onHelp(int helpCode, String message) {
        view.showWarning(message);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailed() {
        view.showNotRecognized();
    }
}
