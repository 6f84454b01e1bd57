/*
 * Shows a card drawn over other apps that asks the user about the caller-ID feature and records an
 * opt-out. Each start command runs showCard, which removes any card already shown and takes
 * campaign info from the session's call config or from stored data. It then inflates and attaches
 * the overlay, binds its views and fills in text, logo and colours. Either button calls
 * dismissCard, which resets a preference flag and stops the service; onDestroy then detaches the
 * overlay. The window manager and layout params are static and shared between instances, set in
 * onCreate and addOverlayView respectively.
 */
package com.mirenix.sdk.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.mirenix.sdk.AppFeatures;
import com.mirenix.sdk.GlobalSession;
import com.mirenix.sdk.R;
import com.mirenix.sdk.storage.OptOutStore;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.common.FontLoader;
import com.mirenix.sdk.common.ImageUtils;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.utils.EventLogger;
import com.mirenix.sdk.utils.Logger2;
import com.mirenix.sdk.utils.SdkUtils;

public class OptOutService extends Service {

    private final static String TAG = OptOutService.class.getSimpleName();
    /**
     * Tracks whether optOutView is currently attached, so removeView is only called on an attached
     * view.
     */
    boolean viewAdded = false;
    private Context context = this;
    private LinearLayout mainLayout;
    private TextView yesButton;
    private TextView noButton;
    private TextView messageView;
    private TextView titleView;
    private ImageView logoView;
    private View optOutView;
    private View dividerView;
    private static WindowManager windowManager;
    static WindowManager.LayoutParams layoutParams;
    private Typeface regularTypeface;
    private Typeface boldTypeface;

    /**
     * An 8-character value is treated as AARRGGBB and its alpha is forced opaque: "80123456"
     * becomes "ff123456". Six-character values pass through unchanged, and other lengths reach
     * Color.parseColor as they are, which throws on an unknown format.
     */
    private String normalizeColor(String color) {
        if (color == null)
            return null;
        if (color.length() == 8) {
            StringBuilder s = new StringBuilder(color);
            s.setCharAt(0, 'f');
            s.setCharAt(1, 'f');
            color = s.toString();
        }
        return color;
    }

