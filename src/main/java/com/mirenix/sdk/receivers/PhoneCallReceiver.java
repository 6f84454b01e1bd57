/*
 * Follows the phone's call state to show an incoming-call view when the caller matches a campaign,
 * and a notification when such a call is missed. On the first ringing broadcast, onReceive creates
 * one static PhoneCallListener and registers it with TelephonyManager for call state and signal
 * strength. From then on the listener drives the flow. It compares each new telephony state with
 * lastCallState to classify the change, updates the static callState and the session's in-call
 * flag, and on ringing looks up a campaign and starts IncomingCallService 300 ms later. Answering,
 * missing or ending a matched call logs an event, removes the view, and may schedule the opt-out
 * service.
 */
package com.mirenix.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.mirenix.sdk.AppFeatures;
import com.mirenix.sdk.DeviceState;
import com.mirenix.sdk.GlobalSession;
import com.mirenix.sdk.model.CampaignCard;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.data.NotificationData;
import com.mirenix.sdk.listeners.CallStateListener;
import com.mirenix.sdk.push.PushCleaner;
import com.mirenix.sdk.common.ImageUtils;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.utils.EventLogger;
import com.mirenix.sdk.utils.Logger2;
import com.mirenix.sdk.utils.SdkUtils;
import com.mirenix.sdk.services.IncomingCallService;
import com.mirenix.sdk.services.KeepAliveService;
import com.mirenix.sdk.services.OptOutService;

public class PhoneCallReceiver extends BroadcastReceiver {


    /**
     * Refreshed on every onReceive. The listener uses it to load campaigns and to track missed and
     * ended calls.
     */
    static Context appContext;
    private static final String logTag = PhoneCallReceiver.class.getSimpleName();
    /**
     * Created once and never replaced, so the listener keeps the context and TelephonyManager from
     * the first ringing broadcast.
     */
    static PhoneCallListener phoneListener = null;
    /**
     * Starts at Idle but is never set back to it. After a call it stays CallEnded or MissedCall
     * until the next transition.
     */
    private static CallState callState = CallState.Idle;
    private static CallStateListener stateListener;
    /**
     * Reset to 0 when the listener is built, then overwritten on each signal-strength callback.
     */
    private static int signalStrength;

    public enum CallState {

        /**
         * Not in an incoming situation.
         */
        Idle,
        /**
         * In an outgoing situation.
         */
        InOutgoingCall,
        /**
         * Just started ringing, but not off hook yet.
         */
        Ringing,
        /**
         * Call finished.
         */
        CallEnded,
        /*
         * Another call is waiting while in a call
         */
        WaitingCall,
        /**
         * Someone tried to call us and hanged up
         */
        MissedCall,

        /**
         * We picked up the phone and talking with a caller
         */
        InIncomingCall;
    }

    public static CallState getCallState() {
        return callState;
    }

    /**
     * The listener calls onPreCallViewRemoved on this each time it removes the view. A null
     * listener is skipped.
     */
    public static void setStateListener(CallStateListener listener) {
        stateListener = listener;
    }

    public static int getSignalStrength() {
        return signalStrength;
    }

    private static class PhoneCallListener extends PhoneStateListener {
        private Context context;
        private TelephonyManager telephonyManager;
        /**
         * The previous telephony state, against which each new state is judged. It starts idle, so
         * the first ringing callback counts as idle to ringing.
         */
        private int lastCallState = TelephonyManager.CALL_STATE_IDLE;
        /**
         * Set once an answered call has gone through answerCall, and cleared when that call goes
         * off hook to idle. While it is set, a new ringing state shows no view.
         */
        private boolean callHandled = false;
        String incomingNumber = "";
        private GlobalSession.CallConfig callConfig = null;
        /**
         * Set as soon as ringing ends, whether answered or missed. showPreCallView and the delayed
         * service start check it, so a call that has already stopped ringing gets no view.
         */
        private boolean callFinished = false;
        /**
         * True only after showPreCallView has matched the caller to a campaign. It gates
         * answerCall, the missed-call notification, and the missed and ended events.
         */
        private boolean isPicupCall = false;
        private CampaignInfo currentCampaign;
        /**
         * Holds the intent of the service this listener started. It is the stop target, and
         * ringing treats a non-null value as a view already up.
         */
        private Intent incomingCallIntent = null;

        PhoneCallListener(Context context, TelephonyManager telephonyManager) {
            super();
            this.context = context;
            PhoneCallReceiver.signalStrength = 0;
            this.telephonyManager = telephonyManager;
            Logger2.log("PhoneListener", "PhoneListener constructor");
        }


