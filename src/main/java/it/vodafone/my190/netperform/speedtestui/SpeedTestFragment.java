/*
 * Runs a network speed test screen: it builds a speed test from the NetPerform library, starts it
 * when the user taps start, and shows the library's callbacks as a rotating needle, progress bars
 * and download, upload and ping texts. The start click goes through checks for disabled service,
 * connection, roaming and permissions before startSpeedTest acquires a wake lock and launches the
 * test. The fragment itself is the test listener and its own Handler callback. Results are also
 * written into the shared SpeedTestState singleton. One second after the test finishes, the
 * handler opens the result route. A location broadcast receiver, registered from onStart to
 * onStop, enables the start button only while GPS is on.
 */
package it.vodafone.my190.netperform.speedtestui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvoza.netperform.NetPerformContext;
import com.ixvoza.netperform.speedtest.SpeedTest;
import com.ixvoza.netperform.speedtest.SpeedTest.TaskType;
import com.ixvoza.netperform.speedtest.SpeedTestBuilder;
import com.ixvoza.netperform.speedtest.SpeedTestListener;
import com.ixvoza.netperform.speedtest.result.DataTransferResult;
import com.ixvoza.netperform.speedtest.result.PingResult;
import com.ixvoza.netperform.speedtest.result.TaskResult;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.model.speedtest.SpeedTestState;
import it.vodafone.my190.netperform.util.CorePreferences;
import it.vodafone.my190.netperform.util.NetworkUtils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;

import com.lorvozo.util.PermissionUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own Handler callback for delayed UI messages, its own permission result callback and
 * the listener of the speed test it builds, so all three flows end in methods of this class.
 */
public class SpeedTestFragment extends BaseFragment implements Handler.Callback, androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback, SpeedTestListener {
    private final static String LOG_TAG = "VF.SpeedTest";

    /**
     * Delayed handler message codes; all three are handled in handleMessage, and any other code is
     * ignored there.
     */
    private final static int MSG_CLEAR_RESULTS = 1001;
    private final static int MSG_CHECK_SPEED = 1002;
    private final static int MSG_PRE_SPEED = 1003;

    /**
     * Minimum gap between two needle animations during download or upload progress, in
     * SystemClock.elapsedRealtime milliseconds.
     */
    private final static int UPDATE_SPEEDO_THROTTLE_MILLIS = 100;

    /**
     * Fragment tags used when showing the no-connection and roaming dialogs.
     */
    private final static String DIALOG_NOCONECTION = "netperform_noConnetion";
    private final static String DIALOG_ROAMING = "netperform_roaming";


    /**
     * Formats the needle value with at least two integer digits and exactly two decimals, using US
     * symbols so the decimal point is a dot that animateSpeedo can swap for a comma.
     */
    private final DecimalFormat dataFormat = new DecimalFormat("#00.00", new DecimalFormatSymbols(Locale.US));

    private TextView numberText;
    private ImageView speedoForeground;
    private ImageView speedoBackground;

    /**
     * Reset to 0 by resetResultViews; nothing else in this class reads it.
     */
    private int resultIndex = 0;
    double lastValue = 0.0d;

    private Handler handler;
    private Button historyButton;
    private Button startButton;
    /**
     * Last speed in kbit/s reported during the current transfer. It is the start angle of the next
     * needle animation and is reset to 0 when a new upload starts or the views are set up.
     */
    private int lastProgress;
    /**
     * Time of the last needle animation drawn by updateSpeedoThrottled; it starts at 0, so the
     * first update always draws.
     */
    private long lastUpdateTime;

    /**
     * The running test. It is set in startSpeedTest and cleared only by the check-speed message
     * after a finish, so onPause cancels it only while it is set.
     */
    private SpeedTest speedTest;
    /**
     * Keeps the screen bright during a test; it is null if the power service was missing or setup
     * failed.
     */
    private PowerManager.WakeLock wakeLock;
    private View rootView;
    /**
     * Non-null only between registerLocationReceiver and onStop, which is what makes registration
     * idempotent.
     */
    private BroadcastReceiver locationReceiver;

