/*
 * Gathers beacons in one process-wide collector and sends them to the server in periodic batches.
 * addBeacon and the send task both run on one single-threaded scheduled executor, so adding
 * beacons and swapping the pending list happen one at a time in submission order. The first send
 * is scheduled 5 seconds after construction, and each sendBatch run schedules the next one using
 * the configured beacon interval. Listeners registered through addEventListener are told about
 * each beacon as it is accepted.
 */
package com.dalnonex.mpulse.android.collection;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.MPBeacon;
import com.dalnonex.mpulse.android.collection.events.MPBeaconCollectorEventListener;
import com.dalnonex.mpulse.android.collection.events.MPBeaconCollectorEventObject;
import com.dalnonex.mpulse.android.config.MPConfig;
import com.dalnonex.mpulse.android.session.MPSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The entry point into the data collection subsystem.  Accepts beacons from the
 * various beacon sources (e.g. network instrumentation) and manages how the
 * beacons are sent to the server.
 */
public class MPBeaconCollector {
    private static final String LOG_TAG = "MPBeaconCollector";

    /**
     * Volatile so the double-checked locking in sharedInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MPBeaconCollector   sharedObject = null;
    private static final    Object             sharedObjectLock = new Object();

    private Set<MPBeaconCollectorEventListener> _eventListeners = new HashSet<MPBeaconCollectorEventListener>();
    /**
     * Beacons waiting for the next send. Beacons added through addBeacon are appended on the
     * executor thread, and sendBatch replaces this list with a fresh one on each send.
     */
    private ArrayList<MPBeacon>                 _beacons;
    private boolean                             _disableBatchSending = false;
    private ScheduledExecutorService            _executor;

    private MPBeaconCollector() {
        _beacons = new ArrayList<MPBeacon>();
        // A single worker thread runs adds and sends one at a time, in the order they were
        // scheduled.
        _executor = Executors.newSingleThreadScheduledExecutor();

        // Starts the chain of sends: the first batch goes out 5 seconds after the collector is
        // created.
        enqueueSendBatchTask(5);
    }

    public static MPBeaconCollector sharedInstance() {
        if (MPBeaconCollector.sharedObject == null) {
            synchronized (MPBeaconCollector.sharedObjectLock) {
                if (MPBeaconCollector.sharedObject == null)
                    MPBeaconCollector.sharedObject = new MPBeaconCollector();
            }
        }

        return MPBeaconCollector.sharedObject;
    }

    public void addBeacon(final MPBeacon beacon) {
        // Scheduled with zero delay, so the caller returns at once, and the beacon is processed on
        // the executor after any tasks already queued.
        _executor.schedule(new Callable<Void>() {
            public Void call() throws Exception {
                addBeaconInternal(beacon);
                return null;
            }
        }, 0, TimeUnit.SECONDS);
    }

    private void addBeaconInternal(MPBeacon beacon) {
        try {
            // While beacons are disabled, incoming beacons are dropped, not held for later.
            if (!MPConfig.sharedInstance().beaconsEnabled())
                MPLog.debug(LOG_TAG,"Beacons are disabled; ignoring incoming " + beacon.getClass().getName() + ".");
            else {
                // The flag stops the same beacon from being added twice. It is set before the
                // session sees the beacon, so a beacon whose processing throws is not taken in
                // again.
                if (!beacon.addedToCollector()) {
                    beacon.setAddedToCollector(true);

                    MPSession.sharedInstance().addBeacon(beacon);
                    _beacons.add(beacon);
                    fireBeaconAddedEvent(beacon);
                }
            }
        } catch (Exception e) {
            MPLog.debug(LOG_TAG, "Failed to process incoming beacon.", e);
        }
    }

    private void fireBeaconAddedEvent(MPBeacon beacon) {
        MPBeaconCollectorEventObject event = new MPBeaconCollectorEventObject(this, beacon);

        MPLog.debug(LOG_TAG, "Beacon has been added distributing Beacon to listeners... " + beacon);
        synchronized (_eventListeners) {
            for (MPBeaconCollectorEventListener listener : _eventListeners) {
                // Each listener's exception is caught and logged on its own, so one failing
                // listener does not stop the others from being notified.
                try {
                    listener.beaconAdded(event);
                } catch (Exception e) {
                    MPLog.error(LOG_TAG, "Beacon listener caused an exception", e);
                }
            }
        }
    }

    public void sendBatch() {
        // While disabled, nothing is sent, but the next send is still scheduled so that sending
        // resumes once it is enabled again.
        if (!_disableBatchSending) {
            try {
                if (_beacons.size() == 0)
                    MPLog.debug(LOG_TAG, "No beacons to send.");
                else {
                    // Hands the current list to the transport and starts a new one, so beacons
                    // added during the send go into the next batch.
                    ArrayList<MPBeacon> currBeacons = _beacons;
                    _beacons = new ArrayList<MPBeacon>();
                    // A failed send is logged here, so the next batch below is still scheduled.
                    try {
                        new MPBatchTransport().sendBatch(currBeacons);
                    } catch (Exception e) {
                        MPLog.debug(LOG_TAG, "Failed to send batch.", e);
                    }
                }

                // Schedule the next batch:
                enqueueSendBatchTask((int)MPConfig.sharedInstance().getBeaconInterval());
            } catch (Exception e) {
                MPLog.debug(LOG_TAG, "Failed to send batch.", e);
            }
        } else {
            try {
                enqueueSendBatchTask((int)MPConfig.sharedInstance().getBeaconInterval());
            } catch (Exception e) {
                MPLog.debug(LOG_TAG, "Failed to schedule the next batch.", e);
            }
        }
    }

    /**
     * The delay is in seconds, and the task runs sendBatch on the executor thread.
     */
    private void enqueueSendBatchTask(int delaySeconds) {
        _executor.schedule(new Callable<Void>() {
            public Void call() throws Exception {
                sendBatch();
                return null;
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    /**
     * Takes effect at the next scheduled sendBatch; a send already in progress is not interrupted.
     */
    public void setDisableBatchSending(boolean disable) {
        _disableBatchSending = disable;
    }

    /// accessors:
    public boolean isDisableBatchSending() {
        return _disableBatchSending;
    }

    /**
     * Returns the live pending list, not a copy; after the next send, it is no longer the list
     * that gets filled.
     */
    public ArrayList<MPBeacon> getBeacons() {
        return _beacons;
    }

    /**
     * Discards the pending beacons without sending them, by swapping in an empty list.
     */
    public void clearBatch() {
        _beacons = new ArrayList<MPBeacon>();
    }

    /**
     * The set is guarded by a lock on itself, the same lock held while events are delivered, and
     * adding a listener that is already registered changes nothing.
     */
    public void addEventListener(MPBeaconCollectorEventListener listener) {
        synchronized (_eventListeners) {
            _eventListeners.add(listener);
        }
    }

    public void removeEventListener(MPBeaconCollectorEventListener listener) {
        synchronized (_eventListeners) {
            _eventListeners.remove(listener);
        }
    }
}
