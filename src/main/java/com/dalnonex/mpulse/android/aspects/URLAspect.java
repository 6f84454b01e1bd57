/*
 * Wraps woven calls to URL.getContent, URL.openStream and URL.openConnection so that each one is
 * tracked by a network request beacon. Each around advice creates a beacon for the target URL and
 * registers it as unfinished in the shared MPInterceptDelegate before proceeding. That way, the
 * matching after-throwing advice can find the beacon under the same URL key if the call throws,
 * and record an error code and message on it. On success, openStream hands the beacon to an
 * MPInterceptInputStream, and getContent ends String results by byte count. openConnection re-keys
 * the unfinished beacon from the URL to the returned connection, where URLConnectionAspect looks
 * it up later.
 */
package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.intercept.MPInterceptInputStream;
import com.dalnonex.mpulse.android.MPLog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLAspect {

    /**
     * Created eagerly when the class loads, so aspectOf never returns null and every advice call
     * shares this instance; the advice keeps no instance state, because all tracking lives in the
     * delegate.
     */
    private static final URLAspect INSTANCE = new URLAspect();

    /** The aspect's one instance, which the woven call sites use. */
    public static URLAspect aspectOf() {
        return INSTANCE;
    }

    private static final String LOG_TAG = "URLAspect";

    /**
     * A call pointcut, so it matches call sites in woven code rather than the body of
     * URL.getContent itself.
     */
    @Pointcut("call(public Object java.net.URL.getContent())")
    void URL_getContent() {
    }

    @Around("URL_getContent()")
    public Object URL_getContent_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        Object result;
        MPLog.trace(LOG_TAG, "[Aspect] around() : URL_getContent(): " + joinPoint.toString());

        final MPApiNetworkRequestBeacon beacon = new MPApiNetworkRequestBeacon((URL) joinPoint.getTarget());
        // Registered before proceeding so that, if getContent throws, URL_getContent_after can
        // still find this beacon under the same URL key.
        MPInterceptDelegate.sharedInstance().addUnfinishedBeacon((URL) (joinPoint.getTarget()), beacon);
        result = joinPoint.proceed();

        // On success the beacon moves from the unfinished entries to the delegate's beacon
        // entries, both keyed by the URL.
        MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey((URL) (joinPoint.getTarget()));
        MPInterceptDelegate.sharedInstance().addBeacon((URL) (joinPoint.getTarget()), beacon);

        // A stream result returns early through the wrapper, so the removal at the end of this
        // method runs only for the other result types.
        if (result instanceof InputStream) {
            MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey((URL) (joinPoint.getTarget()));
            return new MPInterceptInputStream((InputStream) result, joinPoint.getTarget());
        } else if (result instanceof String) {
            // A String is already fully read, so its byte count ends the request; getBytes uses
            // the platform default charset, so "héllo" counts as 6 bytes under UTF-8.
            beacon.endRequestWithBytes(((String) result).getBytes().length);
        } else if (result == null) {
            MPLog.debug(LOG_TAG, "getContent() was null.");
        } else {
            MPLog.debug(LOG_TAG, "getContent() returned an unknown object type: " + result.toString());
        }

        MPInterceptDelegate.sharedInstance().removeBeacon((URL) (joinPoint.getTarget()));
        return result;
    }

    /**
     * Binds only Exceptions. The around advice does not catch, so when proceed throws, the
     * unfinished entry registered before it is still present here. A null beacon means nothing was
     * registered, and then nothing is recorded.
     */
    @AfterThrowing(pointcut = "URL_getContent()", throwing = "ex")
    public void URL_getContent_after(Exception ex, JoinPoint joinPoint) {
        MPLog.trace(LOG_TAG, "[Aspect] after() throwing (ex) : URL_getContent(): " + joinPoint.toString());
        MPLog.debug(LOG_TAG, "URL.getContent() failed, throwing exception: " + ex + ", cause: " + ex.getCause());
        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(joinPoint.getTarget());

        if (beacon != null) {
            final int errorCode = MPInterceptDelegate.getErrorCodeFromException(ex);
            // The error code is narrowed to 16 bits, so a code of 70000 would be stored as 4464.
            beacon.setNetworkError((short) errorCode, ex.getMessage());
            MPLog.debug(LOG_TAG, "URL.getContent() looks to have failed, ending beacon with errorCode: " + String.valueOf(beacon.getNetworkErrorCode()));
            MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(joinPoint.getTarget());
        }

    }


    @Pointcut("call(public java.io.InputStream java.net.URL.openStream())")
    void URL_openStream() {
    }

    @Around("URL_openStream()")
    public InputStream URL_openStream_around(final ProceedingJoinPoint joinPoint) throws Throwable {
        InputStream result;
        MPLog.trace(LOG_TAG, "[Aspect] around() : URL_openStream(): " + joinPoint.toString());

        final MPApiNetworkRequestBeacon beacon = new MPApiNetworkRequestBeacon((URL) joinPoint.getTarget());
        MPInterceptDelegate.sharedInstance().addUnfinishedBeacon((URL) (joinPoint.getTarget()), beacon);
        // If openStream throws here, the unfinished entry stays under the URL for
        // URL_openStream_after to report.
        result = (InputStream) joinPoint.proceed();

        MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(joinPoint.getTarget());
        // The unfinished entry was just removed, so from here on the beacon is held only by the
        // wrapper.
        return new MPInterceptInputStream(result, beacon);
    }

    @AfterThrowing(pointcut = "URL_openStream()", throwing = "ex")
    public void URL_openStream_after(Exception ex, JoinPoint joinPoint) {
        MPLog.trace(LOG_TAG, "[Aspect] after() throwing (ex) : URL_openStream(): " + joinPoint.toString());
        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey((URL) (joinPoint.getTarget()));

        if (beacon != null) {
            final int errorCode = MPInterceptDelegate.getErrorCodeFromException(ex);
            beacon.setNetworkError((short) errorCode, ex.getMessage());
            MPLog.debug(LOG_TAG, "Request looks to have failed, ending beacon with errorCode: " + String.valueOf(beacon.getNetworkErrorCode()));
            MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey((URL) (joinPoint.getTarget()));
        }

    }


    @Pointcut("call(public java.net.URLConnection java.net.URL.openConnection())")
    void URL_openConnection() {
    }

    @Around("URL_openConnection()")
    public URLConnection URL_openConnection_around(final ProceedingJoinPoint joinPoint) throws Throwable {

        MPLog.trace(LOG_TAG, "[Aspect] around () : URL_openConnection(): " + joinPoint.toString());
        final MPApiNetworkRequestBeacon beacon = new MPApiNetworkRequestBeacon((URL) joinPoint.getTarget());
        MPInterceptDelegate.sharedInstance().addUnfinishedBeacon((URL) (joinPoint.getTarget()), beacon);

        URLConnection connection;
        connection = (URLConnection) joinPoint.proceed();

        // Moves the unfinished beacon from the URL key to the returned connection.
        // URLConnectionAspect looks beacons up by connection, which is how its stream and getter
        // advice later find this one.
        MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon((URL) joinPoint.getTarget(), connection);

        return connection;
    }

    @AfterThrowing(pointcut = "URL_openConnection()", throwing = "ex")
    public void URL_openConnection_after(Exception ex, JoinPoint joinPoint) {
        MPLog.trace(LOG_TAG, "[Aspect] after() throwing (ex) : URL_openConnection(): " + joinPoint.toString());
        // Runs only when openConnection throws, which happens before the re-keying, so the beacon
        // is still stored under the URL.
        final MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(joinPoint.getTarget());

        if (beacon != null) {
            final int errorCode = MPInterceptDelegate.getErrorCodeFromException(ex);
            beacon.setNetworkError((short) errorCode, ex.getMessage());
            MPLog.debug(LOG_TAG, "Request looks to have failed, ending beacon with errorCode: " + String.valueOf(beacon.getNetworkErrorCode()));
            MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey((URL) (joinPoint.getTarget()));
        }

    }

}
