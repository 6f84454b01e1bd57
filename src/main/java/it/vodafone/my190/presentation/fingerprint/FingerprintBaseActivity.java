/*
 * Base activity that hosts fingerprint prompts and forwards sensor control to its presenter.
 * showFingerprintDialog puts a FingerprintDialog on screen under its tag. The dialog's onResume
 * and onPause call startListening and stopListening here, and these reach the presenter's handler.
 * Sensor results come back through the presenter as showRecognized, showFailure and similar calls,
 * which find the dialog by tag and update it. As a fallback, startFingerprintAuth launches the
 * system device-credential screen, and onActivityResult delivers that result to the stored
 * AuthCallback.
 */
package it.vodafone.my190.presentation.fingerprint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.base.BaseActivity;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.BiometricsInfoDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;

public abstract class FingerprintBaseActivity<T extends FingerprintPresenter> extends BaseActivity<T> implements FingerprintView {
    /**
     * Request code that marks the device-credential result in onActivityResult; any other code
     * goes to the superclass.
     */
    private static final int AUTH_REQUEST_CODE = 6912;
    private static final String FRAGMENT_TAG_BIOMETRICS_INFO = "FingerprintInfoDialogFragment";

    /**
     * Pending callback for the device-credential request. startFingerprintAuth sets it, and any
     * result for AUTH_REQUEST_CODE clears it, so one result fires it at most once.
     */
    private AuthCallback authCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AUTH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (authCallback != null) {
                    // On success the biometrics info dialog is closed before the callback runs.
                    trackLifecycle();
                    authCallback.onSuccess();
                }
            } else {
                // The user canceled or didn’t complete the lock screen
                // operation. Go to error/cancellation flow.
                if (authCallback != null)
                    authCallback.onFailure();
            }
            authCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Closes the info dialog that showInfoDialog shows, found by its tag. Any error, such as the
     * tagged fragment not being a BaseDialog, is printed and swallowed so the caller carries on.
     */
    public void trackLifecycle(){
        try {
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BIOMETRICS_INFO);
            if (dialogFragment != null) {
                BaseDialog biometricsInfoDialog = (BaseDialog) dialogFragment;
                biometricsInfoDialog.dismiss();
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    @Override
    @TargetApi(23)
    public boolean startFingerprintAuth(AuthCallback callback) {
        this.authCallback = callback;
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.fingerprint_alternative_auth_title), getString(R.string.fingerprint_alternative_auth_message));
            if (intent == null) {
                return false;
            }
            startActivityForResult(intent, AUTH_REQUEST_CODE);
            return true;
        }
        return false;
    }

    @Override
    public boolean isHardwareSupported() {
        return presenter.isHardwareSupported();
    }

    @Override
    public boolean hasEnrolledFingerprint() {
        return presenter.hasEnrolledFingerprint();
    }

    @Override
    public boolean isFingerprintEnabled() {
        // Reports whether the keyguard is secure, through the presenter; it does not check
        // fingerprint enrollment.
        return presenter.isFingerprintEnabled();
    }

    @Override
    public void showFingerprintDialog( FingerprintDialog.DialogCallback callback, boolean activationTrack) {
        // The tag used here is what getFingerprintDialog later searches for to route status
        // updates to this dialog.
        FingerprintDialog fragment = DialogFactory.createFingerprintDialog(getString(R.string.fingerprint_message_settings), getString(R.string.fingerprint_description_settings), activationTrack);
        fragment.setCallback(callback);
        fragment.show(getSupportFragmentManager(), FingerprintDialog.TAG);
    }

    @Override
    public void showInfoDialog(boolean isEnabled, BiometricsInfoDialog.DialogButtonListener listener) {
        BiometricsInfoDialog biometricsInfoDialog = DialogFactory.createBiometricsInfoDialog(isEnabled);
        biometricsInfoDialog.setListener(listener);
        biometricsInfoDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_BIOMETRICS_INFO);
    }

    @Override
    public void startListening() {
        // The dialog calls this from onResume, and stopListening from onPause; both forward to the
        // presenter, which starts or stops the sensor handler.
        presenter.startListening();
    }

    @Override
    public void stopListening() {
        presenter.stopListening();
    }

    @Override
    public void showRecognized() {
        // The status methods below do nothing when no fingerprint dialog is found, so sensor
        // events after dismissal are dropped.
        FingerprintDialog fragment = getFingerprintDialog();
        if (fragment != null)
            fragment.showSuccess(getString(R.string.fingerprint_recognized));
    }

    @Override
    public void showNotRecognized() {
        FingerprintDialog fragment = getFingerprintDialog();
        if (fragment != null)
            fragment.showWarning(getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void showWarning(String message) {
        FingerprintDialog fragment = getFingerprintDialog();
        if (fragment != null)
            fragment.showWarning(message);
    }

    @Override
    public void showFailure(String message) {
        FingerprintDialog fragment = getFingerprintDialog();
        if (fragment != null)
            fragment.showFailure(message);
    }

    private FingerprintDialog getFingerprintDialog() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(FingerprintDialog.TAG);
        // Returns null when the tag is absent or belongs to a fragment of another type.
        if (dialog != null && dialog instanceof FingerprintDialog) {
            return (FingerprintDialog) dialog;
        }
        return null;
    }
}