        /**
         * Runs only for a matched call when the feature is on. The campaign comes from the
         * session's call config, or else from SdkUtils.loadCampaignInfo, and with no campaign
         * nothing is shown.
         */
        private void addMissedCallNotification(String numberAddress) {
            if (!isPicupCall) {
                return;
            }
            if (!AppFeatures.isMissedCallNotificationEnabled(context)) {
                return;
            }
            Logger2.log("PhoneListener", "AddNotification");
            try {
                currentCampaign = null;
                GlobalSession session = GlobalSession.getInstance();
                if (session != null) {
                    callConfig = session.getCallConfig();
                    if (callConfig != null) {
                        currentCampaign = callConfig.getCampaignInfo();
                    }
                }
                if (currentCampaign == null) {
                    currentCampaign = SdkUtils.loadCampaignInfo(appContext, "");
                }
                if(currentCampaign == null)
                {
                    return;
                }

                // The card is chosen from the incomingNumber field, while the notification is
                // built with numberAddress. onCallStateChanged passes that same field, so both
                // match.
                int cardId = SdkUtils.selectCampaignId(context, currentCampaign, incomingNumber);
                CampaignCard card = currentCampaign.getCard(cardId);

                byte[] bitmapdata = null;

                if (card != null)
                    bitmapdata = card.getImageData();

                // Image fallback order: the card's own image, then the stored base64
                // campaign_image for this card id, then the campaign image, then the stored
                // organization_image.
                if (bitmapdata == null) {
                    String imageString = Preferences.getInstance(context).getString("campaign_image" + cardId, null);
                    if (imageString != null) {
                        bitmapdata = Base64.decode(imageString.getBytes(), Base64.DEFAULT);
                    }
                }

                if (bitmapdata == null) {
                    bitmapdata = currentCampaign.getImageData();
                }

                if (bitmapdata == null) {
                    String imageString = Preferences.getInstance(context).getString("organization_image", null);
                    if (imageString != null) {
                        bitmapdata = Base64.decode(imageString.getBytes(), Base64.DEFAULT);
                    }
                }

                Bitmap iconBitmap = null;
                if (bitmapdata != null) {
                    // The chosen bytes are decoded into a bitmap cropped to fit 480 by 480.
                    iconBitmap = ImageUtils.decodeScaledBitmap(bitmapdata, 480, 480, ImageUtils.ScaleType.CROP);
                } else {
                    // A BitmapDrawable app icon is used as is; any other drawable is drawn into a
                    // new bitmap.
                    Drawable icon = context.getPackageManager()
                            .getApplicationIcon(context.getApplicationContext().getApplicationInfo());
                    if (icon instanceof BitmapDrawable) {
                        iconBitmap = ((BitmapDrawable) icon).getBitmap();
                    } else {
                        // Math.max(1, ...) is needed because getIntrinsicWidth and
                        // getIntrinsicHeight return -1 for drawables with no intrinsic size, and
                        // createBitmap rejects sizes below 1.
                        iconBitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                                Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(iconBitmap);
                        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        icon.draw(canvas);
                    }
                }

                PushCleaner pushCleaner = new PushCleaner(context.getApplicationContext());
                pushCleaner.showMissedCallNotification(new NotificationData(currentCampaign, cardId, numberAddress), iconBitmap);
                SdkUtils.trackCallEvent(appContext, "Missed call notification", currentCampaign, incomingNumber);
            } catch (Exception ex) {
                Logger2.log("PhoneListener", "AddNotification failed: " + ex.toString());
                // Any failure while building the notification is logged and reported, so the
                // call-state callback carries on.
                SdkUtils.reportException(context, "PhoneListener", ex.toString(), ex.getStackTrace()[0].getLineNumber());
            }
        }

        /**
         * Starts the service that shows the incoming call view.
         */
        private void startIncomingCallService(boolean isDeviceLocked) {
            SdkUtils.logStep(context, "PhoneCallReceiver: before IncomingCallService", null, "");
            // The intent is kept in the field so stopIncomingCallService can stop this same
            // service and ringing logic can tell that a view is already up.
            incomingCallIntent = new Intent(context, IncomingCallService.class);
            incomingCallIntent.putExtra("IncomingNumber",
                    incomingNumber);
            incomingCallIntent.putExtra("showDemo",
                    false);
            incomingCallIntent.putExtra("IsCarrierCall",
                    0);
            incomingCallIntent.putExtra("isDeviceLocked",
                    isDeviceLocked);
            // startForegroundService requires the started service to call startForeground soon
            // after it starts.
            if (SdkUtils.shouldStartForeground()) {
                context.startForegroundService(incomingCallIntent);
            } else {
                context.startService(incomingCallIntent);
            }
        }

