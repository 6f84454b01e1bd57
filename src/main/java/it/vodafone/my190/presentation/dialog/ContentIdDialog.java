/*
 * Shows a title and HTML content fetched by id from a content service in a WebView, with a
 * progress view visible until the answer arrives. newInstance puts the id, title and button label
 * into the arguments; onCreate injects apiClient and reads them; onCreateView starts the request
 * and wires the OK button. On success the asynchronous callback replaces the title and the page. A
 * failed response, an empty result or an error shows a default HTML message instead.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.content.ContentService;
import it.vodafone.my190.model.net.content.model.ContentResponse;

import javax.inject.Inject;

import okhttp3.Headers;

/**
 * A dialog showing remote content in a web view, with an OK button dismissing it.
 */
public class ContentIdDialog extends BaseDialog {
    /**
     * Filled by ComponentHolder's inject in onCreate, or by ContentIdDialogInjector. loadContent
     * needs it, so it must be set before onCreateView runs.
     */
    @Inject ApiClient apiClient;
    private String contentId;
    private String okButtonText;

    public static ContentIdDialog newInstance(String contentId, String title, String okButtonText) {
        ContentIdDialog instance = new ContentIdDialog();
        Bundle args = new Bundle();
        args.putString("KEY_CONTENT_ID", contentId);
        args.putString("TITLE", title);
        args.putString("OK_BUTTON", okButtonText);

        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first because loadContent, called from onCreateView, uses apiClient.
        ComponentHolder.getInstance().inject(this);

        // The arguments are not null-checked, so the dialog must be created through newInstance.
        Bundle args = getArguments();
        title = args.getString("TITLE");

        contentId = args.getString("KEY_CONTENT_ID");

        // On a new instance okButtonText is still null, so this reads the OK_BUTTON argument. The
        // default OK text is taken only when the field already holds text.
        if (TextUtils.isEmpty(okButtonText)) {
            okButtonText = getArguments().getString("OK_BUTTON");
        } else {
            okButtonText = getText(R.string.default_dialog_ok_btn).toString();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_id_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WebView webView = view.findViewById(R.id.webview);
        View progressView = view.findViewById(R.id.progress);

        // With an empty or missing id no request is sent and the progress view stays as the layout
        // shows it.
        if (!TextUtils.isEmpty(contentId)) {
            loadContent(webView, progressView, contentId);
        }

        titleView.setText(title);
        okButton.setText(okButtonText);
        // Dismisses before notifying the listener.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });

        return view;
    }

    private void loadContent(WebView webView, View progressView, String contentId) {
        // Creates the service from the injected client and enqueues the fetch. The callbacks run
        // later and close over webView and progressView.
        ContentService contentService = apiClient.create(ContentService.class);

        apiClient.request(contentService.fetchContent(contentId))
            .enqueue(new ApiCallback() {
                @Override
                public void onFailedResponse(BaseResponse response, Headers headers) {
                    showDefaultContent((ContentResponse)response, headers);
                }

                @Override
                public void onSuccessResponse(BaseResponse response, Headers headers) {
                    showContent((ContentResponse)response, headers);
                }

                // A response with a result puts its description in the title and its long
                // description, as UTF-8 HTML, in the web view, then swaps the progress view for
                // the web view. A null result falls back to the default content.
                void showContent(ContentResponse response, Headers headers) {
                    if (response.getResult() != null) {
                        titleView.setText(response.getResult().getDescription());
                        webView.loadData(response.getResult().getLongDescription(), "text/html; charset=utf-8", "UTF-8");
                        progressView.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        showDefaultContent(response, headers);
                    }
                }

                void showDefaultContent(ContentResponse response, Headers headers) {
                    // A dialog closed before the answer came has no resources to read and nothing to show.
                    if (!isAdded()) return;
                    webView.loadData("<p>" + getString(R.string.default_dialog_content) + "</p>",
                        "text/html; charset=utf-8", "UTF-8");
                    progressView.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Throwable e) {
                    // Shows the same default page as showDefaultContent, used when the request
                    // itself fails with an exception.
                    if (!isAdded()) return;
                    webView.loadData("<p>" + getString(R.string.default_dialog_content) + "</p>",
                        "text/html; charset=utf-8", "UTF-8");
                    progressView.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                }
            });
    }
}
