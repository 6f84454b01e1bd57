/*
 * Turns a list of beacons into one ClientBeaconBatch message and returns its serialized bytes.
 * serialize fills a builder with a fixed version string, the API key from MPConfig, device details
 * from MPDemographics when it is available, and session info from MPSession. It then adds one
 * record per beacon, which each beacon fills in itself.
 */
package com.dalnonex.mpulse.android.collection;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.MPBeacon;
import com.dalnonex.mpulse.android.config.MPConfig;
import com.dalnonex.mpulse.android.demographics.MPDemographics;
import com.dalnonex.mpulse.android.session.MPSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a grouping of one or more beacons.
 */
public class MPBatch {

    // -------------------------------------------------------------------------
    // Private constants
    // -------------------------------------------------------------------------

    private static final String LOG_TAG = "MPBatch";

    // -------------------------------------------------------------------------
    // Private properties
    // -------------------------------------------------------------------------

    private List<MPBeacon> _beacons;

    // -------------------------------------------------------------------------
    // Public constructors
    // -------------------------------------------------------------------------

    public MPBatch(
            List<MPBeacon> beacons) {
        // Keeps the caller's list itself rather than a copy, so beacons added to that list before
        // serialize runs end up in the batch.
        _beacons = beacons;
    }

    // -------------------------------------------------------------------------
    // Public methods
    // -------------------------------------------------------------------------

    public byte[] serialize() throws Exception {
        ClientBeaconBatch.Builder builder = new ClientBeaconBatch.Builder();

        MPConfig config = MPConfig.sharedInstance();

        // This fixed string goes into every batch, whatever the device or configuration.
        builder.boomerang_version = "2.0.0";
        builder.api_key = config.getAPIKey();

        MPDemographics demo = MPDemographics.sharedInstance();

        // With no demographics instance, all device, carrier, connection, version and location
        // fields are left unset on the builder.
        if(demo != null) {
            builder.manufacturer = demo.getDeviceManufacturer();
            builder.device = demo.getDeviceModel();
            builder.type = demo.getDeviceType();
            builder.os = demo.getOSVersion();

            String isp = demo.getCarrierName();
            // The carrier name is copied only when present, so the isp field stays unset instead
            // of being assigned null.
            if(isp != null)
                builder.isp = isp;

            builder.connection_type = demo.getConnectionType();
            builder.site_version = demo.getApplicationVersion();

            float latitude  = demo.getLatitude();
            float longitude = demo.getLongitude();

            // Location is sent only when both coordinates are non-zero. A reading of latitude 0.0
            // and longitude 10.5 sends neither, because 0 is treated as "no location".
            if((latitude != 0.f) && (longitude != 0.f)) {
                builder.latitude  = latitude;
                builder.longitude = longitude;
            }
        }

        // May be null when there is no started session; the batch is still built with its beacon
        // records.
        builder.session = serializeSession();
        builder.beacon_records = new ArrayList<ClientBeaconBatch.ClientBeaconRecord>();

        // Records keep the list's order. Each beacon writes its own fields into a fresh record
        // builder, which is then built and appended.
        for(MPBeacon b : _beacons) {
            ClientBeaconBatch.ClientBeaconRecord.Builder beaconBuilder = new ClientBeaconBatch.ClientBeaconRecord.Builder();
            b.serialize(beaconBuilder);
            builder.beacon_records.add(beaconBuilder.build());
        }

        return builder.build().toByteArray();
    }

    private ClientBeaconBatch.SessionInfo serializeSession() {
        MPSession session = MPSession.sharedInstance();
        ClientBeaconBatch.SessionInfo session_info = null;

        // Session info is built only when the session has an ID and has started; otherwise null is
        // returned and only a debug line is logged.
        if((session.getID() != null) && session.isStarted()) {
            MPLog.debug(LOG_TAG, "Serializing session (ID: " + session.getID() + ", started: " + session.isStarted() + ")");

            ClientBeaconBatch.SessionInfo.Builder builder = new ClientBeaconBatch.SessionInfo.Builder();

            builder.id = session.getID();
            builder.start_time = session.getStartTime().getTime();
            // The session's end time is when its last beacon arrived, not the current time.
            builder.end_time = session.getLastBeaconTime().getTime();
            builder.network_request_count_total = session.getTotalNetworkRequestCount();
            // The cast drops any fractional part of the total duration, so 1234.9 would be sent as
            // 1234.
            builder.network_request_duration_total = (long)session.getTotalNetworkRequestDuration();
            session_info = builder.build();
        }
        else
            MPLog.debug(LOG_TAG, "No session (ID: " + session.getID() + ", started: " + session.isStarted() + ")");

        return session_info;
    }
}
