/*
 * Drives a call-intercept screen. The constructor parses stored JSON into an InterceptStatus, then
 * reads an enabled flag and a URL template from it. handleLaunch decides whether to fetch the
 * system status, and the response reaches the view through showStatus. applyStatus, given such a
 * response, fills in the number, balance text and action list. processAction, sendQuestion,
 * scheduleDelay and onActivityResult react to user input. expectedNumber, statusToken and
 * targetNumber are set in applyStatus and read later by processAction, so applyStatus must run
 * first for a question to be attached.
 */
package it.vodafone.my190.callintercept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.cleanup.CleanupLauncher;
import it.vodafone.my190.domain.push.PushNotification;
import it.vodafone.my190.domain.redirect.RedirectHolder;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.anchor.Anchor;
import it.vodafone.my190.model.net.intercept.InterceptApi;
import it.vodafone.my190.model.net.intercept.dto.InterceptAck;
import it.vodafone.my190.model.net.intercept.dto.InterceptRequest;
import it.vodafone.my190.model.net.intercept.dto.InterceptStatus;
import it.vodafone.my190.model.net.intercept.dto.SystemStatusResponse;
import it.vodafone.my190.model.network.GsonFactory;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;

class InterceptPresenter {
    private InterceptView view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Context context;
    private ApiClient apiClient;
    /**
     * Parsed once in the constructor and never refreshed, so later changes to the stored
     * preference are not seen by this presenter.
     */
    private InterceptStatus config;
    /**
     * Chooses between the button-only layout and the balance/actions layout in applyStatus, and
     * blocks spoken text in onActivityResult when true.
     */
    boolean interceptEnabled;
    /**
     * URL template that may contain {user_question}; it is shown as button text and filled by
     * fillQuestion in sendQuestion.
     */
    String welcomeMessage;

    /**
     * These three fields are set by applyStatus; targetNumber is set in both branches, the other
     * two only when interception is disabled.
     */
    private String expectedNumber;
    private String statusToken;
    private String targetNumber;

    InterceptPresenter(InterceptView view, Context context, ApiClient apiClient) {
        this.view = view;
        this.context = context;
        this.apiClient = apiClient;
        // Gson returns null for a null or empty string, so the stored JSON must be present before
        // this presenter is built.
        config = GsonFactory.createGson().fromJson(AppPreferences.getInstance().getCiInfo(), InterceptStatus.class);
        this.interceptEnabled = config.isTobiEnabled();
        this.welcomeMessage = config.getTobiCortanaUrl();
    }

    /**
     * A restored state whose launchTime is more than 5000 ms old only shows loading and requests
     * nothing. For example, a state saved at t and restored at t+6000 stops here. Otherwise the
     * welcome is shown first.
     */
    void handleLaunch(Bundle state) {
        if (state != null) {
            long createTime = state.getLong("launchTime");
            if (System.currentTimeMillis() - createTime > 5000) {
                view.showLoading();
                return;
            }
        }
        view.showWelcome(interceptEnabled, welcomeMessage);
        // While the audio-started preference is set, loading stays visible and no status request
        // is made.
        if (!AppPreferences.getInstance().isCallInterceptAudioStarted()) {
            view.hideLoading();
            requestStatus();
        } else {
            view.showLoading();
        }
    }

    /**
     * Sends the wifi enrichment token, the current redirect target and the platform string to the
     * status endpoint. Success goes to view.showStatus. An HTTP failure or a transport error both
     * go to view.showError.
     */
    private void requestStatus() {
        String token = AppPreferences.getInstance().getWifiEnrichmentToken();
        String target = RedirectHolder.getInstance().getTarget();
        InterceptApi api = apiClient.create(InterceptApi.class);
        apiClient.request(api.getSystemStatus("https://service.example:443/api/v3/callintercept/status", token, target, "android"))
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccessResponse(BaseResponse entity, Headers headers) {
                        onStatusSuccess((SystemStatusResponse) entity, headers);
                    }

                    @Override
                    public void onFailedResponse(BaseResponse entity, Headers headers) {
                        onStatusFailure((SystemStatusResponse) entity, headers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    public void onStatusSuccess(SystemStatusResponse entity, Headers headers) {
                        try {
                            // If getResult() is null the exception is swallowed and the stored
                            // redirect target keeps its old value; showStatus still runs.
                            String target = entity.getResult().getTarget();
                            RedirectHolder.getInstance().setTarget(target);
                        } catch (Throwable t) {

                        }
                        view.showStatus(entity);
                    }

                    public void onStatusFailure(SystemStatusResponse entity, Headers headers) {
                        view.showError();
                    }
                });
    }

