package com.tm.monitoring;

import com.tm.corelib.ErrorLogger;
import com.tm.data.prefs.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * The monitoring core: counters of the monitoring service, the registered sessions, the core configuration
 * flags and the optional location/network tracker ("TM plus").
 */
public class Monitor {

    public static final Monitor instance = new Monitor();

    /** Counters of the monitoring service's life. */
    public static final class Stats {
        public long serviceStartTime;
        public int serviceStartCount;
        public long serviceStopTime;
        public int serviceStopCount;
        public long lastTickTime;
        public int tickCount;
        public int sessionCount;
        public int rebootCount;
    }

    /** Configuration flags of the core, kept in the SDK's state. */
    public static final class Config {
        public boolean isFlagSet(String flag, boolean defaultValue) {
            return AppState.getFlag(flag, defaultValue);
        }
    }

    /** Something that follows the device between ticks while "TM plus" is on. */
    public interface Tracker {
        void update();

        void stop();
    }

    public final Stats stats = new Stats();
    public Tracker tracker;
    private final Config config = new Config();
    private final List<MonitoringSession> sessions = new ArrayList<>();

    public static Monitor getInstance() {
        return instance;
    }

    public static Config getConfig() {
        return instance.config;
    }

    public static void handleException(Exception e) {
        ErrorLogger.log(e);
    }

    public synchronized void register(MonitoringSession session) {
        sessions.remove(session);
        sessions.add(session);
    }

    public synchronized List<MonitoringSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    /** Turns the tracker on: it records a sample of the current session at each update. */
    public synchronized void enableTmPlus() {
        if (tracker != null) return;
        tracker = new Tracker() {
            @Override
            public void update() {
                for (MonitoringSession session : getSessions()) {
                    if (!session.stopped) session.handler.sendEmptyMessage(MonitoringSession.MSG_UPDATE);
                }
            }

            @Override
            public void stop() {
                synchronized (Monitor.this) {
                    tracker = null;
                }
            }
        };
    }

    public void refreshTmPlus() {
        Tracker current = tracker;
        if (current != null) current.update();
    }

    public void onReboot() {
        stats.rebootCount++;
    }
}
