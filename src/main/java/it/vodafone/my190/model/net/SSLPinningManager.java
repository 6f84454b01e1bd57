/*
 * Configures an OkHttpClient.Builder with an SSL socket factory and trust manager built from a
 * password-protected BKS keystore stored as an Android raw resource. applyPinning loads the
 * keystore, makes trust managers from it or, when bypass is true, from the platform default trust
 * store, builds an SSLContext over them and sets both on the builder. The private helpers log
 * checked exceptions and return null or partial results rather than throwing, so failures surface
 * later in applyPinning.
 */
package it.vodafone.my190.model.net;

import android.content.Context;

import it.vodafone.common.MyVFLog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class SSLPinningManager {

    private static final String TAG = SSLPinningManager.class.getSimpleName();
    /**
     * The application context is kept so the manager does not hold on to the caller's own
     * component.
     */
    private final Context context;
    private final int rawResourceId;
    private final String password;

    public SSLPinningManager(Context context, int rawResourceId, String password) {
        this.context = context.getApplicationContext();
        this.rawResourceId = rawResourceId;
        this.password = password;
    }

    private KeyStore loadKeyStore() {
        KeyStore keyStore = null;
        InputStream is = null;
        try {
            keyStore = KeyStore.getInstance("BKS");
            is = context.getResources().openRawResource(rawResourceId);
            // password must be non-null; a null one throws NullPointerException, which the catch
            // does not cover, though finally still closes the stream.
            keyStore.load(is, password.toCharArray());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            // If getInstance failed the result is null; if load failed the unloaded KeyStore
            // object is still returned.
            MyVFLog.w(TAG, e.getMessage(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    MyVFLog.w(TAG, e.getMessage(), e);
                }
            }
        }
        return keyStore;
    }

    private SSLContext createSslContext(TrustManager[] trustManagers) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            MyVFLog.w(TAG, e.getMessage(), e);
        }
        try {
            if (sslContext != null) {
                // A null trust manager array makes init search the installed providers for default
                // trust managers.
                sslContext.init(null, trustManagers, null);
            }
        } catch (KeyManagementException e) {
            MyVFLog.w(TAG, e.getMessage(), e);
        }
        return sslContext;
    }

    private TrustManager[] createTrustManagers(KeyStore keyStore) {
        TrustManager[] trustManagers = null;
        try {
            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(defaultAlgorithm);
            // With the resource keystore, only the certificates it holds act as trust anchors.
            tmf.init(keyStore);
            trustManagers = tmf.getTrustManagers();
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            MyVFLog.w(TAG, e.getMessage(), e);
        }
        return trustManagers;
    }

    private TrustManager[] createTrustAllManagers() {
        // Create trust managers that validate certificate chains against the platform's default trust store
        return createTrustManagers(null);
    }

    private X509TrustManager extractX509TrustManager(TrustManager[] trustManagers) {
        // Exactly one X509TrustManager is required; the null array a failed factory returns
        // triggers IllegalStateException here.
        if (trustManagers == null || trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Wrong trust manager: " + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    public OkHttpClient.Builder applyPinning(OkHttpClient.Builder builder, boolean bypass) {
        KeyStore keyStore = loadKeyStore();
        TrustManager[] trustManagers;
        if (bypass) {
            trustManagers = createTrustAllManagers();
        } else {
            trustManagers = createTrustManagers(keyStore);
        }
        // The socket factory and the X509TrustManager given to OkHttp come from the same trust
        // managers, so the two stay consistent.
        SSLContext sslContext = createSslContext(trustManagers);
        X509TrustManager x509TrustManager = extractX509TrustManager(trustManagers);
        SSLSocketFactory ssf = sslContext.getSocketFactory();
        builder.sslSocketFactory(ssf, x509TrustManager);
        return builder;
    }

}