    private final View.OnClickListener startClickListener = new ButtonClickListener();
    private final boolean roamingAllowed = false;
    private final boolean gpsRequired = true;

    public SpeedTestFragment() {
    }

    public static SpeedTestFragment newInstance() {
        return new SpeedTestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base fragment inflates the layout from getLayoutId; setupViews needs the returned
        // root, so rootView must be set before it runs.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return rootView;
    }

    private View getRootView() {
        return rootView;
    }

    private void setupViews() {
        // The bottom bar padding is kept only when this fragment is the content root.
        getRootView().findViewById(R.id.bottom_bar_padding).setVisibility(isContentRoot() ? View.VISIBLE : View.GONE);
        this.lastProgress = 0;
        TextView titleBoxField = (TextView) getRootView().findViewById(R.id.header_box_title);
        titleBoxField.setText(getString(R.string.vodafone_footer_item_speedtest));

        startButton = (Button) getRootView().findViewById(R.id.button_start);
        startButton.setOnClickListener(startClickListener);

        historyButton = (Button) getRootView().findViewById(R.id.historyButton);
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openHistory();
            }
        });

        ImageView infoButton = (ImageView) getRootView().findViewById(R.id.infoButton);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final BaseDialog dialog = DialogFactory.createOneButtonDialog("Info", getString(R.string.vodafone_speedtest_description));
                dialog.setListener(new BaseDialog.DialogButtonListener() {

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                });

                dialog.show(getFragmentManager(), "dialog_netperformInfo");
            }
        });


        // Failures while setting up the wake lock, speedometer, handler and scroller are reported
        // to NetPerformContext instead of crashing. Fields set after the failing step stay null,
        // which is why later code checks handler and numberText for null.
        try {

            // Mi preparo per fare il Wake lock
            PowerManager powerManager = (PowerManager) getActivity().getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                this.wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VF.SpeedTest");
            }

            // Preparo graficamente lo speedometro
            speedoForeground = (ImageView) getRootView().findViewById(R.id.speedoScaleForeground);
            speedoBackground = (ImageView) getRootView().findViewById(R.id.speedoScaleBackground);
            numberText = (TextView) getRootView().findViewById(R.id.numbercontainerText);
            numberText.setTypeface(MyVodafoneApplication.getDefaultTypeface());
            speedoForeground.refreshDrawableState();

            // The Handler calls back into handleMessage. The first message, sent 200 ms after
            // setup, puts the needle at its zero angle and shows it.
            handler = new Handler(this);
            handler.sendEmptyMessageDelayed(MSG_PRE_SPEED, 200);

            // questo codice serve per portare lo scroller in fondo

            ScrollView scrollView = (ScrollView) getRootView().findViewById(R.id.scrollview);
            // Posting defers the scroll until the view has been laid out, so fullScroll sees the
            // real content height and reaches the bottom.
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

        } catch (Exception e) {
            NetPerformContext.onException(e);
        }
    }

    private static boolean isTestDisabled() {
        // The test counts as disabled when NetPerform is switched off remotely or the user session
        // is not active.
        return NetPerformContext.isDisabledRemotely() || !SessionInfo.getInstance().isActive();
    }

    @Override
    public void onStart() {
        super.onStart();
        // updateStartButton runs after updateButtons, so on start the GPS check decides the start
        // button's final enabled state and alpha.
        updateButtons();
        registerLocationReceiver();
        updateStartButton();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering and clearing the field lets the next onStart register a new receiver,
        // since registerLocationReceiver returns early while the field is set.
        if (locationReceiver != null) {
            getActivity().unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Warns once at creation when the GPS provider is off. The tag lookup keeps a second copy
        // of the dialog from stacking up when the fragment is created again while the first is
        // still shown.
        if (!isGpsEnabled()) {
            final BaseDialog dialog = DialogFactory.createDialogWithButton(getString(R.string.vodafone_footer_item_info),
                    getString(R.string.vodafone_no_location_available), "Chiudi");

            dialog.setListener(new BaseDialog.DialogButtonListener() {

                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            });

            if (getFragmentManager().findFragmentByTag("dialog_netperform_gps") == null) {
                dialog.show(getFragmentManager(), "dialog_netperform_gps");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts from empty result views, so values from an earlier test are not
        // shown again after returning.
        resetResultViews();
    }

    private void registerLocationReceiver() {
        // A receiver is already registered, so a second one would also get every broadcast.
        if (locationReceiver != null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);

        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();

                // Only provider changes re-evaluate the start button; other intents and null
                // actions are ignored.
                if (action != null && action.equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                    updateStartButton();
                }
            }
        };
        // Registered on the activity, so it must be unregistered on the same activity in onStop.
        getActivity().registerReceiver(locationReceiver, filter);
    }


    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider; network-based location does not enable the start button.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Enables the start button only while GPS is on and dims it to 0.7 alpha otherwise; it runs on
     * start and on each location provider change.
     */
    private void updateStartButton() {
        if (isGpsEnabled()) {
            startButton.setEnabled(true);
            startButton.setAlpha(1f);
        } else {
            startButton.setEnabled(false);
            startButton.setAlpha(0.7f);
        }
    }

    /**
     * Clearing the animation first matters for the needle, whose RotateAnimation uses fillAfter
     * and would otherwise keep its last angle.
     */
    private void hideView(View v) {
        if (v != null) {
            v.clearAnimation();
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels a running test and clears partial results. Once speedTest has
        // been cleared after a finish, pausing leaves the views as they are.
        if (speedTest != null) {
            speedTest.cancelSpeedtest();
            resetResultViews();
        }
    }


    // )))))))))))))))))))))))))) SPEEDTEST LISTENER (((((((((((((((((((((((((((

    @Override
    public void onSpeedtestServerRequestDidStart() {
    }

    @Override
    public void onSpeedtestServerRequestDidFinish() {
    }

    @Override
    public void onSpeedTestDidNotStart(SkipReason reason) {
        // Each end path (not started, finished, cancelled) releases the wake lock and restores the
        // buttons. The not-started and cancelled paths also clear the views.
        releaseWakeLock();
        resetResultViews();
        updateButtons();
    }

    @Override
    public void onSpeedtestDidStart(String sessionId) {
        // The buttons stay disabled for the whole run, until a finish, cancel or skip callback
        // calls updateButtons.
        resetResultViews();
        disableButtons();
    }

    @Override
    public void onSpeedtestDidFinish(String sessionId) {
        releaseWakeLock();
        // The callback may arrive after the fragment has left its activity; views and the result
        // navigation are then skipped, while the wake lock is still released.
        if (getActivity() == null) {
            return;
        }
        updateButtons();
        // Waits one second before handling the finish in handleMessage, which clears speedTest and
        // opens the result page.
        handler.sendEmptyMessageDelayed(MSG_CHECK_SPEED, 1000);
    }

    @Override
    public void onSpeedtestDidCancel(String sessionId, CancelReason reason) {
        releaseWakeLock();
        resetResultViews();
        updateButtons();
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onSpeedtestTaskDidStart(TaskType taskType) {
        // A download start clears all result views. An upload start only resets lastProgress, so
        // the upload needle sweeps from zero and not from the last download speed.
        if (TaskType.DOWNLOAD == taskType) {
            resetForDownload();
        }
        else if (TaskType.UPLOAD == taskType) {
            resetProgress();
        }
    }

    @Override
    public void onSpeedtestTaskDidFinish(TaskType taskType, TaskResult result) {
        // Results arriving after detach or without data are dropped.
        if (getActivity() == null || result == null) {
            return;
        }
        // The result is cast by task type: transfer results to DataTransferResult and pings to
        // PingResult. A cast or formatting failure is only logged as a warning, so one bad result
        // does not stop the others.
        try {
            if (TaskType.DOWNLOAD == taskType) {
                double throughout = extractThroughput(result);
                showDownloadResult(throughout);
            }
            else if (TaskType.UPLOAD == taskType) {
                double throughout = extractThroughput(result);
                showUploadResult(throughout);
            }
            else if (TaskType.PING_HTTP == taskType) {
                // Only the minimum ping delay is shown; HTTP and ICMP pings both go through
                // showPing.
                showHttpPing(((PingResult) result).getMinDelayMillis());
            }
            else if (TaskType.PING_ICMP == taskType) {
                showIcmpPing(((PingResult) result).getMinDelayMillis());
            }
        }
        catch (Exception exception) {
            Logger2.warn(LOG_TAG, exception.getMessage());
        }
    }

    @Override
    public void onSpeedtestTask(TaskType taskType, double progress, double speed) {
        // The progress is multiplied by 100 and truncated, so 0.427 gives 42. The speed is
        // truncated to whole kbit/s before reaching the needle.
        int percent = (int) (progress * 100);
        if (TaskType.DOWNLOAD == taskType) {
            onDownloadProgress(percent, (int)speed);
        }
        else if (TaskType.UPLOAD == taskType) {
            onUploadProgress(percent, (int)speed);
        }
        else {
            updateProgressBar(percent, taskType);
        }
    }

    /**
     * Unboxed by the callers into a double; a result that is not a DataTransferResult throws
     * ClassCastException, which the caller catches.
     */
    private Double extractThroughput(TaskResult result) {
        return ((DataTransferResult) result).getThroughput();
    }


    private void clearResults() {
        // Clears the shared SpeedTestState, so a new test does not keep the previous test's stored
        // values.
        SpeedTestState.getInstance().reset();
    }

    /**
     * Puts the screen back to its idle look: empty result texts, all progress bars at zero, the
     * values bar and info button shown, the waiting bar hidden, the counter at "00,00" and the
     * needle hidden.
     */
    private void resetResultViews() {

        TextView resultDown = (TextView) getRootView().findViewById(R.id.vf_speedtest_downloadresult);
        resultDown.setText("");
        TextView resultUp = (TextView) getRootView().findViewById(R.id.vf_speedtest_uploadresult);
        resultUp.setText("");
        TextView resultPing = (TextView) getRootView().findViewById(R.id.vf_speedtest_pingresult);
        resultPing.setText("");
        ProgressBar progress = (ProgressBar) getRootView().findViewById(R.id.bar_wait_for_server);
        progress.setProgress(0);
        resultIndex = 0;

        LinearLayout resultBar = (LinearLayout) getRootView().findViewById(R.id.resultBar_values);
        resultBar.setVisibility(View.VISIBLE);
        ImageView info = (ImageView) getRootView().findViewById(R.id.infoButton);
        info.setVisibility(View.VISIBLE);
        LinearLayout resultBar2 = (LinearLayout) getRootView().findViewById(R.id.resultBar_wait_for_server);
        // INVISIBLE rather than GONE keeps the waiting bar's space, so the layout does not shift
        // when it is shown again.
        resultBar2.setVisibility(View.INVISIBLE);

        progress.setProgress(0);

        ProgressBar progress0 = (ProgressBar) getRootView().findViewById(R.id.bar_0);
        progress0.setProgress(0);
        ProgressBar progress1 = (ProgressBar) getRootView().findViewById(R.id.bar_1);
        progress1.setProgress(0);
        ProgressBar progress2 = (ProgressBar) getRootView().findViewById(R.id.bar_2);
        progress2.setProgress(0);

        // numberText is null if setupViews failed before assigning it.
        if (numberText != null) {
            numberText.setText("00,00");
        }

        // The needle is shown again by the next animateSpeedo call.
        hideView(speedoForeground);
    }

    private void updateButtons() {
        // Sets the history button enabled state and the alpha of both buttons from the disabled
        // check. The start button stays tappable even when the test is disabled, so the click
        // handler can show the disabled dialog.
        if (isTestDisabled()) {
            historyButton.setEnabled(false);
            startButton.setEnabled(true);
            historyButton.setAlpha(0.5f);
            startButton.setAlpha(0.5f);
        }
        else {
            historyButton.setEnabled(true);
            startButton.setEnabled(true);
            historyButton.setAlpha(1.0f);
            startButton.setAlpha(1.0f);
        }
    }

    /**
     * Used while a test runs so neither a second start nor history navigation can be triggered.
     */
    private void disableButtons() {
        startButton.setEnabled(false);
        historyButton.setEnabled(false);
        startButton.setAlpha(0.5f);
        historyButton.setAlpha(0.5f);
    }


    /**
     * Starts a test after the click checks have passed. It clears the shared state, resets the
     * views and then swaps the values bar for the waiting bar. The order matters, because
     * resetResultViews makes the values bar visible again.
     */
    private void startSpeedTest() {
        clearResults();
        // The start time, as day.month.year hour:minute, is stored through the state's
        // setIpAddress field.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        Date date = new Date();
        SpeedTestState speedTest = SpeedTestState.getInstance();
        speedTest.setIpAddress(dateFormat.format(date));

        resetResultViews();
        disableButtons();

        LinearLayout resultBar = (LinearLayout) getRootView().findViewById(R.id.resultBar_values);
        resultBar.setVisibility(View.INVISIBLE);
        ImageView info = (ImageView) getRootView().findViewById(R.id.infoButton);
        info.setVisibility(View.INVISIBLE);
        LinearLayout resultBar2 = (LinearLayout) getRootView().findViewById(R.id.resultBar_wait_for_server);
        resultBar2.setVisibility(View.VISIBLE);
        ProgressBar progress = (ProgressBar) getRootView().findViewById(R.id.bar_wait_for_server);
        progress.setProgress(0);

        // A 120000 ms timeout lets the lock release itself after two minutes even if no end
        // callback arrives.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire(120000);
        }

        // This fragment is passed as the listener, so every SpeedTestListener callback above is
        // driven by this test.
        SpeedTestBuilder builder = new SpeedTestBuilder(getActivity().getApplicationContext(), this);
        // Only the HTTP ping is enabled for the built test; ICMP is turned off.
        builder.setPingIcmpEnabled(false);
        builder.setPingHttpEnabled(true);
        this.speedTest = builder.build();
        this.speedTest.startSpeedtest();

        AnalyticsTracker.getInstance().trackButton("Avvia");
    }

    /**
     * Maps a speed in kbit/s to a needle angle between -90 and 0 degrees.
     */
    private static float speedoAngle(int kbits) {
        int MIN_KBPS = 150000;
        final float[] begin_mid = new float[]{-90f, -72f, -54f, -36f};
        final float[] mid_range = new float[]{18f, 18f, 18f, 18f};

        // scala logaritmica oltre i 50k
        double b = Math.log(MIN_KBPS / 50000.0) / Math.log(2);

        // Four linear bands each cover 18 degrees. For example, 6001 kbit/s gives -72 + (6001 -
        // 2001) * 18 / 8000 = -63. Above 50000 the scale is logarithmic, with b = log2(150000 /
        // 50000) ≈ 1.585. That makes 50000 land on (b - b) * 18 / b - 18 = -18 and 150000 land on
        // b * 18 / b - 18 = 0.
        float result =  (kbits <= 2000)                 ? begin_mid[0] + kbits * (mid_range[0] / 2000f) :           /*        0 -   2k->  -90° a -72°   */
                        (kbits > 2000 && kbits <= 10000)? begin_mid[1] + (kbits - 2001) * (mid_range[1] / 8000f) : /*      2k+ -  10k-> -72° a -54°    */
                        (kbits > 10000 && kbits <= 25000)? begin_mid[2] + (kbits - 10001) * (mid_range[2] / 15000f):/*     10k+ -  25k-> -54° a -36°    */
                        (kbits > 25000 && kbits <= 50000)? begin_mid[3] + (kbits - 25001) * (mid_range[3] / 25000f):/*     25k+ -  50k-> -36° a -18°    */
                        (float) ((b + Math.log(kbits / (float) MIN_KBPS) / Math.log(2)) * 18.0 / b) + -18f;/*  50k+ -> scala logaritmica  */
        // Speeds above 150000 kbit/s would give a positive angle, so the needle stops at 0.
        if (result > 0){
            result = 0;
        }
        // Keeps the needle from going below its -90 degree rest position.
        if(result < -90){
            result = -90;
        }
        return result;
    }

    private void animateSpeedo(int fromKbits, int toKbits) {


        if (getActivity() == null) {
            return;
        }

        // Shows the target in Mbit/s with a decimal comma, e.g. 5000 kbit/s gives 5.0, formatted
        // "05.00" and shown "05,00".
        String text = dataFormat.format(toKbits / 1000f);
        // virgola come separatore decimale
        numberText.setText(text.replace(".", ","));
        // Below 150000 kbit/s both angles get 2 extra degrees, so the needle is drawn slightly
        // past its computed angle except at the top of the scale.
        int offset = 0;
        if (toKbits < 150000) {
            offset = 2;
        }
        float toDegree = speedoAngle(toKbits) + offset;
        float fromDegree = speedoAngle(fromKbits) + offset;

        // The pivot is an absolute pixel point at (imageSize, imageSize), the bottom-right corner
        // of the square part of the image. Before layout the width and height are 0, so the pivot
        // is at the origin.
        int imageSize = Math.min(speedoForeground.getWidth(), speedoForeground.getHeight());
        RotateAnimation rotation = new RotateAnimation(fromDegree, toDegree, imageSize, imageSize);
        rotation.setStartOffset(0);
        // The 20 ms duration is well under the 100 ms throttle, so each animation ends before the
        // next may begin. fillAfter keeps the needle at the target angle afterwards.
        rotation.setDuration(20);
        rotation.setFillAfter(true);

        rotation.setInterpolator(AnimationUtils.loadInterpolator(getActivity().getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator));

        speedoForeground.startAnimation(rotation);
        // The needle starts hidden after resetResultViews and becomes visible with its first
        // animation.
        if (!speedoForeground.isShown()) {
            speedoForeground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Download goes to bar_0, upload to bar_1, and either ping type to bar_2. Other task types
     * change no bar.
     */
    private void updateProgressBar(int progress, SpeedTest.TaskType taskType) {
        if (TaskType.DOWNLOAD == taskType) {
            ProgressBar progressDow = (ProgressBar) getRootView().findViewById(R.id.bar_0);
            progressDow.setProgress(progress);
        } else if (TaskType.UPLOAD == taskType) {
            ProgressBar progressUp = (ProgressBar) getRootView().findViewById(R.id.bar_1);
            progressUp.setProgress(progress);
        } else if (TaskType.PING_HTTP == taskType || TaskType.PING_ICMP == taskType) {
            ProgressBar progressPing = (ProgressBar) getRootView().findViewById(R.id.bar_2);
            progressPing.setProgress(progress);
        }
    }

    /**
     * Draws at most one needle animation per 100 ms. Calls inside the window are dropped, and
     * lastUpdateTime only moves when a frame is drawn.
     */
    private void updateSpeedoThrottled(int fromKbits, int toKbits) {

        long now = SystemClock.elapsedRealtime();
        if (now - lastUpdateTime < UPDATE_SPEEDO_THROTTLE_MILLIS) {
            // ignora aggiornamenti troppo frequenti
            return;
        }
        lastUpdateTime = now;
        animateSpeedo(fromKbits, toKbits);
    }

    private void resetForDownload( ) {
        resetResultViews();
    }

    /**
     * lastProgress is updated even when the frame is dropped, so the next drawn frame starts from
     * the latest reported speed rather than from the last drawn one.
     */
    private void onDownloadProgress(int percent, int kbits) {
        updateProgressBar(percent, TaskType.DOWNLOAD);
        updateSpeedoThrottled(lastProgress, kbits);
        lastProgress = kbits;
    }

    private void showDownloadResult(double throughout) {
        TextView result = (TextView) getRootView().findViewById(R.id.vf_speedtest_downloadresult);
        // The rounded value is printed with one decimal in Italian format, so 23.46 becomes
        // "23,5", followed by the unit from NetworkUtils.
        double MB = NetworkUtils.roundMbps((float) throughout);
        String resultMB = String.format(Locale.ITALY, "%.1f", MB);
        String speedUnit = NetworkUtils.getSpeedUnit();
        result.setText(resultMB + " " + speedUnit);

        // The displayed download value and unit are stored through the shared state's provider and
        // technology setters; the upload uses the location and server setters.
        SpeedTestState speedTest = SpeedTestState.getInstance();
        speedTest.setProvider(resultMB);
        speedTest.setTechnology(speedUnit);

    }

    /**
     * Called on upload start so the first upload frame animates from zero.
     */
    private void resetProgress() {
        this.lastProgress = 0;
    }

    private void onUploadProgress(int percent, int kbits) {
        updateProgressBar(percent, TaskType.UPLOAD);
        updateSpeedoThrottled(lastProgress, kbits);
        lastProgress = kbits;
    }

    private void showUploadResult(double throughout) {
        // Returns the needle from the last upload speed to zero before the upload result text is
        // shown.
        animateSpeedo(lastProgress, 0);

        TextView result = (TextView) getRootView().findViewById(R.id.vf_speedtest_uploadresult);
        double MB = NetworkUtils.roundMbps((float) throughout);
        String resultMB = String.format(Locale.ITALY, "%.1f", MB);
        String speedUnit = NetworkUtils.getSpeedUnit();
        result.setText(resultMB + " " + speedUnit);
        SpeedTestState speedTest = SpeedTestState.getInstance();
        speedTest.setLocation(resultMB);
        speedTest.setServer(speedUnit);

    }

    private void showHttpPing(double delay) {
        showPing(delay);
    }

    private void showIcmpPing(double delay) {
        showPing(delay);
    }

    /**
     * Keeps the lowest positive delay across ping results in the state's result code. With a
     * stored 30 and a delay of 25.7 it shows 25; with a stored 0 and 40.2 it shows 40. With a
     * delay of 0 it keeps a positive stored value, or shows 0 if there is none.
     */
    private void showPing(double delay) {
        SpeedTestState speedTest = SpeedTestState.getInstance();
        int result = speedTest.getResultCode();
        if (result > 0 && delay > 0) {
            result = (int) Math.min(result, delay);
        }
        else if (delay > 0) {
            result = (int) delay;
        }
        else if (result <= 0) {
            result = 0;
        }
        TextView vfSpeedtestPingresult = (TextView) getRootView().findViewById(R.id.vf_speedtest_pingresult);
        if (vfSpeedtestPingresult != null) {
            vfSpeedtestPingresult.setText("" + result + " ms");
        }
        // The chosen delay is written back so the next ping result compares against it; the value
        // and "ms" also go to the download and upload speed fields of the state.
        speedTest.setResultCode(result);
        speedTest.setDownloadSpeed("" + result);
        speedTest.setUploadSpeed("ms");
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message returns true, including unknown codes, so the Handler treats all of them
        // as handled.
        switch (message.what) {
            case MSG_CLEAR_RESULTS:
                resetResultViews();
                break;
            case MSG_CHECK_SPEED:
                // Dropping the reference means a later onPause neither cancels nor clears the
                // finished results. The result page is opened only while the fragment is visible
                // and resumed, so nothing is navigated from a screen that has gone.
                speedTest = null;
                // con questa condizione evito i casi in cui la ui è sparita
                if (isVisible() && isResumed() ) {
                    DeepLinkUtils.openUri(getContext(), DeepLinkUtils.buildAnchorUri(UriRouter.Route.NETPERFORM_SPEEDTEST_RESULT));
                }
                break;
            case MSG_PRE_SPEED:
                // Animates from lastProgress to 0, which draws the needle at its zero-speed angle
                // and makes it visible.
                animateSpeedo(lastProgress, 0);
                break;
        }
        return true;
    }

    private void openHistory() {
        DeepLinkUtils.openUri(getContext(), DeepLinkUtils.buildAnchorUri(UriRouter.Route.NETPERFORM_SPEEDTEST_HISTORY));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clearing is delayed 200 ms after hiding; the handler check covers a setup that failed
        // before the handler was created.
        if (hidden && handler != null) {
            handler.sendEmptyMessageDelayed(MSG_CLEAR_RESULTS, 200);
        }
    }


    /**
     * The start click runs its checks in a fixed order: disabled, connection, roaming, then
     * permissions. The first one that fails shows its dialog or permission request and stops
     * there.
     */
    private final class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
                // Disabled wins over every other check, so no network or permission prompt appears
                // while the service is off.
                if (isTestDisabled()) {
                    showDisabledDialog();
                    return;
                }
                if (!NetworkUtils.isNetworkConnected()) {
                    showNoConnectionDialog();
                    return;
                }
                // Roaming matters only on mobile data; the roaming dialog's OK button starts the
                // test itself.
                if (NetworkUtils.isMobileData() && NetworkUtils.isRoaming()) {
                    showRoamingDialog();
                    return;
                }

                // On Android M and later, with either permission missing, the click stops when
                // requestPermissions returns true and the test is started from
                // onRequestPermissionsResult. If the request call returns false, the test starts
                // right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !PermissionUtils.hasPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE }) &&
                    PermissionUtils.requestPermissions(SpeedTestFragment.this, 114, new String[]{ Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION }))  {
                    return;
                }
                startSpeedTest();
        }

        /**
         * The OK and negative buttons only dismiss, so the test stays unstarted.
         */
        private void showDisabledDialog() {
            final BaseDialog dialog = DialogFactory.createDialogWithButton(getString(R.string.vodafone_netperform_alert_disabled_title),
                    getString(R.string.vodafone_netperform_alert_disabled_text), "OK");

            dialog.setListener(new BaseDialog.DialogButtonListener() {

                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            });
            dialog.show(getFragmentManager(), "netperform_disabled");
        }

        private void showRoamingDialog() {
            final BaseDialog dialog = DialogFactory.createConfirmDialog(getString(R.string.vodafone_footer_item_info),
                    getString(R.string.vodafone_speed_roaming_notice), "OK", "Annulla");

            dialog.setListener(new BaseDialog.DialogButtonListener() {
                @Override
                public void onPositiveClick() {
                    // Confirming records the cellular warning preference and starts the test
                    // before dismissing the dialog.
                    CorePreferences.setWarnCellular(true);
                    startSpeedTest();
                    dialog.dismiss();
                }
                @Override
                public void onNegativeClick() {
                    // Cancelling restores the button states through updateButtons.
                    dialog.dismiss();
                    updateButtons();
                }
            });
            dialog.show(getFragmentManager(), DIALOG_ROAMING);
        }

        private void showNoConnectionDialog() {
            final BaseDialog dialog = DialogFactory.createConfirmDialog(getString(R.string.vodafone_speedo_alert_no_dataconnection_title),
                    getString(R.string.vodafone_speedo_alert_no_dataconnection_text), "OK", "Annulla");
            dialog.setListener(new BaseDialog.DialogButtonListener(){
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }
                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            });
            dialog.show(getFragmentManager(), DIALOG_NOCONECTION);
            // Runs as soon as the dialog is shown, not when it is dismissed.
            updateButtons();
        }

    }

    @Override
    protected String getScreenTag() {
        return getString(R.string.vodafone_speed_test_sections_header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.np_fragment_speedtest;
    }

    /**
     * Returns no WebView, since this screen shows native views only.
     */
    public WebView getWebView() {
        return null;
    }

    /**
     * Fixed page and section names returned to the base fragment.
     */
    @Override
    public String getPageName() {
        return "Copertura";
    }

    @Override
    public String getSectionName() {
        return "Assistenza e supporto:Copertura:SpeedTest";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        System.out.println("Netperform_SpeedTestFragment.onRequestPermissionsResult");
        // A non-zero result from PermissionUtils shows an explanation dialog and does not start
        // the test; zero starts the test directly.
        if (PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults) != 0) {
            final BaseDialog dialog = DialogFactory.createCallbackDialog(
                    getString(R.string.default_dialog_title),
                    getString(R.string.speedtest_permissions_popup_description),
                    getString(R.string.speedtest_permissions_popup_button),
                    getString(R.string.default_dialog_cancel_btn),
                    null);
            dialog.show(getFragmentManager(), "dialog_permission_request");
        } else {
            startSpeedTest();
        }
    }

}
