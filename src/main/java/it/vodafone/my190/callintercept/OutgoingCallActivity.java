/*
 * Runs the call-intercept screen and serves as the view of an InterceptPresenter. onCreate finds
 * the views, builds the presenter with the injected ApiClient and hands it the launch; from then
 * on the presenter drives the screen through the InterceptView methods. The buttons feed back into
 * the presenter: call schedules a delay, retry relaunches, and speak opens the speech recognizer,
 * whose result returns through onActivityResult. Links the presenter chooses go through open,
 * which tries this app's own activities before any other app.
 */
package it.vodafone.my190.callintercept;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.anchor.Anchor;
import it.vodafone.my190.model.net.intercept.dto.SystemStatusResponse;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;

import java.util.List;

/**
 * The screen that replaces an intercepted call to customer care: it offers the self-care actions of the call
 * intercept status (opened instead of the call), the assistant's question box and the call itself. Its fields
 * are set by the legacy component (ActivityFieldInjector) before onCreate.
 */
public class OutgoingCallActivity extends AppCompatActivity implements InterceptView {

    /** Told which self-care action the user picked. */
    public interface AnchorSelectionListener {
        void onAnchorSelected(Anchor anchor);
    }

    /**
     * Request code for the speech recognizer; onActivityResult passes every result to the
     * presenter whatever its code.
     */
    static final int SPEECH_REQUEST = 999;

    /**
     * These three are filled by ComponentHolder's inject at the start of onCreate; onCreate hands
     * apiClient to the presenter.
     */
    AvatarSource avatarSource;
    ApiClient apiClient;
    DeviceHeaderInterceptor deviceHeaderInterceptor;

    private InterceptPresenter presenter;
    private TextView welcome;
    private TextView balance;
    private TextView target;
    private TextView description;
    private TextView spoken;
    private TextView error;
    private Button callButton;
    private Button retryButton;
    private View progress;
    private View content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to run before the presenter is built below, because the presenter takes
        // apiClient in its constructor and would otherwise get null.
        ComponentHolder.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outgoing_call);
        welcome = findViewById(R.id.outgoing_call_welcome);
        balance = findViewById(R.id.outgoing_call_balance);
        target = findViewById(R.id.outgoing_call_target);
        description = findViewById(R.id.outgoing_call_description);
        spoken = findViewById(R.id.outgoing_call_spoken);
        error = findViewById(R.id.outgoing_call_error);
        callButton = findViewById(R.id.outgoing_call_button);
        retryButton = findViewById(R.id.outgoing_call_retry);
        progress = findViewById(R.id.outgoing_call_progress);
        content = findViewById(R.id.outgoing_call_content);

        // The activity is both the context and the InterceptView of the presenter, so each show or
        // set call below is the presenter calling back.
        presenter = new InterceptPresenter(this, this, apiClient);
        callButton.setOnClickListener(v -> presenter.scheduleDelay());
        // Retry repeats the launch with null, where onCreate passes the restored bundle.
        retryButton.setOnClickListener(v -> presenter.handleLaunch(null));
        findViewById(R.id.outgoing_call_speak).setOnClickListener(v -> startSpeech());
        // On a first start the bundle is null; after recreation it holds the launchTime stored in
        // onSaveInstanceState.
        presenter.handleLaunch(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Carries the intent's launchTime extra across recreation; if the intent has none, the
        // time of this save is stored instead.
        outState.putLong("launchTime", getIntent().getLongExtra("launchTime", System.currentTimeMillis()));
    }

    private void startSpeech() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // If no app handles the recognizer intent, the screen switches to its error text and
            // retry button instead of crashing.
            startActivityForResult(intent, SPEECH_REQUEST);
        } catch (ActivityNotFoundException e) {
            showError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded with its request code, without any filtering here.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    private void open(Uri uri) {
        try {
            // Pinning the package tries this app first; only when none of its activities handles
            // the URI does the intent go out to any app.
            startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(getPackageName()));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void showWelcome(boolean enabled, String welcomeMessage) {
        // Welcome and speak button exclude each other: enabled shows the welcome and hides speak,
        // and false does the reverse.
        welcome.setVisibility(enabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.outgoing_call_speak).setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setBalance(String text) {
        balance.setText(text);
    }

    @Override
    public void setTargetNumber(String number) {
        target.setText(number);
    }

    @Override
    public void setDescription(Spanned spanned) {
        description.setText(spanned);
    }

    @Override
    public void setSpokenText(String text) {
        spoken.setText(text);
        // Setting the spoken text also sends it to the presenter as a question, so each call here
        // triggers one send.
        presenter.sendQuestion(text);
    }

    @Override
    public void setButtonText(String text) {
        callButton.setText(text);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only the description changes visibility; the rest of the screen is left as it is.
        description.setVisibility(visibility);
    }

    @Override
    public void showStatus(SystemStatusResponse entity) {
        // The status goes straight back to the presenter to be applied; the activity draws nothing
        // from it here.
        presenter.applyStatus(entity);
    }

    @Override
    public void showActions(List<Anchor> items) {
        // Each call builds a new fragment and replaces any earlier one in the actions container;
        // the state-loss commit lets this run even after the state is saved, at the cost of the
        // change not being restored.
        CallInterceptFragment fragment = CallInterceptFragment.newInstance();
        // Picking an action routes it to the presenter's processAction.
        fragment.setData(items, anchor -> presenter.processAction(anchor));
        getSupportFragmentManager().beginTransaction().replace(R.id.outgoing_call_actions, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showAnswer(String answer) {
        // The answer is parsed as a URI and opened like any other link.
        open(Uri.parse(answer));
    }

    @Override
    public void showError() {
        // Content is left as it is; progress gives way to the error text and retry button, and
        // hideLoading later clears the error text.
        progress.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUriWithQuestion(Uri uri, String question) {
        // With no question the URI opens as given; otherwise fillQuestion places the question into
        // the URI's string form and the result is parsed again.
        open(question == null ? uri : Uri.parse(InterceptPresenter.fillQuestion(uri.toString(), question)));
    }

    @Override
    public void showUri(Uri uri) {
        open(uri);
    }

    @Override
    public void showRetry() {
        // Unlike showError, this does not show the error text.
        retryButton.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Shows only the spinner; content stays visible, unlike showLoading, which hides it.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Brings the content back and hides both the spinner and the error text.
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }
}
