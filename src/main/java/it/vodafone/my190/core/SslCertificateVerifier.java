/*
 * Checks whether a certificate that raised an SSL error matches one of the certificates in a BKS
 * keystore bundled as a raw resource, for app portal or partner URLs only. An empty URL, any other
 * host, an unreadable certificate or any exception gives false.
 */
package it.vodafone.my190.core;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.model.network.UrlUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class SslCertificateVerifier {

    public static boolean isCertificateTrusted(String url, SslError error) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(url)) {
                // Other hosts are rejected before the certificate is read.
                if (!UrlUtils.isAppPortalUrl(url) && !UrlUtils.isPartnerUrl(url)) {
                    return false;
                }
                // The saved bundle holds the certificate's encoded bytes under x509-certificate,
                // and those bytes are parsed back into an X509Certificate for comparison.
                Bundle bundle = SslCertificate.saveState(error.getCertificate());
                if (bundle != null) {
                    byte[] bytes = bundle.getByteArray("x509-certificate");
                    if (bytes != null) {
                        try {
                            X509Certificate mycert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));

                            // The keystore is read from the raw resource again on every call.
                            KeyStore ks = KeyStore.getInstance("BKS");
                            InputStream in = MyVodafoneApplication.getContext().getResources().openRawResource(R.raw.aws_networking);
                            ks.load(in, "KEYSTORE_PASSWORD".toCharArray());
                            in.close();

                            // trusted only if the certificate is one of the bundled ones
                            Enumeration enu = ks.aliases();
                            while(enu.hasMoreElements()) {
                                String alias = (String)enu.nextElement();
                                X509Certificate cert = (X509Certificate) ks.getCertificate(alias);

                                // Certificate equality compares the encoded forms, so only an
                                // identical certificate matches, not one merely issued by a
                                // keystore entry.
                                if (cert.equals(mycert)) {
                                    result = true;
                                }
                            }
                        } catch (Exception e) {
                            // a certificate that cannot be checked is not trusted
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // a certificate that cannot be checked is not trusted
        }

        return result;
    }

}
