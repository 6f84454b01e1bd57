/*
 * Follows a URLConnection that already has an unfinished beacon and drives that beacon toward
 * completion when stream or getter calls are made on it. Each advice looks up the beacon stored
 * under the connection and then runs the real call; a connection with no beacon gets its result
 * back unchanged. A non-null stream from getInputStream takes the beacon out of the unfinished
 * entries and passes it to an MPInterceptInputStream. A null stream, or any no-argument int, long,
 * String or Map getter, instead hands the beacon and connection to processBeacon. Exceptions pass
 * through untouched; URLConnectionExceptionsAspect records them.
 */
package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.intercept.MPInterceptInputStream;
import com.dalnonex.mpulse.android.MPLog;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLConnectionAspect {

    private static final URLConnectionAspect INSTANCE = new URLConnectionAspect();

    /** The aspect's one instance, which the woven call sites use. */
    public static URLConnectionAspect aspectOf() {
        return INSTANCE;
    }

    private static final String LOG_TAG = "URLConnectionAspect";

    @Pointcut("call(public java.io.InputStream java.net.URLConnection.getInputStream())" +
            "|| call(public java.io.InputStream java.net.URLConnection.getErrorStream())")
    void URLConnection_streams() {

    }

    @Around("URLConnection_streams()")
    public InputStream URLConnection_streams_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        MPLog.trace(LOG_TAG, "[Aspect] around() : URLConnection_streams(): " + joinPoint.toString());

        InputStream result;

        final URLConnection connection = (URLConnection) joinPoint.getTarget();

        // Looked up before proceeding, so the beacon found is the one registered when the stream
        // call began.
        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);
        MPLog.debug(LOG_TAG, "URLConnection Stream accessed: " + joinPoint.getSignature().getName());

        result = (InputStream) joinPoint.proceed();

        // No beacon means the connection is not tracked, so the stream is returned without a
        // wrapper.
        if (beacon == null) {
            return result;
        }

        if (result != null) {
            // Removing the unfinished entry before wrapping means the beacon is then carried by
            // the wrapper rather than by the connection key.
            MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(connection);
            return new MPInterceptInputStream(result, beacon);
        } else {
            // With no stream to wrap, the beacon is processed from the connection straight away;
            // it stays in the unfinished entries.
            MPInterceptDelegate.sharedInstance().processBeacon(beacon, connection);
        }
        return result;
    }


    @Pointcut("call(public void java.net.URLConnection.connect())")
    void URLConnection_connect() {

    }


    /**
     * Leaves connect() unchanged apart from tracing; failures from connect are recorded by
     * URLConnectionExceptionsAspect, whose pointcut includes it.
     */
    @Around("URLConnection_connect()")
    public void URLConnection_connect_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        MPLog.trace(LOG_TAG, "[Aspect] around() : URLConnection_connect(): " + joinPoint.toString());

        MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(joinPoint.getTarget());
        joinPoint.proceed();
    }


    /**
     * Matches every public no-argument int getter on URLConnection, such as getContentLength and
     * getReadTimeout, so even reading a timeout setting triggers processBeacon for a tracked
     * connection.
     */
    @Pointcut("call(public int java.net.URLConnection.get*())")
    void URLConnection_IntGetters() {

    }

    @Around("URLConnection_IntGetters()")
    public int URLConnection_IntGetters_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        MPLog.trace(LOG_TAG, "[Aspect] around () : URLConnection_IntGetters(): " + joinPoint.toString());

        final URLConnection connection = (URLConnection) joinPoint.getTarget();

        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);

        int result;
        // proceed returns the boxed Integer, which the cast unboxes.
        result = (int) joinPoint.proceed();

        if (beacon != null) {
            MPInterceptDelegate.sharedInstance().processBeacon(beacon, connection);
        }

        return result;
    }


    /**
     * Covers long getters such as getDate and getLastModified.
     */
    @Pointcut("call(public long java.net.URLConnection.get*())")

    void URLConnection_LongGetters() {

    }

    @Around("URLConnection_LongGetters()")
    public long URLConnection_LongGetters_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        MPLog.trace(LOG_TAG, "[Aspect] around () : URLConnection_LongGetters(): " + joinPoint.toString());

        final URLConnection connection = (URLConnection) joinPoint.getTarget();

        // Like the other getters, this only looks the beacon up; a null result skips processing.
        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);

        long result;
        result = (long) joinPoint.proceed();

        if (beacon != null) {
            MPInterceptDelegate.sharedInstance().processBeacon(beacon, connection);
        }

        return result;
    }

    /**
     * Covers String getters such as getContentType and getContentEncoding.
     */
    @Pointcut("call(public String java.net.URLConnection.get*())")
    void URLConnection_StringGetters() {

    }

    @Around("URLConnection_StringGetters()")
    public String URLConnection_StringGetters_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        MPLog.trace(LOG_TAG, "[Aspect] around () : URLConnection_StringGetters(): " + joinPoint.toString());

        String result;

        final URLConnection connection = (URLConnection) joinPoint.getTarget();

        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);
        MPLog.debug(LOG_TAG, "URLConnection String Getters: " + joinPoint.getSignature().getName());

        result = (String) joinPoint.proceed();

        if (beacon != null) {
            MPInterceptDelegate.sharedInstance().processBeacon(beacon, connection);
        }

        return result;
    }


    /**
     * Covers Map getters such as getHeaderFields and getRequestProperties.
     */
    @Pointcut("call(public java.util.Map java.net.URLConnection.get*())")
    void URLConnection_getHeaderFields() {

    }

    @Around("URLConnection_getHeaderFields()")
    public Map<String, List<String>> URLConnection_getHeaderFields_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        MPLog.trace(LOG_TAG, "[Aspect] around() : URLConnection_getHeaderFields(): " + joinPoint.toString());

        Map result;

        final URLConnection connection = (URLConnection) joinPoint.getTarget();

        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);
        MPLog.debug(LOG_TAG, "URLConnection Map requested: " + joinPoint.getSignature().getName());

        result = (Map) joinPoint.proceed();

        if (beacon != null) {
            MPInterceptDelegate.sharedInstance().processBeacon(beacon, connection);
        }

        return result;
    }

}
