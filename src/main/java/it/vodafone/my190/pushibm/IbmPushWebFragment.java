/*
 * Shows one inbox message's rich HTML in a WebView and sends its link clicks to outside apps.
 * newInstance stores a campaign code in the arguments, and onCreate finds the matching message in
 * InboxMessageStore. On the first opening of an unread message, onCreate marks it read through the
 * presenter and the reporting calls, then extracts the HTML and records a tracking event.
 * onCreateView configures the WebView, loads that HTML and reports the view. An actionid: link is
 * resolved through the message's actions JSON, its placeholders are filled from message
 * properties, and the result opens with ACTION_VIEW.
 */
package it.vodafone.my190.pushibm;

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

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.presentation.base.PresenterFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import push.inbox.client.api.RequestParams;
import push.inbox.client.api.InboxMessageStore;
import push.inbox.client.api.InboxUtils;
import it.vodafone.my190.pushnotification.pushibm.view.IBMPushView;

public class IbmPushWebFragment extends PresenterFragment<IBMPushPresenter> implements IBMPushView {

    private WebView webView;
    /**
     * HTML from messageDetails.richContent, or null when it is missing; set in onCreate and read
     * in onCreateView, so onCreate must run first.
     */
    private String richContent;
    /**
     * Message matched in onCreate; every reporting call and the action and placeholder lookups on
     * link clicks use it.
     */
    private RequestParams inboxMessage;

    /**
     * The argument key is inboxMessageId but holds the campaign code, which onCreate matches with
     * PushMessageHelper.filterByCampaign.
     */
    public static IbmPushWebFragment newInstance(String campaingCode) {
        IbmPushWebFragment fragment = new IbmPushWebFragment();
        Bundle arguments = new Bundle();
        arguments.putString("inboxMessageId", campaingCode);
        fragment.setArguments(arguments);

        return fragment;
    }

    public IbmPushWebFragment() {
        this.presenter = new IBMPushPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String inboxMessageID = getArguments().getString("inboxMessageId");
        inboxMessage = PushMessageHelper.filterByCampaign(InboxMessageStore.getInstance().getMessages(), inboxMessageID);

        if (inboxMessage != null) {
            // The message is set read locally before presenter.updateMessage and the read reports
            // run, so reopening an already read message skips this block.
            if (!inboxMessage.isRead()) {
                inboxMessage.setRead(true);
                presenter.updateMessage(inboxMessage);

                PushMessageHelper.reportReceived(inboxMessage);
                dispatchMessage(inboxMessage);
            }

            richContent = onShake();
        }

        // Attributes are read by name with InboxUtils.getAttribute and sent to the push tracking
        // call on every onCreate, whether or not the message was read before.
        final String keycode = InboxUtils.getAttribute(inboxMessage, "keycode");
        final String templateId = InboxUtils.getAttribute(inboxMessage, "template_id");
        final String campaignCode = InboxUtils.getAttribute(inboxMessage, "campaign_code");
        AnalyticsTracker.getInstance().trackPushNotification(keycode, templateId, campaignCode);
    }

    /**
     * Chooses the read call from the campaign source: an empty source uses markRead, "RTM" in any
     * letter case uses markRtmRead, and any other value uses markCvmRead.
     */
    private void dispatchMessage(RequestParams message) {
        if (null != message) {
            final String campaignSource = PushMessageHelper.getCampaignSource(message);
            if (TextUtils.isEmpty(campaignSource)) {
                presenter.markRead(message);
            } else if (campaignSource.equalsIgnoreCase("RTM")) {
                presenter.markRtmRead(message);
            } else {
                presenter.markCvmRead(message);
            }
        }
    }

    /**
     * Returns messageDetails.richContent from the content JSON; a missing key or non-string value
     * throws inside the try and yields null, so nothing is loaded.
     */
    private String onShake() {
        String html = null;

        try {
            html = inboxMessage.getContent().get("messageDetails")
                    .getAsJsonObject().get("richContent").getAsString();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return html;
    }

    @Override
    protected String getScreenTag() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ibm_webview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        webView = (WebView) v.findViewById(R.id.htmlwebview);

        // enable JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        // File access and universal file URL access are off; content access, network loads and
        // network images stay on, and script may open windows without a user gesture.
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {
                                     public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                     }

                                     public void onPageFinished(WebView view, String url) {
                                     }

                                     public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                     }

