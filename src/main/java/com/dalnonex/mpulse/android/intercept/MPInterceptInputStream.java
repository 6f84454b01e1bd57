package com.dalnonex.mpulse.android.intercept;

import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes of a response body as it is read and ends the request's beacon with that count at the end of
 * the stream (or when it is closed).
 */
public class MPInterceptInputStream extends FilterInputStream {
    private final MPApiNetworkRequestBeacon beacon;
    private final Object key;
    private long count;
    private boolean ended;

    /** The beacon is the one kept under key (a finished beacon first, else an unfinished one). */
    public MPInterceptInputStream(InputStream in, Object key) {
        super(in);
        MPApiNetworkRequestBeacon b = MPInterceptDelegate.sharedInstance().getBeacon(key);
        this.beacon = b != null ? b : MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(key);
        this.key = key;
    }

    public MPInterceptInputStream(InputStream in, MPApiNetworkRequestBeacon beacon) {
        super(in);
        this.beacon = beacon;
        this.key = null;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) count++;
        else end();
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) count += n;
        else if (n < 0) end();
        return n;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            end();
        }
    }

    private synchronized void end() {
        if (ended) return;
        ended = true;
        if (beacon != null) beacon.endRequestWithBytes(count);
        if (key != null) MPInterceptDelegate.sharedInstance().removeBeacon(key);
    }
}