        /**
         * Only matched calls go further. This sends the STOP_SERVICE action to KeepAliveService,
         * clears the session's call config, removes the view 500 ms later, and logs "Call
         * answered".
         */
        private void answerCall() {
            Logger2.log("PhoneListener", "AnswerTheCall");
            SdkUtils.logStep(context, "PhoneCallReceiver: AnswerTheCall", null, "");
            if (!isPicupCall) {
                return;
            }

            Logger2.log("PhoneListener", "AnswerTheCall - Call From Nexlo");
            Intent stopIntent =
                    new Intent("com.mirenix.sdk.STOP_SERVICE", null, context,
                            KeepAliveService.class);
            context.startService(stopIntent);

            clearCallConfig();
            removePreCallViewDelayed();
            SdkUtils.trackCallEvent(context,
                    "Call answered", currentCampaign, incomingNumber);
        }

        private void showPreCallView(String numberAddress) {
            Logger2.log("PhoneListener", "createPreCallView");
            try {
                if (!SdkUtils.isPreCallViewEnabled()) {
                    return;
                }
                // The lock state is read now, so the delayed service start uses the state from
                // when the phone rang.
                final boolean isDeviceLocked = SdkUtils.isDeviceLocked(context);

                SdkUtils.logStep(context, "PhoneCallReceiver: createPreCallView", null, "");
                currentCampaign = SdkUtils.findCampaign(context, numberAddress);
                // If no campaign matches, isPicupCall stays false, and every later transition of
                // this call skips tracking and notifications.
                if (currentCampaign == null) {
                    Logger2.log("PhoneListener", "Not a Nexlo number");
                    return;
                }

                isPicupCall = true;
                SdkUtils.logStep(context, "PhoneCallReceiver: Is Nexlo number: " + numberAddress, null, "");
                // Covers a caller who hangs up while the campaign lookup is running.
                if (callFinished) {
                    Logger2.log("PhoneListener", "Call hangout before getting to this point");
                    return;
                }
                SdkUtils.prepareIncomingCall(context);

                incomingCallIntent = null;
                SdkUtils.trackCallEvent(context,
                        "Incoming call", currentCampaign, numberAddress);

                // The three outcome events are reset before this call's outcome is tracked.
                EventLogger.resetEvent(context, "Call answered");
                EventLogger.resetEvent(context, "Call rejected or missed");
                EventLogger.resetEvent(context, "Call ended");

                // When the service cannot be started, the overlay is shown directly and
                // incomingCallIntent stays null. An answer to such a call then stops at the
                // ringing-to-off-hook check and never reaches answerCall.
                if (!DeviceState.canStartCallService(context)) {
                    SdkUtils.showCallOverlay(context, currentCampaign, incomingNumber, false, 0, 300);
                    return;
                }
                // Handler() uses the calling thread's Looper. callFinished is checked again after
                // 300 ms, so a call answered or missed within that window starts no service.
                new Handler().postDelayed(() -> {
                    if (!callFinished) {
                        startIncomingCallService(isDeviceLocked);
                    }
                }, 300);
            } catch (Exception ex) {
                Logger2.log("PhoneListener", "createPreCallView failed: " + ex.toString());
                SdkUtils.reportException(context, "PhoneListener", ex.toString(), ex.getStackTrace()[0].getLineNumber());
            }
        }

        /**
         * If the service has already stopped, only the stored intent is dropped. Otherwise the
         * service is stopped with that same intent.
         */
        private void stopIncomingCallService() {
            if (!SdkUtils.isServiceRunning(context, IncomingCallService.class)) {
                incomingCallIntent = null;
                return;
            }

            if (incomingCallIntent != null) {
                Logger2.log("PhoneListener", "Stop service");
                context.stopService(incomingCallIntent);
                incomingCallIntent = null;
            }
        }

        private void removePreCallViewDelayed() {
            Logger2.log("PhoneListener", "removePreCallView");
            // The view is removed 500 ms after the call is answered or missed, not at once.
            new Handler().postDelayed(() -> {
                removePreCallView();
            }, 500);
        }

