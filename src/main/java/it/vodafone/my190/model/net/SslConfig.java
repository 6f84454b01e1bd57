/*
 * Builds an SSLSocketFactory that pins server certificates to a keystore bundled as a raw
 * resource. Its trust manager first runs the standard path check against that keystore and then
 * requires one certificate of the presented chain to equal an entry in it. Any failure while
 * loading returns null, and ApiClient then keeps OkHttp's default TLS setup; during a handshake
 * any failure becomes a CertificateException that rejects the connection.
 */
package it.vodafone.my190.model.net;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslConfig {

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            // BKS is the Bouncy Castle keystore format that Android reads.
            final KeyStore keystore = KeyStore.getInstance("BKS");
            final InputStream in;
            // The app ships one pinning keystore (also used by the current network stack).
            in = MyVodafoneApplication.getInstance().getResources().openRawResource(R.raw.aws_networking);
            // The finally block closes the resource stream even when load fails on a wrong
            // password or a corrupt file.
            try {
                keystore.load(in, "<keystore-password>".toCharArray());
            } finally {
                in.close();
            }

            SSLContext sslContext = SSLContext.getInstance("SSL");
            // No key managers are given, so no client certificate is offered; a null SecureRandom
            // uses the default source.
            sslContext.init(null, new TrustManager[]{createTrustManager(keystore)}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    // Accepts a server chain only if it validates against the bundled keystore and one of its
    // certificates is contained in that keystore
    private static TrustManager createTrustManager(final KeyStore keyStore) {
        // Stays null if the X.509 CertificateFactory or the keystore trust manager cannot be created.
        TrustManager trustManager = null;
        try {
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Takes the first trust manager of a factory initialised with the bundled keystore, so
            // the standard check below only trusts anchors from it.
            final X509TrustManager keyStoreTrustManager =
                    (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] xcertificates,
                                               String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] xcertificates,
                                               String authType) throws CertificateException {
                    try {
                        keyStoreTrustManager.checkServerTrusted(xcertificates, authType);
                        CertPath certPath = certificateFactory
                                .generateCertPath(Arrays.asList(xcertificates));
                        List<? extends Certificate> certificates = certPath.getCertificates();
                        // Example: for a chain [leaf, intermediate] where the keystore holds the
                        // intermediate, the leaf matches nothing, the intermediate matches and the
                        // handshake proceeds; if nothing matches, the loop ends and the exception
                        // below is thrown.
                        for (Certificate certificate : certificates) {
                            Enumeration<String> enumeration = keyStore.aliases();
                            while (enumeration.hasMoreElements()) {
                                String alias = enumeration.nextElement();
                                X509Certificate ca = (X509Certificate) keyStore.getCertificate(alias);
                                if (ca.equals(certificate)) {
                                    return;
                                }
                            }
                        }
                        throw new CertificateException();
                    } catch (Throwable t) {
                        throw new CertificateException();
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return trustManager;
    }
}
