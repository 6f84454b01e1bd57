/*
 * Result of the device-credential screen: onSuccess for an OK result, onFailure for any other
 * result code.
 */
package it.vodafone.my190.presentation.fingerprint;

public interface AuthCallback {
    void onSuccess();
    void onFailure();
}
