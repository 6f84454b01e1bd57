/*
 * Shows a web page in a hybrid fragment and connects the page's microphone requests to Android
 * runtime permissions. newInstance packs the url, the margin flag and an optional deep-link type
 * into the arguments Bundle. The web view loads a url only when UrlUtilsKt.isAllowedUrl accepts
 * it, and its chrome client passes load progress on to updateProgress. When the page asks for
 * audio capture, the request is kept in pendingRequest. It is answered either at once or, after
 * the system dialog, by onRequestPermissionsResult with request code 200, which hands the helper's
 * result to handlePermissionResult.
 */
package it.vodafone.my190.tobi;

import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.hybrid.HybridFragment;
import it.vodafone.my190.utils.AndroidPermissionsUtilsKt;
import it.vodafone.my190.utils.UrlUtilsKt;

//~--- classes ----------------------------------------------------------------

public class TobiHybridFragment extends HybridFragment {
    private static final String TAG = "TobiHybridFragment";
    /**
     * Latest page permission request. Each onPermissionRequest call overwrites it, and
     * handlePermissionResult answers whichever request is stored when the result arrives.
     */
    private PermissionRequest   pendingRequest;

    // ~--- methods --------------------------------------------------------------

    public static TobiHybridFragment newInstance(String url, DeepLink deepLink) {
        // Defaults removeMargin to true.
        return newInstance(url, deepLink, true);
    }

    public static TobiHybridFragment newInstance(String url, DeepLink deepLink, boolean removeMargin) {
        MyVFLog.log(TAG, "newInstance() called with: url = [" + url + "], removeMargin = [" + removeMargin + "]");
        Bundle            args     = new Bundle();
        TobiHybridFragment instance = new TobiHybridFragment();

        args.putString("ARG_URL", url);
        args.putBoolean("ARG_REMOVE_MARGIN", removeMargin);

        // With a null deepLink the Bundle carries no ARGS_NATIVE_ID entry.
        if (deepLink != null) {
            args.putInt("ARGS_NATIVE_ID", deepLink.getLinkType());
        }
        instance.setArguments(args);

        return instance;
    }

    // ~--- get methods ----------------------------------------------------------

    @Override
    public String getTrackingCategory() {
        return "TOBi";
    }

    @Override
    public String getTrackingAction() {
        return "TOBi:Open";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tobi_fragment_title);
    }

    // ~--- methods --------------------------------------------------------------

    @Override
    protected void loadUrlOptionallyDecoded(WebView webView, String url, boolean decode) {
        // A url rejected by isAllowedUrl is not loaded at all, and the web view keeps its current
        // page.
        if (UrlUtilsKt.isAllowedUrl(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setupWebViewClients(WebView webView) {
        webView.setWebViewClient(createWebViewClient(true));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                updateProgress(progress);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                pendingRequest = request;

                // A request that lists no audio capture resource is neither granted nor denied
                // here.
                String[] permissions = pendingRequest.getResources();

                for (String permission : permissions) {
                    if (permission.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        // Request code 200 must match the case in onRequestPermissionsResult, or
                        // the result never reaches handlePermissionResult.
                        boolean permissionNeeded = AndroidPermissionsUtilsKt.requestFragmentPermissions(
                                TobiHybridFragment.this, 200, android.Manifest.permission.RECORD_AUDIO);

                        // On false the request is granted at once with audio capture only;
                        // otherwise the answer waits for the permission result.
                        if (!permissionNeeded) {
                            pendingRequest.grant(new String[] { PermissionRequest.RESOURCE_AUDIO_CAPTURE });
                        }

                        // Stops at the first audio capture entry, so one page request triggers at
                        // most one permission prompt.
                        break;
                    }
                }
            }
        });
    }

    /**
     * 0 grants audio capture only, and -1 and Integer.MIN_VALUE deny. Any other value leaves the
     * pending request unanswered.
     */
    private void handlePermissionResult(int result) {
        // There is nothing to answer when no page request has been stored yet.
        if (pendingRequest == null) {
            return;
        }
        switch (result) {
        case -1 :
            pendingRequest.deny();

            break;
        case 0 :
            pendingRequest.grant(new String[] { PermissionRequest.RESOURCE_AUDIO_CAPTURE });

            break;
        case Integer.MIN_VALUE :
            pendingRequest.deny();

            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper turns permissions and grantResults into a single code before the request code
        // is checked; for any code other than 200 that result is dropped.
        int permissionResult = AndroidPermissionsUtilsKt.checkFragmentPermissionResult(this, permissions, grantResults);

        switch (requestCode) {
        case 200 :
            handlePermissionResult(permissionResult);

            break;
        }
    }
}
