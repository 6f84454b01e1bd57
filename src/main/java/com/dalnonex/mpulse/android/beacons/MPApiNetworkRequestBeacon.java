package com.dalnonex.mpulse.android.beacons;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.collector.BeaconType;
import com.dalnonex.mpulse.android.collection.ClientBeaconBatch;
import com.dalnonex.mpulse.android.collection.MPBeaconCollector;

import java.net.URL;

/**
 * One network request: its URL, how long it took from creation to the end of the response, and its error code
 * (an HTTP status of a failed response or an MPNetworkErrorType code). Ending the request hands the beacon to the
 * collector.
 */
public class MPApiNetworkRequestBeacon extends MPBeacon {
    private static final String LOG_TAG = MPApiNetworkRequestBeacon.class.getSimpleName();

    private String _url;
    private final long _startTime = System.currentTimeMillis();
    private long _duration = -1;
    private long _bytes;
    private short _networkErrorCode;
    private String _networkErrorMessage;

    public MPApiNetworkRequestBeacon(URL url) {
        super();
        _url = url != null ? url.toString() : null;
    }

    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        _url = url;
    }

    public void setNetworkError(short errorCode, String message) {
        _networkErrorCode = errorCode;
        _networkErrorMessage = message;
        endRequest();
    }

    public short getNetworkErrorCode() {
        return _networkErrorCode;
    }

    public String getNetworkErrorMessage() {
        return _networkErrorMessage;
    }

    /** Ends a successful request that moved the given number of bytes. */
    public void endRequestWithBytes(long bytes) {
        _bytes = bytes;
        endRequest();
    }

    private void endRequest() {
        if (_duration >= 0) {
            return;
        }
        _duration = System.currentTimeMillis() - _startTime;
        MPLog.debug(LOG_TAG, "Request ended: " + this);
        if (!addedToCollector()) {
            MPBeaconCollector.sharedInstance().addBeacon(this);
        }
    }

    /** Milliseconds from the start to the end of the request; 0 while it runs. */
    public long getDuration() {
        return Math.max(_duration, 0);
    }

    public long getBytes() {
        return _bytes;
    }

    @Override
    public BeaconType getBeaconType() {
        return BeaconType.API_NETWORK_REQUEST;
    }

    @Override
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder beaconWrapper) {
        super.serialize(beaconWrapper);
        if (beaconWrapper != null) {
            ClientBeaconBatch.ClientBeaconRecord.ApiNetworkRequestData.Builder builder =
                    new ClientBeaconBatch.ClientBeaconRecord.ApiNetworkRequestData.Builder();
            builder.duration = (int) getDuration();
            builder.url = _url;
            if (_networkErrorCode != 0) {
                builder.network_error_code = (int) _networkErrorCode;
            }
            beaconWrapper.api_network_request_data = builder.build();
        }
    }

    @Override
    public String toString() {
        return "MPApiNetworkRequestBeacon{url=" + _url + ", duration=" + _duration + ", bytes=" + _bytes
                + ", error=" + _networkErrorCode + "}";
    }
}
