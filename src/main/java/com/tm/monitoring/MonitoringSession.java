/*
 * Holds the sample of one monitoring run. Battery intents and screen on/off calls feed it, and it
 * is written as an "ms" ReportMessage on each tick and on handler messages. Monitor's tracker
 * sends MSG_UPDATE to each session that is not stopped. MSG_STOP writes a last report, marks the
 * session stopped and stops the tracker. start resets only the start time and the stopped flag, so
 * the counters carry over between runs.
 */
package com.tm.monitoring;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tm.reporting.ReportMessage;

/**
 * One run of the monitoring service: it samples the battery and screen state and, at each tick, queues them as a
 * report. Handler messages: MSG_UPDATE writes a sample now, MSG_STOP ends the session.
 */
public class MonitoringSession implements Handler.Callback {

    static final int MSG_UPDATE = 12;
    static final int MSG_STOP = 18;

    /**
     * Messages run on the main thread, with this session as the handler's callback.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Volatile because Monitor's tracker reads it on the thread that calls update, while the
     * main-thread handler writes it.
     */
    public volatile boolean stopped;

    private long startTime;
    private int batteryLevel = -1;
    private boolean charging;
    private boolean screenOn = true;
    private int screenOnCount;
    private int screenOffCount;
    private int ticks;

    public void start() {
        startTime = System.currentTimeMillis();
        stopped = false;
    }

    public void tick() {
        ticks++;
        report();
    }

    public void handleBatteryIntent(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Converted to a percentage with integer division: level 45 of scale 50 gives 90. A
        // missing level or a zero scale gives -1.
        batteryLevel = level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public void onScreenOff() {
        screenOn = false;
        screenOffCount++;
    }

    public void onScreenOn() {
        screenOn = true;
        screenOnCount++;
    }

    private void report() {
        ReportMessage message = new ReportMessage();
        message.type = "ms";
        // Each value is written in braces after its key, with booleans as 1 or 0 and -1 for an
        // unknown battery level.
        message.payload = "start{" + startTime + "}t{" + System.currentTimeMillis() + "}tick{" + ticks
                + "}bat{" + batteryLevel + "}chg{" + (charging ? 1 : 0) + "}scr{" + (screenOn ? 1 : 0)
                + "}on{" + screenOnCount + "}off{" + screenOffCount + "}";
        message.submit();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE:
                // Updates that arrive after the session stopped are ignored.
                if (!stopped) report();
                return true;
            case MSG_STOP:
                // The final report is written only once. The tracker is stopped on every MSG_STOP,
                // even for a session that was already stopped.
                if (!stopped) {
                    report();
                    stopped = true;
                }
                if (Monitor.instance.tracker != null) Monitor.instance.tracker.stop();
                return true;
            default:
                // Returning false leaves other message codes to the Handler's own handling.
                return false;
        }
    }
}
