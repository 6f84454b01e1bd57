/*
 * Fragment that shows one inbox message's rich HTML in a WebView and routes taps on its links.
 * onCreate looks the message up by the "inboxMessageId" argument in InboxDataModel. If the message
 * is unread, onCreate marks it read, reports this, and dispatches it by campaign source. onCreate
 * then pulls out the HTML and sends tracking data. onCreateView sets up the WebView and loads that
 * HTML. shouldOverrideUrlLoading turns "actionid:" links into the message's configured action
 * value, fills its placeholders, and opens every non-empty URL in an external ACTION_VIEW activity
 * instead of the WebView.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.R;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.Utils;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMPushPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

@AndroidEntryPoint
public class IBMWebviewFragment extends Hilt_IBMWebviewFragment
        implements IBMPushPayload, IBMPushView {

    private static final String TAG = "IBMWebviewFragment";
    private WebView webView;
    /**
     * Set in onCreate; stays null when no message matches the id, and later steps receive that
     * null.
     */
    private InboxMessage inboxMessage;
    /**
     * HTML from content.messageDetails.richContent; null when the path is missing, and then
     * nothing is loaded.
     */
    private String richContent;

    @Inject
    IBMPushPresenter presenter;
    @Inject
    IBMUtils ibmUtils;

    public IBMWebviewFragment() {
    }

    /**
     * The id is the only argument; the message itself is looked up again in onCreate from the
     * shared InboxDataModel.
     */
    public static IBMWebviewFragment newInstance(String id) {
        IBMWebviewFragment fragment = new IBMWebviewFragment();
        Bundle args = new Bundle();
        args.putString("inboxMessageId", id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String inbox_message_id = getArguments().getString("inboxMessageId");
        // Looks the message up in the in-memory InboxDataModel singleton, so the message must
        // already be loaded there.
        inboxMessage = IBMUtils.findMessage(InboxDataModel.getInstance().getMessages(), inbox_message_id);
        if (inboxMessage != null) {
            // Only an unread message is marked, reported and dispatched. Reopening a message that
            // is already read skips this block.
            if (!inboxMessage.getIsRead()) {
                // Set locally before the report so the shared copy in InboxDataModel shows as read
                // at once.
                inboxMessage.setIsRead(true);
                presenter.markNotificationRead(inboxMessage.getInboxMessageId());
                ibmUtils.deleteMessage(inboxMessage);
                dispatchMessage(inboxMessage);
            }
            // Runs for both read and unread messages.
            richContent = extractRichContent();
        }

        String keycode = Utils.getStringValue(inboxMessage, "keycode");
        String templateId = Utils.getStringValue(inboxMessage, "template_id");
        String campaign_code = Utils.getStringValue(inboxMessage, "campaign_code");
        String pnTarget = Utils.getStringValue(inboxMessage, "pn_target");
        String pnLevel = Utils.getStringValue(inboxMessage, "pn_level");
        // True only when both match, ignoring case. For example, pn_target "l" with pn_level "M"
        // gives true, while "L" with "H" gives false.
        boolean localMedium = "L".equalsIgnoreCase(pnTarget) && "M".equalsIgnoreCase(pnLevel);
        // tealiumTracker is not declared in this class.
        tealiumTracker.trackPushNotification(
                keycode,
                templateId,
                campaign_code,
                localMedium);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The layout from the base class must contain R.id.htmlwebview; otherwise webView is null
        // and the next line throws.
        webView = v.findViewById(R.id.htmlwebview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        WebChromeClient wvcc = new WebChromeClient();
        webView.setWebChromeClient(wvcc);
        // File and content access are turned off, while JavaScript and network loads stay on for
        // the rich HTML.
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL falls through to return true and does nothing.
                if (!TextUtils.isEmpty(url)) {
                    // The prefix check ignores case, and the prefix is stripped by its length.
                    if (url.toLowerCase().startsWith("actionid:".toLowerCase())) {
                        // For example, "ActionId:open" becomes "open", the key looked up under
                        // content.actions.
                        String actionId = url.substring("actionid:".length());
                        Map<String, String> actionParams = extractActionParams(actionId);
                        if (actionParams != null) {
                            // Uses the action's "value" entry as the new target. If the action has
                            // no value, url becomes null, and Uri.parse below throws, which the
                            // catch logs.
                            url = actionParams.get("value");
                            // Receives the raw value before placeholders are filled in.
                            ibmUtils.setMessageRemindType(inboxMessage, url);
                            // Replace placeholders params
                            if (!TextUtils.isEmpty(url)) {
                                try {
                                    url = replacePlaceholdersForMessage(url, inboxMessage);
                                } catch (UnsupportedEncodingException e) {
                                    MyVFLog.logMessage(e.getMessage());
                                }
                            }
                        }
                    }

                    // Open external browser component
                    try {
                        // Reached for plain links too, and for "actionid:" links whose action
                        // lookup failed; those keep the "actionid:" text as their URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getActivity().startActivity(intent);
                    } catch (Throwable tr) {
                        MyVFLog.w(TAG, tr.getMessage(), tr);
                    }
                }

                // Always true, so the WebView never navigates itself; every link leaves through
                // the external intent or is dropped.
                return true;
            }
        });

        if (richContent != null) {
            // The fixed base URL lets relative links and resources in the HTML resolve against one
            // origin.
            webView.loadDataWithBaseURL("https://www.operator.example", richContent, "text/html", "UTF-8", null);
        }

        // Called every time the view is created, even when the message was already read.
        ibmUtils.sendMessageRead(inboxMessage);

        return v;
    }

    /**
     * Returns a flat map of the action's fields, or null if content, actions or the action id is
     * missing, or if the action is not a JSON object.
     */
    private Map<String, String> extractActionParams(String actionId) {
        Map<String, String> actionParams = null;
        try {
            JsonObject content = inboxMessage.getContent();
            JsonObject actions = content.get("actions").getAsJsonObject();
            JsonObject clickAction = actions.get(actionId).getAsJsonObject();
            actionParams = toStringMap(clickAction);
        } catch (Throwable e) {
            MyVFLog.w(TAG, e.getMessage(), e);
        }

        return actionParams;
    }

    /**
     * Returns null on any missing key or non-string value instead of throwing.
     */
    private String extractRichContent() {
        String richContent = null;
        try {
            JsonObject content = inboxMessage.getContent();
            JsonObject messageDetails = content.get("messageDetails").getAsJsonObject();
            richContent = messageDetails.get("richContent").getAsString();
        } catch (Throwable e) {
            MyVFLog.w(TAG, e.getMessage(), e);
        }
        return richContent;
    }

    /**
     * Fills two placeholder kinds in turn. ${key} becomes the URL-encoded message value, or
     * nothing. #{key} becomes the URL-encoded "key=value", or "key=" when there is no value. For
     * example, "p?u=${user}&#{mode}" with user "a b" and mode "x" becomes "p?u=a+b&mode%3Dx".
     */
    private String replacePlaceholdersForMessage(String url, InboxMessage inboxMessage1) throws UnsupportedEncodingException {
        // Check for property substitution
        String message = url;
        Set<String> params = findPlaceholders(message, "\\$\\{(.*?)\\}");
        if (Utils.isNotEmpty(params)) {
            for (String key : params) {
                // The ${} pass runs first, so its inserted text is scanned again by the #{} pass
                // below.
                String value = ibmUtils.getMessageValue(inboxMessage1, key);
                if (!TextUtils.isEmpty(value)) {
                    // replaceAll replaces every occurrence of the placeholder, so a key repeated
                    // in the URL is filled everywhere.
                    message = message.replaceAll("\\$\\{" + key + "\\}", URLEncoder.encode(value, "UTF-8"));
                } else {
                    message = message.replaceAll("\\$\\{" + key + "\\}", "");
                }
            }
        }

        // Check for property resolution
        params = findPlaceholders(message, "\\#\\{(.*?)\\}");
        if (Utils.isNotEmpty(params)) {
            for (String key : params) {
                // Resolved with false as the third argument.
                String value = ibmUtils.resolveMessageValue(inboxMessage1, key, false);
                if (!TextUtils.isEmpty(value)) {
                    message = message.replaceAll("\\#\\{" + key + "\\}", URLEncoder.encode(key + "=" + value, "UTF-8"));
                } else {
                    message = message.replaceAll("\\#\\{" + key + "\\}", URLEncoder.encode(key + "=", "UTF-8"));
                }
            }
        }

        return message;
    }


    /**
     * Picks the presenter call from the campaign source. An empty source hides the message, "RTM"
     * in any case deletes it, and any other source marks it read.
     */
    private void dispatchMessage(InboxMessage message) {

        if (message != null) {
            String source = IBMUtils.getCampaignSource(message);
            if (TextUtils.isEmpty(source)) {
                presenter.hideMessage(message);
            } else {
                if (source.equalsIgnoreCase("RTM")) {
                    presenter.deleteMessage(message);
                } else {
                    presenter.readMessage(message);
                }
            }
        }
    }

    private Set<String> findPlaceholders(String textString, String regex) {
        return findPlaceholders(textString, regex, 1);
    }

    /**
     * Collects the chosen group of each match into a set, so repeated keys appear once. The lazy
     * .*? stops at the first "}", so "${a}${b}" yields a and b rather than one long key.
     */
    private Set<String> findPlaceholders(String textString, String regex, int group) {
        Set<String> paramsKeys = new HashSet<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(textString);
        while (matcher.find()) {
            String token = matcher.group(group);
            paramsKeys.add(token);
        }
        return paramsKeys;
    }

    /**
     * Returns null for a null or empty object. If a value has no string form, such as a nested
     * object, getAsString throws and the map built so far is returned partly filled.
     */
    public static Map<String, String> toStringMap(JsonObject jsonObject) {
        Map<String, String> result = null;
        if (jsonObject != null) {
            try {
                Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();// will return members of your object
                if (entries != null && entries.size() > 0) {
                    result = new HashMap<>();

                    for (Map.Entry<String, JsonElement> entry : entries) {
                        JsonElement json = entry.getValue();
                        result.put(entry.getKey(), json.getAsString());
                    }
                }
            } catch (Throwable ex) {
                MyVFLog.w(TAG, ex.getMessage(), ex);
            }
        }

        return result;
    }

    @Override
    public String getTrackingCategory() {
        // No tracking category or action is reported for this screen.
        return null;
    }

    @Override
    public String getTrackingAction() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Layout the base class inflates; it holds the htmlwebview view.
        return R.layout.ibm_webview;
    }

}
