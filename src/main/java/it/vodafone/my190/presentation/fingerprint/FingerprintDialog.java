/*
 * Shows a fingerprint prompt and turns sensor status into visible states and a final outcome. Its
 * lifecycle drives the sensor: onResume tells the hosting FingerprintView to start listening and
 * onPause tells it to stop. showSuccess, showWarning and showFailure each record an outcome,
 * restyle the views and replace any pending timer. The success and failure timers dismiss the
 * dialog, while the warning timer resets it for another try. On dismissal the recorded outcome
 * picks exactly one DialogCallback method.
 */
package it.vodafone.my190.presentation.fingerprint;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingContext;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class FingerprintDialog extends DialogFragment {

    public final static String TAG = "FingerprintDialog";

    /**
     * Starts as ABORT, and showWarning sets it back to ABORT, so only the latest success or
     * failure is reported.
     */
    private enum DialogOutcome {ABORT, SUCCEEDED, FAILED}

    private static final String ARG_TITLE = "argTitle";
    private static final String ARG_MESSAGE = "argMessage";
    private static final String ARG_DESCRIPTIONS = "argDescription";
    private static final String ARG_ACTIVATION = "argActivation";

    private ImageView iconView;
    private TextView warningView;
    private TextView titleView;
    private TextView messageView;
    private String title;
    private TextView cancelButton;
    private String message;

    /**
     * Weak reference to the host, so this retained fragment does not hold the activity; it is set
     * only when the host implements FingerprintView.
     */
    private WeakReference<FingerprintView> listenerRef;

    /**
     * Holds at most one pending timer, because each show method clears it before adding a new one.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    private DialogOutcome outcome = DialogOutcome.ABORT;
    private boolean activationTrack;
    private DialogCallback callback;

    /**
     * Arguments go into a Bundle so they are still available if the fragment is recreated.
     */
    public static FingerprintDialog newInstance(final String title, final String message, final String description,boolean activationTrack) {
        final Bundle b = new Bundle();
        b.putString(ARG_TITLE, title);
        b.putString(ARG_MESSAGE, message);
        b.putString(ARG_DESCRIPTIONS, description);
        b.putBoolean(ARG_ACTIVATION, activationTrack);
        final FingerprintDialog f = new FingerprintDialog();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FingerprintView leaves listenerRef null, and
        // notifyRecognizing then does nothing.
        if (context instanceof FingerprintView) {
            listenerRef = new WeakReference<>((FingerprintView) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained across configuration changes, so title, message, outcome and timers keep their
        // values when the activity is recreated.
        this.setRetainInstance(true);
        final Bundle b = getArguments();
        if (b != null) {
            // The default title applies only when the argument is absent or null; without any
            // arguments the message stays null.
            title = b.getString(ARG_TITLE, getString(R.string.fingerprint_title));
            message = b.getString(ARG_MESSAGE);
            activationTrack = b.getBoolean(ARG_ACTIVATION,false);
        } else {
            title = getString(R.string.fingerprint_title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        iconView = (ImageView) v.findViewById(R.id.fingerprint_icon);
        titleView = (TextView) v.findViewById(R.id.fingerprint_title);
        messageView = (TextView) v.findViewById(R.id.fingerprint_message);
        warningView = (TextView) v.findViewById(R.id.fingerprint_warning_message);

        cancelButton = (TextView) v.findViewById(R.id.fingerprint_negative_button);
        // setupViews uses the views without null checks, so it must run after they are looked up
        // above.
        setupViews();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening runs only while the dialog is resumed, and onPause stops it, so the sensor is
        // not held in the background.
        notifyRecognizing(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyRecognizing(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // SUCCEEDED maps to onSuccess2 and FAILED to onFailure2. Anything else, including the
        // cancel button before any result, maps to onAbort.
        if (callback!=null){
            if (this.outcome == DialogOutcome.SUCCEEDED)
                callback.onSuccess2();
            else if (outcome == DialogOutcome.FAILED)
                callback.onFailure2();
            else
                callback.onAbort();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending timers are dropped here so they cannot fire without a host.
        subscriptions.clear();
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Dismisses after 1300 ms, but only if isStillVisible holds at that moment; otherwise the
     * dialog stays and the outcome is kept for a later dismissal.
     */
    public void showSuccess(String message) {
        outcome = DialogOutcome.SUCCEEDED;
        applySuccessState(message);
        subscriptions.clear();
        subscriptions.add(Utils.timer(1300L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Logger2.info(TAG, "Success Runnable");
                if (isStillVisible()) {
                    dismiss();
                }
                subscriptions.clear();
            }
        }));

        trackActivation();
    }

    /**
     * After 1600 ms setupViews restores the default icon, title and message and blanks the
     * warning, leaving the dialog open for another attempt. A failure there is logged, not thrown.
     */
    public void showWarning(String message) {
        outcome = DialogOutcome.ABORT;
        applyErrorState(message);

        subscriptions.clear();
        subscriptions.add(Utils.timer(1600L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Logger2.info(TAG, "Warning Runnable");
                try {
                    setupViews();
                } catch (Throwable t) {
                    Logger2.info(TAG, t.getMessage(), t);
                }
                subscriptions.clear();
            }
        }));

        trackError(message);
    }

    /**
     * Like showSuccess, but it records FAILED and waits 1600 ms before dismissing.
     */
    public void showFailure(String message) {
        outcome = DialogOutcome.FAILED;
        applyErrorState(message);

        subscriptions.clear();
        subscriptions.add(Utils.timer(1600L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                Logger2.info(TAG, "Error Runnable");
                if (isStillVisible()) {
                    dismiss();
                }
                subscriptions.clear();
            }
        }));

        trackError(message);
    }


    /**
     * color is a resource id resolved through ContextCompat. The call is skipped before
     * onCreateView has assigned warningView.
     */
    private void setWarningText(final String message, int color) {
        if (warningView != null) {
            warningView.setText(message);
            warningView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), color));
        }
    }

    private void notifyRecognizing(final boolean isRecognizing) {
        if (listenerRef != null) {
            FingerprintView listener = listenerRef.get();
            if (listener != null) {
                if (isRecognizing) {
                    Logger2.info(TAG, "Recognize START");
                    listener.startListening();
                } else {
                    Logger2.info(TAG, "Recognize STOP");
                    listener.stopListening();
                }
            }
        }
    }

    /**
     * setCancelable(false) blocks back presses and outside touches, so only the cancel button or a
     * timer closes the dialog. The cancel button dismisses with whatever outcome is current.
     */
    private void setupViews(){
        setCancelable(false);
        iconView.setImageResource(R.drawable.ic_fp_40px);
        titleView.setText(title);
        messageView.setText(message);
        warningView.setText(null);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void applyErrorState(String message){
        setWarningText(message,R.color.fingerprint_error);
        if (iconView!=null){
            iconView.setImageResource(R.drawable.ic_fingerprint_error);
        }
    }

    /**
     * Casts the host to FingerprintBaseActivity to close its info dialog, so the host must be of
     * that type before a success is shown.
     */
    private void applySuccessState(String message){
        ((FingerprintBaseActivity) getActivity()).trackLifecycle();
        setWarningText(message,R.color.fingerprint_success);
        if (iconView!=null){
            iconView.setImageResource(R.drawable.ic_fingerprint_success);
        }
    }

    /**
     * Sends the activation screen only when the current tracking context has a non-empty section
     * and the dialog was created with activationTrack true.
     */
    private void trackActivation(){
        TrackingContext context = AnalyticsTracker.getInstance().getCurrentContext();
        if (context!=null){
            String section = context.section;
            if (!TextUtils.isEmpty(section) && activationTrack){
                HashMap<String, Object> customData = new HashMap<>();
                customData.put("user.profileInfo.biometrics", "capable_enabled");
                AnalyticsTracker.getInstance().trackScreenWithData(section, TrackingPaths.ToolNameBuilder.joinPath(section, "TouchId:Attiva:TYP"), customData);
            }
        }
    }

    /**
     * Builds the error data when a section exists, but sends it only when activationTrack is true.
     */
    private void trackError(String error) {
        TrackingContext context = AnalyticsTracker.getInstance().getCurrentContext();
        if (context != null) {
            String section = context.section;
            if (!TextUtils.isEmpty(section)) {
                HashMap<String, Object> customData = new HashMap<>();
                customData.put("page.attributes.pageError", error);

                if (activationTrack)
                    AnalyticsTracker.getInstance().trackScreenWithData(section, TrackingPaths.ToolNameBuilder.joinPath(section, "TouchId:Attiva:Error"), customData);
            }
        }
    }


    /**
     * The dialog counts as visible only when it is resumed and its activity exists, is not
     * finishing and is not destroyed; the timers check this before dismissing.
     */
    private boolean isStillVisible() {
        final FragmentActivity a = getActivity();
        return isResumed() && a != null && !a.isFinishing() && !(a.isDestroyed());
    }

    @Override
    public void onDestroy() {
        // Timers are cleared before super.onDestroy so none fire during teardown.
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Receives exactly one call per dismissal, chosen from the recorded outcome in onDismiss.
     */
    public interface DialogCallback{
        void onAbort();
        void onSuccess2();
        void onFailure2();
    }
}