        /**
         * OptOutService starts 2 seconds later, only when the opt-out feature is on and the
         * optout_clicked preference is true.
         */
        private void showOptOutDelayed() {
            try {
                if (!AppFeatures.isOptOutEnabled(context)) {
                    return;
                }
                if (Preferences.getInstance(context).getBoolean("optout_clicked", false)) {
                    new Handler().postDelayed(() -> {
                        startOptOutService();
                    }, 2000);
                }
            } catch (Exception e) {
                Logger2.log("PhoneListener", "ShowOptOut Exception");
                SdkUtils.reportException(context, "PhoneListener", e.toString(), e.getStackTrace()[0].getLineNumber());
            }
        }

        private  void startOptOutService()
        {
            Intent optOutIntent = new Intent(context, OptOutService.class);
            if (SdkUtils.shouldStartForeground()) {
                context.startForegroundService(optOutIntent);
            } else {
                context.startService(optOutIntent);
            }
        }

        private void removePreCallView() {
            try {
                if (stateListener != null) {
                    stateListener.onPreCallViewRemoved();
                }
                stopIncomingCallService();
            } catch (Exception e) {
                Logger2.log("PhoneListener", "removePreCallView Exception");
                e.printStackTrace();
                SdkUtils.reportException(context, "PhoneListener", e.toString(), e.getStackTrace()[0].getLineNumber());
            }
        }

        /**
         * Clears the call config in both the session and the listener. With no session, the
         * listener's copy is left in place.
         */
        void clearCallConfig() {
            GlobalSession session = GlobalSession.getInstance();
            if (session == null) {
                return;
            }
            session.setCallConfig(null);
            this.callConfig = null;
        }

