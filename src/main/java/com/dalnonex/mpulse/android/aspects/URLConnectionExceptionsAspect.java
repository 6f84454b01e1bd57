/*
 * Records failures of URLConnection getters, stream accessors and connect() on the connection's
 * unfinished beacon. The exception is mapped to an error code through MPInterceptDelegate. When
 * the mapping yields the unknown-exception code, the connection's response code is used instead,
 * provided it is non-zero. The code and the exception message are then set on the beacon.
 * After-throwing advice cannot swallow the exception, so the caller still receives it.
 */
package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.network.MPNetworkErrorType;
import com.dalnonex.mpulse.android.MPLog;

import java.net.URLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLConnectionExceptionsAspect {

    private static final URLConnectionExceptionsAspect INSTANCE = new URLConnectionExceptionsAspect();

    /** The aspect's one instance, which the woven call sites use. */
    public static URLConnectionExceptionsAspect aspectOf() {
        return INSTANCE;
    }

    private static final String LOG_TAG = "URLConnectionExceptionsAspect";

    /**
     * Unlike URLConnectionAspect, this also matches OutputStream getters.
     */
    @Pointcut("call(public String java.net.URLConnection.get*())" +
            "|| call(public int java.net.URLConnection.get*())" +
            "|| call(public long java.net.URLConnection.get*())" +
            "|| call(public java.util.Map java.net.URLConnection.get*())" +
            "|| call(public java.io.InputStream java.net.URLConnection.get*())" +
            "|| call(public java.io.OutputStream java.net.URLConnection.get*())" +
            "|| call(public void java.net.URLConnection.connect())")
    void URLConnectionExceptionHandling() {

    }

    @AfterThrowing(pointcut = "URLConnectionExceptionHandling()", throwing = "ex")
    public void URLConnectionExceptionHandling_after(final Exception ex, final JoinPoint joinPoint) {
        MPLog.trace(LOG_TAG, "[Aspect] after() throwing (ex) : URLConnectionExceptionHandling(): " + joinPoint.toString());

        final URLConnection connection = (URLConnection) joinPoint.getTarget();

        int errorCode = MPInterceptDelegate.getErrorCodeFromException(ex);
        MPLog.debug(LOG_TAG, "Exception errorcode determined based on MPNetworkErrorType: " + String.valueOf(errorCode));
        if (errorCode == MPNetworkErrorType.UNKNOWN_NETWORK_EXCEPTION.getErrorCode()) {
            // Prefer the connection's response code when the exception type is not recognised
            final int responseCode = MPInterceptDelegate.getResponseCode(connection);
            MPLog.debug(LOG_TAG, "Exception responsecode determined by MPInterceptDelegate: " + String.valueOf(responseCode));
            // For example, an unrecognised exception on a connection reporting 503 is stored as
            // 503, while a response code of 0 keeps the unknown-exception code.
            if (responseCode != 0 && errorCode != responseCode) {
                errorCode = responseCode;
            }
        }

        // The beacon is not removed here, and it is null once a stream wrapper has already taken
        // it, in which case nothing is set.
        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);

        if (beacon != null) {
            // The code is narrowed to a short, as in the URL advice.
            beacon.setNetworkError((short) errorCode, ex.getMessage());
        }

    }
}
