/*
 * Passes fingerprint authentication events from FingerprintManagerCompat on to a
 * FingerprintAuthListener. startListening creates a fresh CancellationSignal and gives this object
 * to FingerprintHelper as the callback. stopListening sets the cancelled flag before cancelling,
 * so the error the framework reports for that cancellation reaches the listener as onCancel
 * instead of onError. The three check methods delegate to the FingerprintHelper singleton.
 */
package it.vodafone.my190.domain.fingerprint;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import it.vodafone.my190.presentation.fingerprint.FingerprintAuthListener;

public class FingerprintAuthHandler extends FingerprintManagerCompat.AuthenticationCallback {

    private CancellationSignal cancellationSignal;
    private FingerprintAuthListener callback;
    private boolean cancelled;

    public FingerprintAuthHandler(FingerprintAuthListener callback) {
        this.callback = callback;
    }

    public boolean isHardwareDetected() {
        return FingerprintHelper.getInstance().isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return FingerprintHelper.getInstance().hasEnrolledFingerprints();
    }

    public boolean isKeyguardSecure() {
        return FingerprintHelper.getInstance().isKeyguardSecure();
    }

    public void startListening() {
        // Keyguard security is not checked here; FingerprintHelper.authenticate checks it and
        // skips authentication when it fails, so no listener method fires.
        if (isHardwareDetected() && hasEnrolledFingerprints()) {
            cancellationSignal = new CancellationSignal();
            cancelled = false;
            FingerprintHelper.getInstance().authenticate(cancellationSignal, this);
        }
    }

    public void stopListening() {
        try {
            if (cancellationSignal != null) {
                // Set before cancel() so the onAuthenticationError caused by the cancellation
                // routes to onCancel.
                cancelled = true;
                if (!cancellationSignal.isCanceled()) {
                    cancellationSignal.cancel();
                    cancellationSignal = null;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!this.cancelled) {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null on.
            callback.onError(errMsgId, "" + errString);
        } else {
            callback.onCancel();
        }

    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        callback.onHelp(helpMsgId, "" + helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        callback.onAuthenticated();
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onFailed();
    }
}