    /**
     * Requires bindViews to have run, since every view field is used without a null check;
     * showCard calls this only after addOverlayView.
     */
    private void populateViews(CampaignInfo mesDto) {

        yesButton.setTypeface(boldTypeface);
        noButton.setTypeface(boldTypeface);
        titleView.setTypeface(boldTypeface);
        messageView.setTypeface(regularTypeface);

        yesButton.setText(context.getResources().getString(R.string.yes));
        noButton.setText(context.getResources().getString(R.string.no));
        titleView.setText(context.getResources().getString(R.string.visual_caller_id));

        String senderName = mesDto.getContactName();
        if (senderName == null || senderName.isEmpty()) {
            // Make sure we don't display an empty name
            senderName = mesDto.getAlternateName();
        }

        String bodyText = context.getResources().getString(R.string.visual_caller_msg) +
                " " +
                senderName +
                " ?";

        messageView.setText(bodyText);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCard();
                EventLogger.logEvent(context, "Card was closed (Yes button clicked)");
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opting out records the choice through AppFeatures and persists it through
                // OptOutStore before the card is dismissed.
                AppFeatures.onOptOut(context);
                OptOutStore.save(context);

                /* Remove card */
                dismissCard();

                EventLogger.logEvent(context, "Card was closed (No button clicked)");
            }
        });

        byte[] logo = mesDto.getLogo();

        // The stored fallback is Base64 text under "organization_logo"; a malformed value throws
        // from decode, which showCard catches and turns into a dismissal.
        if (logo == null) {
            String logoEncoded = Preferences.getInstance(context).getString("organization_logo", null);
            byte[] rawLogo = null;
            if (logoEncoded != null)
                rawLogo = Base64.decode(logoEncoded.getBytes(), Base64.DEFAULT);

            if (rawLogo != null) {
                logo = rawLogo;
            }
        }

        if (logo != null) {
            updateLogo(logo);
        }

        // Update colors
        String colorHex = mesDto.getBackgroundColor();
        // A missing or empty colour falls back to "#000000", black; the button text and divider
        // always share one colour.
        if (colorHex == null || colorHex.equals("")) {
            colorHex = "000000";
        } else {
            colorHex = normalizeColor(colorHex);
        }

        yesButton.setTextColor(Color.parseColor("#" + colorHex));
        noButton.setTextColor(Color.parseColor("#" + colorHex));
        dividerView.setBackgroundColor(Color.parseColor("#" + colorHex));
    }

    private void showForegroundNotification() {

        String channelId = createNotificationChannel();

        startForeground(102, new NotificationCompat.Builder(this, channelId)
                .setPriority(0)
                .setCategory("service").build());
    }

    private String createNotificationChannel() {

        String CHANNEL_ID = "optout_service";
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                "Background Service",
                NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        return CHANNEL_ID;
    }


    private void addOverlayView() {
        int LAYOUT_FLAGS;
        int FLAGS;
        try {

            Logger2.log(TAG, "Starting window manager");

            // From Oreo, overlays must use TYPE_APPLICATION_OVERLAY. Either type needs the
            // draw-over-other-apps permission, and without it addView throws and the card is dismissed.
            if (SdkUtils.isOreoOrLater()) {
                LAYOUT_FLAGS = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAGS = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }

            if (optOutView == null) {

                // Creating a new mOptOutView and don't attach a root
                optOutView = LayoutInflater.from(context).inflate(R.layout.opt_out,
                        new LinearLayout(context),
                        false);
                Logger2.log(TAG, "try inflating: mOptOutView -> LayoutInflater");

                // Make sure mOptOutView is created
                if (optOutView == null) {
                    dismissCard();
                    return;
                } else {
                    Logger2.log(TAG, "Layout inflated");
                }
            }

            // Not focusable and not touch modal leave keys and outside touches with the app
            // underneath. The lock-screen flags let the card appear and wake the screen even while
            // the device is locked.
            FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
            if (SdkUtils.canDrawSystemBarBackgrounds()) {
                // Draw the system bar backgrounds
                FLAGS = FLAGS | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            }

            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAGS,
                    FLAGS,
                    PixelFormat.TRANSLUCENT);

            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layoutParams.screenOrientation = 1;

            bindViews();

            // Runs after the view has been attached by addView below and laid out, so
            // mainLayout.getHeight is real. With TOP gravity, y is the offset that centres the
            // card in the screen height minus the status bar: a 2000 px screen with an 80 px bar
            // and a 400 px card gives 960 - 200 = 760.
            mainLayout.post(new Runnable() {
                @Override
                public void run() {

                    // Absolute screen height
                    double absoluteScreenHeight = SdkUtils.getScreenHeight(context) - SdkUtils.getStatusBarHeight(context);

                    layoutParams.y = (int) (absoluteScreenHeight * 0.50 - mainLayout.getHeight() / 2.0);
                    windowManager.updateViewLayout(optOutView, layoutParams);
                }
            });

            EventLogger.logEvent(context, "OptOut activated");

            windowManager.addView(optOutView, layoutParams);
            // Set only after addView succeeds, so a failed attach never leads to removeView.
            viewAdded = true;
            Logger2.log(TAG, "windowManager.mViewAdded");

        } catch (Exception ex) {
            Logger2.log(TAG, ex.getMessage());
            dismissCard();
        }
    }

    public void updateLogo(byte[] logo) {
        if (logo == null) return;
        try {
            // Decoding holds the monitor of IncomingCallService.class, serialising it with any
            // other code that locks the same class object. The bitmap is cropped to 216 by 88.
            synchronized (IncomingCallService.class) {
                Bitmap logoBitmap = ImageUtils.decodeScaledBitmap(logo, 216, 88, ImageUtils.ScaleType.CROP);

                logoView.setImageBitmap(logoBitmap);

                if (logoView != null) {
                    logoView.setImageBitmap(logoBitmap);
                }

                Logger2.log(TAG, "Logo updated");
            }
        } catch (Exception ex) {
            Logger2.log(TAG, ex.getMessage());
        }
    }

    public void showCard() {

        // Removing the old card and clearing optOutView makes addOverlayView inflate a fresh
        // layout, so repeated start commands never stack overlays.
        if (optOutView != null && viewAdded) {
            windowManager.removeView(optOutView);
            viewAdded = false;
        }
        optOutView = null;

        CampaignInfo messageDTO = null;
        boolean mesDtoCreated = false;

        GlobalSession globalObject = GlobalSession.getInstance();
        if (globalObject == null) {
            Logger2.log(TAG, "globalObject was null!");
        } else {
            // Session data wins. Stored campaign info is loaded only when the session or its call
            // config is absent, not when the call config holds a null campaign.
            GlobalSession.CallConfig mPushData = globalObject.getCallConfig();
            if (mPushData != null) {
                messageDTO = mPushData.getCampaignInfo();
                mesDtoCreated = true;
            } else {
                Logger2.log(TAG, "mPushData was null!");
            }
        }

        if (!mesDtoCreated) {
            messageDTO = SdkUtils.loadCampaignInfo(context, "");
        }

        if (messageDTO == null) {
            Logger2.log(TAG, "messageDTO was null!");
            dismissCard();
            return;
        }

        EventLogger.logEvent(context, "Creating OptOut card");
        addOverlayView();

        // Dismiss the notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Cancels notification ID 1, which is neither of this service's own notification IDs.
            notificationManager.cancel(1);
        }

        // Lifts StrictMode checks for the calling thread for the rest of its life, covering the
        // preference read and bitmap decoding done in populateViews.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            populateViews(messageDTO);
        } catch (Exception ex) {
            // Couldn't create the view.
            Log.e(TAG, ex.getMessage(), ex);
            SdkUtils.reportException(context, TAG, ex.toString(), ex.getStackTrace()[0].getLineNumber());
            dismissCard();
        }
    }

    /**
     * stopSelf leads to onDestroy, which removes the overlay; the preference flag is reset on
     * every dismissal, whichever path triggered it.
     */
    public void dismissCard() {
        Preferences.getInstance(context).putBoolean("optout_clicked", false);
        stopSelf();
    }

    public void bindViews() {
        try {

            mainLayout = optOutView.findViewById(R.id.mainLayout);
            yesButton = optOutView.findViewById(R.id.textViewYes);
            noButton = optOutView.findViewById(R.id.textViewNo);
            messageView = optOutView.findViewById(R.id.textViewMsg);
            titleView = optOutView.findViewById(R.id.textViewTitle);
            logoView = optOutView.findViewById(R.id.imageViewLogo);
            dividerView = optOutView.findViewById(R.id.divider);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            SdkUtils.reportException(context, TAG, e.toString(), e.getStackTrace()[0].getLineNumber());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Entering the foreground and leaving it straight away removes the notification as soon as
        // it is posted.
        if (SdkUtils.isOreoOrLater()) {
            // Create and show a Foreground Service notification
            showForegroundNotification();
            stopForeground(true);
        }

        try {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // The two typefaces are loaded once per service instance and applied in populateViews.
            regularTypeface = FontLoader.getTypeface(context, 4);
            boldTypeface = FontLoader.getTypeface(context, 5);
            Logger2.log(TAG, "start WindowManager: " + windowManager);
        } catch (Exception e) {
            Logger2.log(TAG, "onCreate failed");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (optOutView != null && viewAdded) {
                windowManager.removeView(optOutView);
                viewAdded = false;
                Logger2.log(TAG, "Destroy service");
            }

        } catch (Exception e) {
            Logger2.log(TAG, "WindowManager: No view to be remove");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            showCard();
        } catch (Exception ex) {
            Logger2.log(TAG, "CreateWindow failed");
            stopSelf();
        }

        // The restart mode is left to the base Service implementation.
        return super.onStartCommand(intent, flags, startId);
    }
}
