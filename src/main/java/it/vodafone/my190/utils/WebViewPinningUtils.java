/*
 * Reports whether the certificate carried by an SSL error matches one of the certificates bundled
 * with the app. isPinnedCertificate first checks the URL with shouldPinCertificate, then rebuilds
 * the error's certificate from the bytes SslCertificate.saveState stores. It then loads a BKS
 * keystore from a raw resource and compares that certificate with every entry. Failures are
 * logged, not thrown.
 */
package it.vodafone.my190.utils;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class WebViewPinningUtils {


  private final Context context;

  private static final String TAG = "WebViewPinningUtils";

  public WebViewPinningUtils(Context context){
    this.context = context;
  }

  public boolean isPinnedCertificate(String url, SslError sslError) {
    // Only a match sets res to true; any other path returns false unless a match was found before
    // a failure.
    boolean res = false;
    try {
      if (UrlUtilsKt.shouldPinCertificate(url)) {
        Bundle bundle = SslCertificate.saveState(sslError.getCertificate());
        if (bundle != null) {
          // These are the encoded certificate bytes saveState stored under this key; a missing
          // bundle or entry leaves the result false.
          byte[] bytes = bundle.getByteArray("x509-certificate");
          if (bytes != null) {
            InputStream cert = null;
            try {
              CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
              X509Certificate x509Certificate = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(bytes));

              KeyStore keyStore = KeyStore.getInstance("BKS");
              cert = this.context.getResources().openRawResource(R.raw.aws_networking);
              keyStore.load(cert, "KEYSTORE_PASSWORD".toCharArray());
              cert.close();

              Enumeration<String> enumeration = keyStore.aliases();
              // All aliases are scanned even after a match; equals on certificates compares their
              // encoded forms.
              while (enumeration.hasMoreElements()) {
                String next = enumeration.nextElement();
                Certificate cer = keyStore.getCertificate(next);
                X509Certificate x509Certificate1 = (X509Certificate) cer;
                if (x509Certificate1.equals(x509Certificate)) {
                  res = true;
                }
              }

            } catch (Exception e) {
              MyVFLog.w(TAG, e.getMessage(), e);
            } finally {
              if (cert != null) {
                try {
                  cert.close();
                } catch (IOException ioe) {
                  MyVFLog.w(TAG, ioe.getMessage(), ioe);
                }
              }
            }
          }
        }
      }
    } catch (Throwable e) {
      MyVFLog.w(TAG, e.getMessage(), e);
    }
    return res;
  }

}
