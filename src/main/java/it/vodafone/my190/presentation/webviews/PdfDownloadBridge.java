/*
 * Lets page JavaScript request a PDF download. Each call is published on downloadEvents as a (url,
 * invoice, custCode) triple for an observer to act on.
 */
package it.vodafone.my190.presentation.webviews;

import android.webkit.JavascriptInterface;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.Triple;
import it.vodafone.my190.events.SingleLiveEvent;

public class PdfDownloadBridge {
    private static final String TAG = PdfDownloadBridge.class.getCanonicalName();

    public final SingleLiveEvent<Triple<String, String, String>> downloadEvents = new SingleLiveEvent<>();

    @JavascriptInterface
    public void downloadPdf(String url , String invoice, String custCode){
        Logger2.info(TAG,"downloadPdf called with: url = [" + url + "], invoice = [" + invoice + ", custCode = [" + custCode + "]");
        // The values are forwarded exactly as the page passed them, with no null checks.
        downloadEvents.postValue(new Triple<String, String, String>(url,invoice,custCode));
    }

}