                                     // Cancelling means a page with a certificate error does not
                                     // load.
                                     public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                         handler.cancel();
                                     }

                                     // Every non-empty URL is sent to an outside app and true is
                                     // always returned, so the WebView itself never navigates.
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         if (!TextUtils.isEmpty(url)) {

                                             // The prefix match ignores case; for example,
                                             // "ActionID:a1" gives the id "a1", because the prefix
                                             // length is the same in either case.
                                             if (url.toLowerCase().startsWith("actionid:".toLowerCase())) {
                                                 String actionId = url.substring("actionid:".length());
                                                 Map<String, String> action = getActionMap(actionId);
                                                 if (action != null) {
                                                     // The action's value replaces the URL and is
                                                     // reported before placeholders are filled; if the
                                                     // action lookup returned null, the raw actionid: URL
                                                     // is opened unchanged.
                                                     url = action.get("value");

                                                     PushMessageHelper.reportActionWithValue(inboxMessage, url);

                                                     if (!TextUtils.isEmpty(url)) {
                                                         try {
                                                             url = replacePlaceholders(url, inboxMessage);
                                                         } catch (UnsupportedEncodingException e) {
                                                             e.printStackTrace();
                                                         }
                                                     }
                                                 }
                                             }
                                             // Failures in building or starting the intent, such
                                             // as no app to handle it, are caught and printed, and
                                             // the click still counts as handled.
                                             try {
                                                 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                 getActivity().startActivity(browserIntent);
                                             } catch (Throwable e) {
                                                 e.printStackTrace();
                                             }
                                         }

                                         return true;
                                     }
                                 }
        );

        // Loads only when onCreate found HTML; the fixed base URL gives the page an origin for
        // relative links.
        if (richContent != null) {
            webView.loadDataWithBaseURL("http://www.pages06.net", richContent, "text/html", "UTF-8", null);

            {
                try {
                    // Custom analytics event is logged on each view creation that loads content;
                    // any failure is printed and ignored.
                    com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("IMC push template opened");
                    com.crashlytics.android.answers.Answers.getInstance().logCustom(event);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // Reported on every view creation, even when no content was loaded.
        PushMessageHelper.reportAction(inboxMessage);

        return v;
    }

    /**
     * Looks up actions[actionId] in the message content and flattens it to strings; a missing key
     * or non-object value yields null.
     */
    private Map<String, String> getActionMap(String actionId) {
        Map<String, String> map = null;

        try {
            map = jsonToMap(inboxMessage.getContent().get("actions").getAsJsonObject().get(actionId).getAsJsonObject());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return map;
    }

    /**
     * Copies each top-level entry with getAsString, keeping the JsonObject order; for example,
     * {"value":"x","type":"url"} gives two entries. A null or empty object returns null. If a
     * value is not a primitive, the throw is caught and the entries copied so far are returned.
     */
    public static Map<String, String> jsonToMap(JsonObject jsonObject) {
        Map<String, String> map = null;

        try {
            if (jsonObject != null) {
                Set<Map.Entry<String, JsonElement>> set = jsonObject.entrySet();

                if (set != null && set.size() > 0) {
                    map = new HashMap<>();

                    for (Map.Entry<String, JsonElement> entry : set) {
                        JsonElement value = entry.getValue();
                        map.put(entry.getKey(), value.getAsString());
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return map;
    }

    // ${key} becomes the URL-encoded value, #{key} becomes the URL-encoded "key=value" pair.
    private static String replacePlaceholders(String url, RequestParams inboxMessage) throws UnsupportedEncodingException {
        // Each distinct name is replaced everywhere, quoted so that regex characters in it match
        // literally; for example, ${id} with the value "a b" becomes "a+b", and #{id} becomes
        // "id%3Da+b".
        final Set<String> variableMatches = findMatches(url, "\\$\\{(.*?)\\}");
        if (InboxUtils.isNotEmpty(variableMatches)) {
            for (final String match : variableMatches) {
                final String propertyValue = PushMessageHelper.getPropertyValue(inboxMessage, match);
                if (!TextUtils.isEmpty(propertyValue)) {
                    // URL-encoded text holds no $ or backslash, so replaceAll inserts it
                    // literally.
                    url = url.replaceAll("\\$\\{" + Pattern.quote(match) + "\\}", URLEncoder.encode(propertyValue, "UTF-8"));
                } else {
                    url = url.replaceAll("\\$\\{" + Pattern.quote(match) + "\\}", "");
                }
            }
        }

        final Set<String> propertyMatches = findMatches(url, "\\#\\{(.*?)\\}");
        if (InboxUtils.isNotEmpty(propertyMatches)) {
            for (final String match : propertyMatches) {
                final String propertyValue = PushMessageHelper.resolveProperty(inboxMessage, match, false);
                if (!TextUtils.isEmpty(propertyValue)) {
                    url = url.replaceAll("\\#\\{" + Pattern.quote(match) + "\\}", URLEncoder.encode(match + "=" + propertyValue, "UTF-8"));
                } else {
                    // An empty value still leaves "key%3D" in place of #{key}, while an empty ${}
                    // value erases its placeholder.
                    url = url.replaceAll("\\#\\{" + Pattern.quote(match) + "\\}", URLEncoder.encode(match + "=", "UTF-8"));
                }
            }
        }

        return url;
    }

    /**
     * Gathers the chosen capture group of every match into a set, so a placeholder repeated in the
     * text is returned once; the lazy .*? stops at the first closing brace.
     */
    private static Set<String> findMatches(final String text, final String pattern, final int group) {
        final Set<String> matches = new HashSet<>();
        final Matcher m = Pattern.compile(pattern).matcher(text);

        while (m.find()) {
            matches.add(m.group(group));
        }

        return matches;
    }

    private static Set<String> findMatches(final String text, final String pattern) {
        return findMatches(text, pattern, 1);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSectionName() {
        return null;
    }
}
