/*
 * Hosts the dialog's page in a WebViewHybridFragment and adds two features that depend on
 * permissions. A JavaScript bridge emits download triples of address, id and type, and each one
 * passes a storage permission check under request code 201 before DownloadFileService fetches it
 * with the page's cookies. When the page asks for audio capture, the request is kept in a field
 * and answered after a RECORD_AUDIO check under code 200. onRequestPermissionsResult sends both
 * codes to their handlers, and pages load with session headers only when UrlUtils accepts the URL.
 */
package it.vodafone.my190.ui.cortana;

import android.Manifest;
import androidx.lifecycle.Observer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvozo.util.PermissionUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.Triple;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.model.net.DownloadFileService;
import it.vodafone.my190.model.network.UrlUtils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.webviews.PdfDownloadBridge;
import it.vodafone.my190.presentation.webviews.WebViewHybridFragment;

import java.util.HashMap;
import java.util.Map;

public class CortanaWebFragment extends WebViewHybridFragment {


    private static final String TAG = CortanaWebFragment.class.getCanonicalName();

    /**
     * Holds the page's latest media request. The chrome client writes it and
     * handleContactsPermission answers it later; each new request replaces the previous one.
     */
    private PermissionRequest pendingPermissionRequest;

    private PdfDownloadBridge bridge;

    public static CortanaWebFragment newInstance(String url) {

        return newInstanceWithMargin(url, true);
    }

    /**
     * Stores the URL, the addMargin flag under ARG_REMOVE_MARGIN and a false HAS_BRIDGE flag.
     * newInstance always passes true for the flag.
     */
    public static CortanaWebFragment newInstanceWithMargin(String url, boolean addMargin) {

        Bundle args = new Bundle();

        CortanaWebFragment fragment = new CortanaWebFragment();

        args.putString("ARG_URL", url);
        args.putBoolean("ARG_REMOVE_MARGIN", addMargin);
        args.putBoolean("HAS_BRIDGE", false);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bridge has to exist before onCreateView, which registers it with the WebView and
        // observes its events.
        bridge = new PdfDownloadBridge();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        webView.addJavascriptInterface(bridge, "TobiBridgeJS");
        // Because this fragment is the lifecycle owner, callbacks stop once it is destroyed. A
        // null value is ignored. The download starts at once when requestPermissions returns
        // false, and waits for the code 201 result when it returns true.
        bridge.downloadEvents.observe(this, new Observer<Triple<String, String, String>>() {
            @Override
            public void onChanged(Triple<String, String, String> _track) {
                if (_track != null) {
                    if (!PermissionUtils.requestPermissions(CortanaWebFragment.this, 201, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        downloadPdf(_track.first, _track.second, _track.third);
                    }
                }
            }
        });
        return view;
    }

    @Override
    protected void configureWebView(WebView webView) {
        super.configureWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onPermissionRequest(PermissionRequest request) {

                pendingPermissionRequest = request;

                // getResources exists only from API 21, so on older versions the request is left
                // unanswered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String[] requestedResources = pendingPermissionRequest.getResources();
                    // The loop stops at the first audio capture entry. A request without that
                    // entry gets neither a grant nor a denial here.
                    for (String r : requestedResources) {
                        if (r.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                            // Only audio capture leads to a RECORD_AUDIO check; when that check
                            // returns false audio capture alone is granted at once, otherwise
                            // the answer waits for the result under code 200.
                            if (!PermissionUtils.requestPermissions(CortanaWebFragment.this, 200, Manifest.permission.RECORD_AUDIO)) {

                                pendingPermissionRequest.grant(new String[] { PermissionRequest.RESOURCE_AUDIO_CAPTURE });
                            }

                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils reduces the raw results to one int, which the handlers read as 0, -1 or
        // Integer.MIN_VALUE. Request codes other than 200 and 201 are ignored.
        int result = PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults);
        switch (requestCode) {
            case 200:
                handleContactsPermission(result);
                break;

            case 201:
                handleGalleryPermission(result);
                break;
        }
    }

    private void handleGalleryPermission(int result) {
        switch (result) {
            // permission granted
            case 0:
                // downloadEvents still holds the last triple, so the download that triggered the
                // prompt resumes with its own address, id and type.
                Triple<String, String, String> _tripla = bridge.downloadEvents.getValue();
                if (_tripla != null) {
                    downloadPdf(_tripla.first, _tripla.second, _tripla.third);
                }
                break;
            // Integer.MIN_VALUE shows an explanation dialog with no click listener; any other
            // nonzero result, such as -1, does nothing.
            case Integer.MIN_VALUE:
                DialogFactory.createStringResDialog(
                        R.string.tobi_bridge_js_download_popup_denied_title,
                        R.string.tobi_bridge_js_download_popup_denied_message,
                        R.string.tobi_bridge_js_download_popup_denied_ok,
                        R.string.tobi_bridge_js_download_popup_denied_ko,
                        null
                ).show(getFragmentManager(), "SystemSettingsAppDialog");

                break;

        }

    }

    /**
     * Answers the stored page request: result 0 grants audio capture only, -1 or Integer.MIN_VALUE
     * denies it, any other result leaves it unanswered.
     */
    private void handleContactsPermission(int result) {
        switch (result) {
            // permission granted
            case 0:
                // The null check covers a result that arrives when no page request is stored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pendingPermissionRequest != null) {
                    pendingPermissionRequest.grant(new String[] { PermissionRequest.RESOURCE_AUDIO_CAPTURE });
                }
                break;
            case -1:
            case Integer.MIN_VALUE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pendingPermissionRequest != null) {
                    pendingPermissionRequest.deny();
                }
                break;

        }
    }



    @Override
    protected String getScreenTag( ) {
        return getString(R.string.cortana_fragment_title);
    }



    @Override
    protected void loadUrlWithCookies(WebView webView, String url) {
        // The headers carry the session phone and token from SessionInfo, an environment header,
        // and the installation id only when that id is non-empty.
        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("X-Bwb-SessionId", SessionInfo.getInstance().getPhone());
        customHeaders.put("X-Auth-Token", SessionInfo.getInstance().getToken());
        customHeaders.put("x-bwb-environment", "");
        String installationId = AppPreferences.getInstance().getInstallationId();
        if (!TextUtils.isEmpty(installationId)) {
            customHeaders.put("X-Bwb-InstallationId", installationId);
        }
        // When both UrlUtils checks reject the URL, nothing is loaded, so neither the page request
        // nor the headers go out.
        if (UrlUtils.isTrustedUrl(url) || UrlUtils.isTrustedServiceUrl(url)) {
            webView.loadUrl(url, customHeaders);
        }
    }

    private void downloadPdf(String address, String id, String type) {
        // All three values must be non-empty; otherwise the call does nothing and logs nothing.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {

            // The cookies that CookieManager holds for the address are passed to
            // DownloadFileService together with the address, id and type.
            String cookies = CookieManager.getInstance().getCookie(address);
            Logger2.info(TAG, "downloadPdf called with: url = [" + address + "], invoice = [" + id + ", custCode = [" + type + "]");
            DownloadFileService.start(MyVodafoneApplication.getInstance(), address, id, type, cookies);
        }
    }
}