        /**
         * Example traces: a missed call arrives as ringing then idle, giving Ringing then
         * MissedCall. An answered call arrives as ringing, off hook, idle, giving Ringing,
         * InIncomingCall, CallEnded. A dial out arrives as off hook, giving InOutgoingCall.
         */
        @Override
        public synchronized void onCallStateChanged(int state, String incomingNumber) {
            if (!AppFeatures.isCallTrackingEnabled(appContext)) {
                return;
            }
            try {
                GlobalSession session = GlobalSession.getInstance();
                if (session == null) {
                    return;
                }

                switch (lastCallState) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Going straight from idle to off hook, with no ringing, is an outgoing
                        // call.
                        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                            Logger2.log("state", "idle --> off hook = new outgoing call");
                            Logger2.log("PhoneListener", "CALL_STATE_IDLE -> CALL_STATE_OFFHOOK");

                            session.setInCall(true);
                            callState = CallState.InOutgoingCall;
                        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                            // The per-call flags are reset at the start of each incoming call.
                            callFinished = false;
                            isPicupCall = false;
                            Logger2.log("state", "idle --> ringing = new incoming call");
                            Logger2.log("PhoneListener", "CALL_STATE_IDLE -> CALL_STATE_RINGING");

                            // If ringing incoming call
                            session.setInCall(true);
                            callState = CallState.Ringing;

                            SdkUtils.logStep(appContext, "PhoneCallReceiver: onCallStateChanged (Ringing)", null, "");

                            // Returning here skips the update at the end of the switch, so
                            // lastCallState stays idle and the next state is again judged from
                            // idle.
                            if (callHandled) {
                                return;
                            }

                            // A non-null intent means a service from an earlier ring is still
                            // tracked, so no second view is started.
                            if (incomingCallIntent == null) {
                                this.incomingNumber = incomingNumber;
                                Logger2.log("PhoneListener", "Ringing incoming (CALL_STATE_RINGING): " + this.incomingNumber);

                                callConfig = session.getCallConfig();

                                /*
                                    Here we show the pre call view if needed.
                                 */
                                showPreCallView(this.incomingNumber);
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                            // Setting this also cancels the pending 300 ms service start when the
                            // call is answered quickly.
                            callFinished = true;

                            session.setInCall(true);

                            Logger2.log("state", "ringing --> off hook = received: " + this.incomingNumber);
                            Logger2.log("PhoneListener", "CALL_STATE_RINGING -> CALL_STATE_OFFHOOK");
                            // If answered
                            callState = CallState.InIncomingCall;

                            // Only answered calls that started IncomingCallService go through
                            // answerCall. Calls shown as an overlay, or that matched no campaign,
                            // stop here.
                            if (callHandled || incomingCallIntent == null) {
                                break;
                            }

                            callHandled = true;

                            answerCall();
                        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                            callFinished = true;
                            Logger2.log("state", "ringing --> idle = missed call");
                            Logger2.log("PhoneListener", "CALL_STATE_RINGING -> CALL_STATE_IDLE");

                            // If missed
                            session.setInCall(false);
                            callState = CallState.MissedCall;

                            // The notification method returns by itself for calls that matched no
                            // campaign.
                            addMissedCallNotification(this.incomingNumber);

                            removePreCallViewDelayed();

                            if (isPicupCall) {
                                SdkUtils.trackCallEvent(appContext,
                                        "Call rejected or missed",
                                        currentCampaign, this.incomingNumber);
                                showOptOutDelayed();
                            }
                            isPicupCall = false;
                        }
                        break;
                    // Every off-hook branch returns, so lastCallState stays off hook except when
                    // the call ends. A waiting call that rings during a call therefore never
                    // reaches showPreCallView.
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (state == TelephonyManager.CALL_STATE_IDLE) {
                            Logger2.log("state", "off hook --> idle  = disconnected: " + this.incomingNumber);
                            session.setInCall(false);
                            Logger2.log("PhoneListener", "CALL_STATE_OFFHOOK -> CALL_STATE_IDLE");
                            callHandled = false;
                            // Set here because the return below skips the shared assignment at the
                            // end of the switch.
                            lastCallState = TelephonyManager.CALL_STATE_IDLE;
                            callState = CallState.CallEnded;
                            if (isPicupCall) {
                                SdkUtils.trackCallEvent(appContext,
                                        "Call ended", currentCampaign, this.incomingNumber);
                                showOptOutDelayed();
                            }
                            isPicupCall = false;
                        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                            Logger2.log("state", "off hook --> ringing = another call waiting: " + incomingNumber);
                            Logger2.log("PhoneListener", "CALL_STATE_OFFHOOK -> CALL_STATE_RINGING");

                            // If incoming waiting call
                            session.setInCall(true);
                            callState = CallState.WaitingCall;
                        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                            /* Already in call - that can be from one of:
                             *  1. Init outgoing,
                             *  2. Answer incoming
                             */
                            session.setInCall(true);
                            Logger2.log("PhoneListener", "CALL_STATE_OFFHOOK -> CALL_STATE_OFFHOOK");
                        }
                        Logger2.log("CALL_STATE_OFFHOOK", state + ", " + incomingNumber + ", " + this.incomingNumber);
                        // The last state stays off hook unless the call ended above
                        return;
                }
                // Reached only from the idle and ringing cases.
                lastCallState = state;
            } catch (Exception e) {
                // Any failure stops the incoming-call service, and lastCallState keeps its old
                // value.
                stopIncomingCallService();
            }
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // The level comes from SdkUtils.getSignalLevel and is published through the static
            // field read by getSignalStrength.
            PhoneCallReceiver.signalStrength = SdkUtils.getSignalLevel(context, telephonyManager, signalStrength);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener's missed-call path reads this, so it is set before the session check.
        appContext = context.getApplicationContext();
        GlobalSession globalSession = GlobalSession.getInstance();
        if (globalSession == null) {
            return;
        }

        try {
            Bundle bundle = intent.getExtras();

            Logger2.log(logTag, "onReceive: " + intent.getAction());
            if (bundle != null) {
                String state = bundle.getString(TelephonyManager.EXTRA_STATE);
                // Only ringing broadcasts matter. Off-hook and idle changes reach the listener
                // through TelephonyManager.
                if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    SdkUtils.logStep(context, "PhoneCallReceiver: onReceive (Ringing)", null, "");

                    // After the first ringing broadcast, later ones only refresh appContext. If
                    // TelephonyManager is null, the listener is still stored, so registration is
                    // not tried again.
                    if (phoneListener == null) {
                        Logger2.log(logTag, "Incoming call received -------------------------------------------------");
                        phoneListener = new PhoneCallListener(context, telephony);
                        if (telephony != null) {
                            // The two listen flags are combined so one listener gets both
                            // call-state and signal-strength callbacks.
                            telephony.listen(phoneListener,
                                    PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                        }
                    }
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) || TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                    // Off hook and idle are handled by the phone listener
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(logTag, "Exception object: " + e);
            // The failure is printed, logged and reported, and not thrown back to the broadcast
            // system.
            SdkUtils.reportException(context, logTag, e.toString(), e.getStackTrace()[0].getLineNumber());
        }
    }
}
