/*
 * Carries no data beyond what MPBeacon holds; sendBeacon creates one and queues it on the shared
 * collector right away.
 */
package com.dalnonex.mpulse.android.beacons;

import com.dalnonex.mpulse.android.beacons.collector.BeaconType;
import com.dalnonex.mpulse.android.collection.MPBeaconCollector;

/**
 * Records that the app was launched (a session started).
 */
public class MPAppLaunchBeacon extends MPBeacon {

    public static void sendBeacon() {
        MPBeaconCollector.sharedInstance().addBeacon(new MPAppLaunchBeacon());
    }

    @Override
    public BeaconType getBeaconType() {
        // Lets the collector tell launch beacons apart.
        return BeaconType.APP_LAUNCH;
    }
}
