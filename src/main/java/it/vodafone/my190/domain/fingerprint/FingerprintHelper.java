/*
 * Checks the device and starts fingerprint authentication backed by an Android Keystore key.
 * authenticate runs checkPreconditions (API 23 or later with a sensor, an enrolled fingerprint, a
 * secure lock screen). createKey then generates an AES/CBC/PKCS7 key under a fixed alias, and
 * createCipher initialises an encrypting cipher from it. The cipher is wrapped in a CryptoObject
 * and passed to FingerprintManagerCompat. createCipher reads the keyStore field that createKey
 * loads, so the two must run in that order; any failure is logged and authentication is not
 * started.
 */
package it.vodafone.my190.domain.fingerprint;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Logger2;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerprintHelper {

    private static FingerprintHelper instance;
    private final KeyguardManager keyguardManager;
    private FingerprintManagerCompat fingerprintManager;
    private KeyGenerator keyGenerator;
    private KeyStore keyStore;
    private FingerprintManagerCompat.CryptoObject cryptoObject;

    /**
     * Lazily creates the shared instance from the application object on first use; later calls
     * return that same instance.
     */
    public static FingerprintHelper getInstance() {

        if (null == instance) {
            instance = new FingerprintHelper(MyVodafoneApplication.getInstance());
        }

        return instance;
    }

    private FingerprintHelper(Context context) {
        fingerprintManager = FingerprintManagerCompat.from(context);
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public boolean isHardwareDetected() {
        // Short-circuits below API 23, so the @TargetApi methods below are reached only through
        // checkPreconditions on devices that support them.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        // Includes the hardware check, so this is false whenever isHardwareDetected is false.
        return isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isKeyguardSecure() {
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    public void authenticate(CancellationSignal cancellationSignal, FingerprintManagerCompat.AuthenticationCallback callback) {
        // When preparation fails nothing is started, and the callback receives no event.
        if (prepareCrypto())
            fingerprintManager.authenticate(cryptoObject, 0 /* flags */, cancellationSignal, callback, null);
    }

    private boolean prepareCrypto() {
        if (checkPreconditions()) {
            try {
                // A key is generated under the same alias on every call, before the cipher that
                // uses it is built.
                createKey();
                Cipher cipher = createCipher();
                cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
                return true;
            } catch (FingerprintException e) {
                // getMessage here is the wrapped cause's toString, because FingerprintException
                // only passes the cause to Exception.
                Logger2.info("Fingerprint", e.getMessage(), e);
                return false;
            }
        }
        return false;
    }

    /**
     * Stops at the first failing check and logs which one failed; the checks run in the order
     * hardware, enrolment, lock screen.
     */
    private boolean checkPreconditions() {
        final boolean isSensorActive = isHardwareDetected();

        if (!isSensorActive) {
            Logger2.info("Fingerprint", "Fingerprint authentication not supported");
            return false;
        }

        // Checks whether at least one fingerprint is enrolled.
        final boolean hasEnrolledFingerprints = hasEnrolledFingerprints();

        if (!hasEnrolledFingerprints) {
            Logger2.info("Fingerprint", "No fingerprint configured.");
            return false;
        }

        // Checks whether lock screen security is enabled or not.
        if (!isKeyguardSecure()) {
            Logger2.info("Fingerprint", "Secure lock screen not enabled");
            return false;
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void createKey() throws FingerprintException {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Loading with null initialises the keystore, which getKey in createCipher needs
            // before it can read from it.
            keyStore.load(null);

            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("MyVFkey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();

            keyGenerator.init(spec);

            keyGenerator.generateKey();
        } catch (Throwable t) {
            t.printStackTrace();
            throw new FingerprintException(t);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Cipher createCipher() throws FingerprintException {
        try {
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Fetches the key just generated under the same alias, with no password, and
            // initialises the cipher for encryption.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey("MyVFkey", null));
            return cipher;
        } catch (Throwable t) {
            t.printStackTrace();
            throw new FingerprintException(t);
        }
    }

    /**
     * Wraps any failure from key or cipher creation, so prepareCrypto catches a single type.
     */
    class FingerprintException extends Exception {

        FingerprintException(Throwable t) {
            super(t);
        }

    }

}
