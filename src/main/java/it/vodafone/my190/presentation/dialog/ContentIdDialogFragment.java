/*
 * Shows a dialog whose HTML body is fetched by content id. onCreate reads the title, content id
 * and button label that newInstance stored in the arguments. onCreateView starts the request and
 * wires the button, and the request callbacks later fill the web view and may replace the title.
 * The inherited title, titleView, okButton and listener fields are shared between these steps.
 * retrofitWorker is injected in onAttach by the Hilt base class, so it is set before loadContent
 * needs it.
 */
package it.vodafone.my190.presentation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.my190.R;
import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.net.content.ContentJsonService;
import it.vodafone.my190.model.net.content.model.ContentJsonResponse;

import javax.inject.Inject;

import okhttp3.Headers;

@AndroidEntryPoint
public class ContentIdDialogFragment extends Hilt_ContentIdDialogFragment {

    /**
     * Read in onCreate. When it is null or empty, no request is made and the web view keeps the
     * state the layout gives it.
     */
    private String contentId;

    @Inject
    RetrofitWorker retrofitWorker;

    /**
     * Label for the OK button. It falls back to the default OK string when the argument is missing
     * or empty.
     */
    private String okButtonText;

    @Override
    protected int getLayoutResId() {
        return R.layout.content_id_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance or be given an arguments bundle in some other way.
        title = args.getString("TITLE");
        contentId = args.getString("KEY_CONTENT_ID");

        String okButton = args.getString("OK_BUTTON");
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // resource string.
        if (TextUtils.isEmpty(okButton))
            okButtonText = getText(R.string.default_dialog_ok_btn).toString();
        else
            okButtonText = okButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The web view and progress view are passed into loadContent, so the async callbacks can
        // swap their visibility once a response arrives.
        WebView webView = v.findViewById(R.id.webview);
        View progress = v.findViewById(R.id.progress);

        if (!TextUtils.isEmpty(contentId)) {
            loadContent(webView, progress, contentId);
        }

        // Sets the title from the argument for now. A successful response with a result later
        // overwrites it with the content description.
        titleView.setText(title);
        okButton.setText(okButtonText);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();

                if (listener != null)
                    listener.onOk();
            }
        });
        return v;
    }

    /**
     * Builds the service from the injected worker and subscribes to the fetch. Every outcome ends
     * by hiding the progress view and showing the web view.
     */
    private void loadContent(WebView webView, View progress, String contentId) {
        ContentJsonService service = retrofitWorker.createService(ContentJsonService.class);
        retrofitWorker.request(service.fetchContentJson(contentId))
                .subscribe(new RetrofitRequesterObserver<ContentJsonResponse>() {
                    @Override
                    public void onApiError(ContentJsonResponse apiResponse, Headers headers) {
                        // An API error and a transport error both show the same fallback
                        // paragraph, built from the default content string.
                        webView.loadData("<p>" + getString(R.string.default_dialog_content) + "</p>", "text/html; charset=utf-8", "UTF-8");
                        progress.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onApiSuccess(ContentJsonResponse apiResponse, Headers headers) {
                        // A successful response with a null result is routed to onApiError, so the
                        // fallback text is shown instead of an empty page.
                        if (apiResponse.getResult() != null) {
                            titleView.setText(apiResponse.getResult().getDescription());
                            // The long description is loaded as UTF-8 HTML, and the short
                            // description has just become the dialog title.
                            webView.loadData(apiResponse.getResult().getLongDescription(), "text/html; charset=utf-8", "UTF-8");
                            progress.setVisibility(View.INVISIBLE);
                            webView.setVisibility(View.VISIBLE);
                        } else {
                            onApiError(apiResponse, headers);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        webView.loadData("<p>" + getString(R.string.default_dialog_content) + "</p>", "text/html; charset=utf-8", "UTF-8");
                        progress.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Puts the three values into the argument bundle under the keys onCreate reads. Arguments are
     * restored when the fragment is recreated, which constructor parameters would not be.
     */
    public static ContentIdDialogFragment newInstance(String id, String title, String okButtonText) {
        ContentIdDialogFragment dialogFragment = new ContentIdDialogFragment();
        Bundle args = new Bundle();
        args.putString("KEY_CONTENT_ID", id);
        args.putString("TITLE", title);
        args.putString("OK_BUTTON", okButtonText);

        dialogFragment.setArguments(args);
        return dialogFragment;
    }
}