    void applyStatus(SystemStatusResponse entity) {
        targetNumber = entity.getResult().getMsisdn();
        // Falls back to the persisted number when the response carries no msisdn.
        if (targetNumber == null) {
            targetNumber = AppPreferences.getInstance().getPersistentMsisdnCallIntercept();
        }
        view.setTargetNumber(targetNumber);
        if (interceptEnabled) {
            view.setButtonText(welcomeMessage);
        } else {
            // Captured here so that processAction can compare expectedNumber with targetNumber and
            // pass statusToken as the question.
            expectedNumber = config.getMsisdnFileSystem();
            statusToken = entity.getResult().getTarget();
            // Without policy content the balance is set to an empty string rather than left
            // unchanged.
            if (config.getPolicyInterceptContent() != null)
                view.setBalance(config.getPolicyInterceptContent().getText());
            else
                view.setBalance("");
            view.setDescription(Html.fromHtml(Utils.prepareHtml(context.getString(R.string.outgoing_balloon_description))));
            ArrayList<Anchor> actions;
            // A result flagged as maintenance shows the maintenance anchors instead of the normal
            // ones.
            if (entity.getResult().isMaintenance()) {
                actions = config.getMaintenanceAnchors();
            } else {
                actions = config.getAnchors();
            }
            view.showActions(actions);
            view.setVisibility(View.GONE);
        }
        // Screen tracking runs in both branches, after the view is populated.
        AnalyticsTracker.getInstance().trackScreen("Call Intercept", "Call Intercept");
    }

    /**
     * Shows progress, then dials after a 500 ms timer. Clearing the composite inside the callback
     * disposes this subscription and any other subscription still held in it.
     */
    void scheduleDelay() {
        view.showProgress();
        compositeDisposable.add(Utils.timer(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                launchCall();
                compositeDisposable.clear();
            }
        }));
    }

    /**
     * The static flag is turned off before dialing, so anything reading it after this point sees
     * it cleared. context must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    private void launchCall() {
        CallInterceptConfig.enabled = false;
        Utils.callNumber((androidx.appcompat.app.AppCompatActivity) context, "555");
    }

    /**
     * Posts the audit first; sendAudit catches its own errors, so routing always follows. When
     * UriRouter.match returns 24, the channel of the parsed deep link is opened, and only if it is
     * non-empty. Otherwise the URI is opened with a question. Any throwable from parsing or
     * routing makes it dial instead. In every case it then shows progress, runs the cleanup
     * launcher and shows retry.
     */
    void processAction(Anchor item) {
        try {
            sendAudit(item);
            Uri uri = Uri.parse(item.getUrl());
            PushNotification notification = DeepLinkUtils.parseDeepLink(uri);
            if (UriRouter.match(uri) == 24) {
                if (notification != null && !TextUtils.isEmpty(notification.getChannel()))
                    view.showUri(Uri.parse(notification.getChannel()));
            } else {
                String question = null;
                // The token is passed only when all three fields are non-empty and the numbers
                // match ignoring case. For example, "3331234567" against "3331234567" passes
                // statusToken, while an empty targetNumber passes null.
                if (!TextUtils.isEmpty(statusToken) && !TextUtils.isEmpty(expectedNumber) &&
                        !TextUtils.isEmpty(targetNumber) && expectedNumber.equalsIgnoreCase(targetNumber))
                    question = statusToken;
                view.showUriWithQuestion(uri, question);
            }
        } catch (Throwable t) {
            launchCall();
        }
        view.showProgress();
        new CleanupLauncher().launch();
        view.showRetry();
    }

    /**
     * An empty or null question replaces {user_question} with an empty string, leaving the bare
     * template URL.
     */
    void sendQuestion(String question) {
        view.showProgress();
        String url = fillQuestion(welcomeMessage, question);
        view.showAnswer(url);
    }

    /**
     * Encodes the question with the single-argument URLEncoder.encode, so "how are you" becomes
     * "how+are+you". It then replaces every {user_question} occurrence; url must be non-null.
     */
    public static String fillQuestion(String url, String question) {
        if (!TextUtils.isEmpty(question))
            question = URLEncoder.encode(question);
        else
            question = "";
        return url.replace("{user_question}", question);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than a successful result for the speech request is ignored.
        if (requestCode != OutgoingCallActivity.SPEECH_REQUEST ||
                resultCode != Activity.RESULT_OK)
            return;
        if (!interceptEnabled) {
            // Only the first recognition match is used, and only when interception is disabled.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String matchedText = matches.get(0);
            view.setSpokenText(matchedText);
        }
    }

    /**
     * Builds the audit from the config's number, policy id and policy name, plus the anchor code,
     * or a fixed fallback code when item is null. Responses and errors are ignored. Any throwable
     * while building or sending is swallowed, so the caller continues.
     */
    void sendAudit(Anchor item) {
        try {
            InterceptRequest entity = new InterceptRequest(config.getMsisdnFileSystem(),
                    config.getPolicyInterceptId(), config.getPolicyInterceptName(), item != null ? item.getCode() : "TOBI_IVR");
            String token = AppPreferences.getInstance().getWifiEnrichmentToken();
            String target = RedirectHolder.getInstance().getTarget();
            InterceptApi api = apiClient.create(InterceptApi.class);
            apiClient.request(api.postIntercept("https://service.example:443/api/v3/callintercept/audit", token, target, entity))
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccessResponse(BaseResponse entity, Headers headers) {
                        onAuditSuccess((InterceptAck) entity, headers);
                    }

                    @Override
                    public void onFailedResponse(BaseResponse entity, Headers headers) {
                        onAuditFailure((InterceptAck) entity, headers);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onAuditFailure(InterceptAck entity, Headers headers) {

                    }

                    public void onAuditSuccess(InterceptAck entity, Headers headers) {

                    }
                });
        } catch (Throwable t) {

        }
    }

}
