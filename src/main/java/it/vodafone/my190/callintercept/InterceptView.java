/*
 * The contract the presenter drives to render the call-intercept screen. It receives the welcome
 * state, the status response, the number, balance, description, action list, spoken text and
 * answer URL. It also receives requests to open URIs and to show loading, progress, retry or error
 * states.
 */
package it.vodafone.my190.callintercept;

import android.net.Uri;
import android.text.Spanned;

import it.vodafone.my190.model.net.anchor.Anchor;
import it.vodafone.my190.model.net.intercept.dto.SystemStatusResponse;

import java.util.List;

public interface InterceptView {
    void showWelcome(boolean enabled, String welcomeMessage);
    void setBalance(String balance);
    void setTargetNumber(String number);
    void setDescription(Spanned spanned);
    void setSpokenText(String text);
    void setButtonText(String text);
    void setVisibility(int visibility);
    void showStatus(SystemStatusResponse entity);
    void showActions(List<Anchor> items);
    void showAnswer(String answer);
    void showError();
    void showUriWithQuestion(Uri uri, String question);
    void showUri(Uri uri);
    void showRetry();
    void showProgress();
    void showLoading();
    void hideLoading();
}
