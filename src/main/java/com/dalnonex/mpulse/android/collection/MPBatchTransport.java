/*
 * Sends a list of beacons to the configured beacon URL as one gzipped binary POST. sendBatch does
 * nothing unless the session has started. Otherwise it serializes the beacons through MPBatch,
 * compresses the bytes, and hands the request to sendWithRetries. That method tries up to
 * MAX_RETRIES times with a fresh HTTP client each time and reports whether any attempt got a 200
 * or 204 reply.
 */
package com.dalnonex.mpulse.android.collection;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.MPBeacon;
import com.dalnonex.mpulse.android.config.MPConfig;
import com.dalnonex.mpulse.android.session.MPSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

/**
 * The class responsible for sending batches of serialized reports to the server.
 */
public class MPBatchTransport {
    private static final String LOG_TAG = "MPBatchTransport";

    /**
     * In milliseconds, and used for both the connect timeout and the socket read timeout of each
     * attempt.
     */
    private static final int HTTP_TIMEOUT     = 10000; // 10 seconds
    /**
     * Counts every attempt, the first included, so a failing send makes 5 requests with 4 pauses
     * between them.
     */
    private static final int MAX_RETRIES      = 5;
    /**
     * Milliseconds to sleep before each attempt after the first, giving at least 4 seconds of
     * pauses on a send that fails every time.
     */
    private static final int RETRY_INTERVAL   = 1000;  // 1 second

    public void sendBatch(ArrayList<MPBeacon> beacons) throws Exception {
        // Returns without sending or logging when the session has not started; the beacons passed
        // in are not kept anywhere here.
        if(!MPSession.sharedInstance().isStarted())
            return;

        MPLog.debug(LOG_TAG, "Serializing " + beacons.size() + " record(s)...");

        MPBatch batch = new MPBatch(beacons);
        byte[]               gzipData;
        byte[]               rawData = batch.serialize();
        // Sized to the raw length as a first guess for the buffer; gzipped output is usually
        // smaller, and the stream grows if it is not.
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(rawData.length);

        // GZIP the batch before sending it.
        GZIPOutputStream gzipOut = new GZIPOutputStream(bytesOut);
        gzipOut.write(rawData);
        // Closing the gzip stream writes its trailer, so it has to happen before toByteArray, or
        // the data would be truncated.
        gzipOut.close();
        bytesOut.close();

        gzipData = bytesOut.toByteArray();

        MPLog.debug(LOG_TAG, "Serialized " + beacons.size() + " record(s) to " + rawData.length + " bytes (" + gzipData.length + " bytes gzipped)");

        // And finally send it.
        HttpPost request = new HttpPost(MPConfig.sharedInstance().getBeaconURL().toURI());
        request.setHeader("Content-Type",     "application/x-octet-stream");
        request.setHeader("Content-Encoding", "gzip");
        // ByteArrayEntity is repeatable, which lets the same request object be executed again on
        // each retry.
        request.setEntity(new ByteArrayEntity(gzipData));

        // When every attempt fails, sendWithRetries returns false and this method returns
        // normally, with no failure logged at this level.
        if (sendWithRetries(request))
            MPLog.debug(LOG_TAG, "Successfully sent " + beacons.size() + " record(s) to the server.");
    }

    private boolean sendWithRetries(
            HttpUriRequest request) throws Exception {
        boolean success = false;

        //noinspection ConstantConditions,PointlessBooleanExpression
        for (int i = 0; !success && (i < MAX_RETRIES); i++) {
            // Sleeps only between attempts, so a first attempt that succeeds adds no delay.
            if (i > 0)
                Thread.sleep(RETRY_INTERVAL);

            try {
                HttpParams params = new BasicHttpParams();

                params.setParameter(CoreConnectionPNames.SO_TIMEOUT,         HTTP_TIMEOUT);
                params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, HTTP_TIMEOUT);

                // A new client is built for each attempt and its connection manager is shut down
                // in the finally block, whether or not the request succeeded.
                HttpClient client = new DefaultHttpClient(params);
                try {
                    HttpResponse response = client.execute(request);
                    int statusCode = response.getStatusLine().getStatusCode();

                    // Only 200 and 204 count as success. Any other status, for example 500, is
                    // logged and leads to another attempt while attempts remain.
                    if ((statusCode == HttpStatus.SC_OK) || (statusCode == HttpStatus.SC_NO_CONTENT))
                        success = true;
                    else
                        MPLog.debug(LOG_TAG, "Unexpected status code " + statusCode + "; re-trying.");
                } finally {
                    client.getConnectionManager().shutdown();
                }
            } catch (IOException e) {
                // Only IOException is retried. Other exceptions, such as an interrupted sleep,
                // leave the loop and propagate out of sendBatch.
                MPLog.debug(LOG_TAG, "HTTP request failed; re-trying.", e);
            }
        }

        return success;
    }
}
