/*
 * Records network beacons around OkHttpClient.open(URL) calls that the woven code sends here. A
 * beacon is registered under the URL before the real open runs, and is then tied to the returned
 * connection. If open throws, the after-throwing advice finds the same beacon through the URL in
 * the call's arguments and stores an error code derived from the exception.
 */
package com.dalnonex.mpulse.android.aspects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.MPLog;

import java.net.HttpURLConnection;
import java.net.URL;


public class OkHttpAspect {

    private static final String LOG_TAG = "OkHttpAspect";

    //----------------------------------------------------------------------------------------------
    // - Aspect pointcuts
    //----------------------------------------------------------------------------------------------

    void OkHttpClient_open(URL url) {
    }

    /**
     * Aspect for OkHttpClient.open(URL)
     *
     * @param binding Aspect binding
     * @param aspectJoinPoint Aspect static part
     * @return HttpURLConnection the connection
     */
    public HttpURLConnection aroundOpen(URL url, AroundClosure binding,  JoinPoint.StaticPart aspectJoinPoint) {
        // Intercept OkHttpClient.open(url)
        MPLog.trace(LOG_TAG, "[Aspect] around(url) : OkHttpClient_open(url): " + aspectJoinPoint.getSignature().toString());

        // Registered before proceeding so that afterThrowingOpen can still find the beacon by URL
        // when open throws.
        MPApiNetworkRequestBeacon beacon = new MPApiNetworkRequestBeacon(url);
        MPInterceptDelegate.sharedInstance().addUnfinishedBeacon(url, beacon);
        HttpURLConnection openConnection = (HttpURLConnection) proceed(binding, url);

        // Reached only after a successful open; on an exception the beacon stays under the URL key
        // for afterThrowingOpen.
        MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon(url, openConnection);

        MPInterceptDelegate.sharedInstance().processBeacon(beacon, openConnection);

        return openConnection;
    }

    /**
     * Advice for OkHttpClient.open(URL) when exception occurs
     *
     * @param ex - Exception to identify
     * @param aspectJoinPoint Aspect join point
     */
    public void afterThrowingOpen(Exception ex,  JoinPoint aspectJoinPoint) {
        MPLog.trace(LOG_TAG, "[Aspect] around(url) : OkHttpClient_open(url): " + aspectJoinPoint.getSignature().toString());

        // The URL is recovered from the join point's arguments because this advice receives only
        // the exception.
        URL urlObj = MPInterceptDelegate.getUrlFromOkHttpClientOpenArgs(aspectJoinPoint.getArgs());
        MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(urlObj);
        // Null when no unfinished beacon is stored under that URL, and then nothing is recorded.
        if (beacon != null) {
            int errorCode = MPInterceptDelegate.getErrorCodeFromException(ex);
            beacon.setNetworkError((short) errorCode, ex.getMessage());
        }
    }

    /**
     * Runs the intercepted code with the given arguments, passing on whatever it throws
     * without declaring it.
     */
    private static Object proceed(AroundClosure binding, Object... args) {
        try {
            return binding.run(args);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and checked
            // throwables leave unwrapped and undeclared.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this erased cast lets the
        // original throwable be thrown as is.
        throw (T) thrown;
    }

}
