package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.MPLog;

import java.net.URL;

import org.apache.http.HttpResponse;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

public class HttpClientAspect {

    static private String LOG_TAG = "HttpClientAspect";
    /**
     * Query the current logging tag for this class.
     *
     * @return  The logging tag for this class.
     */
    public static String ajc$inlineAccessFieldGet$com_dalnonex_mpulse_android_aspects_HttpClientAspect$com_dalnonex_mpulse_android_aspects_HttpClientAspect$LOG_TAG() { return LOG_TAG; }
    /**
     * Set the current logging tag for this class.
     *
     * @param tag   The new logging tag for this class.
     */
    public static void ajc$inlineAccessFieldSet$com_dalnonex_mpulse_android_aspects_HttpClientAspect$com_dalnonex_mpulse_android_aspects_HttpClientAspect$LOG_TAG(String tag) { LOG_TAG = tag; }
    
    /**
     * Keeps whatever the static initializer threw, so aspectOf() can pass it on as the cause.
     */
    private static Throwable initFailureCause;

    /*
     * The singleton instance of this aspect. 
     */
    public static HttpClientAspect ajc$perSingletonInstance;

    /*
     * This aspect's initialize method. Sets the aspect's singleton instance.
     */
    private static void initialize() {
        HttpClientAspect.ajc$perSingletonInstance = new HttpClientAspect();
    }

    /*
     * The aspectOf method for this aspect. This is the method that AspectJ calls to get the aspect. 
     * This is NOT your normal Singleton getinstance call. It's a special case for AspectJ.
     */
    public static HttpClientAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        } else {
            throw new NoAspectBoundException("com_dalnonex_mpulse_android_aspects_HttpClientAspect", initFailureCause);
        }
    }

    /*
     * Used to determine whether this aspect has been bound.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    static {
        // Any Throwable is caught so class loading never fails. hasAspect() then returns false.
        try {
            initialize();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    /**
     * Pointcut for HttpClient.execute() invocations.
     */
    void pointcutHttpClientExecute() { }

    /**
     * Second pointcut for HttpClient.execute() invocations.
     */
    void pointcutHttpClientExecuteAlt() { }

    /**
     * Registers a beacon keyed by the request URL before execute() runs. Once a response exists,
     * moves that key to the response. HttpResponseAspect later moves it on to the entity.
     */
    public HttpResponse ajc$around$com_dalnonex_mpulse_android_aspects_HttpClientAspect$1$8ebb508a(AroundClosure thisJoinPoint,
                                         JoinPoint thisJoinPointStaticPart) {
        try {
            MPLog.trace("HttpClientAspect", "[Aspect] HttpClient_execute() - around(): " + thisJoinPointStaticPart.getSignature().toString());
            MPApiNetworkRequestBeacon beacon = null;
            URL requestedURL = null;

            //
            // Parse the Args passed into the callee
            //
            //now parse for HttpRequest arg...
            requestedURL = HttpClientUtils.getUrlFromHttpClientExecuteArgs(thisJoinPointStaticPart.getArgs());

            // With no URL no beacon is made, but execute() still proceeds, so the host call is
            // never blocked.
            if (requestedURL != null) {
                MPLog.debug("HttpClientAspect", "HttpClient_execute() - around() : URL - " + requestedURL.toExternalForm());
                beacon = new MPApiNetworkRequestBeacon(requestedURL);
                MPInterceptDelegate.sharedInstance().addUnfinishedBeacon(requestedURL, beacon);
            } else {
                MPLog.debug("HttpClientAspect", "HttpClient_execute() - around() : Unable to read URL value from HttpClient instance.");
            }

            //
            // Proceed with actual execute()
            //
            HttpResponse realResponse = proceedHttpClientExecute(thisJoinPoint);
            // Must follow proceed, since the response object is the new key and only exists now.
            MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon(requestedURL, realResponse);

            // See if we have an error on our hands.
            int responseCode = HttpClientUtils.getResponseCode(realResponse);
            MPLog.debug("HttpClientAspect", "HttpClient_execute() - around() : Found responseCode: " + String.valueOf(responseCode));
            // Errors are recorded only when a beacon was made here. The cast to short keeps
            // three-digit HTTP codes intact.
            if(beacon != null && MPInterceptDelegate.sharedInstance().isErrorResponseCode(responseCode)) {
                beacon.setNetworkError((short)responseCode, MPInterceptDelegate.getNetworkErrorReasonPhrase(realResponse));
            }

            return realResponse;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked or not, so the caller sees
            // exactly what execute() threw.
            throw sneakyThrow(thrown);
        }
    }

     /**
      * Passes an empty argument array to the closure.
      */
     static HttpResponse proceedHttpClientExecute(AroundClosure thisJoinPoint) throws Throwable {
         return (HttpResponse)thisJoinPoint.run(new Object[] { });
     }

    /**
     * When execute() throws, the re-keying after proceed never ran. The beacon is still keyed by
     * the URL, so looking it up by URL finds it.
     */
    public void ajc$afterThrowing$com_dalnonex_mpulse_android_aspects_HttpClientAspect$2$62d706a(Exception ex, JoinPoint thisJoinPointStaticPart) {

        MPLog.trace("HttpClientAspect", "[Aspect] after() throwing (Exception ex) : HttpClient_Execute(): " + thisJoinPointStaticPart.getSignature().toString());
        MPLog.debug("HttpClientAspect", "HttpClient_execute() failed on " + thisJoinPointStaticPart.getTarget().toString() + ", throwing exception: " + ex + ", cause: " + ex.getCause());

        MPApiNetworkRequestBeacon beacon = null;
        URL requestedURL = HttpClientUtils.getUrlFromHttpClientExecuteArgs(thisJoinPointStaticPart.getArgs());

        // Find the beacon associated with this request.
        beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(requestedURL);

        // No beacon means no URL was read, so there is nothing to mark.
        if(beacon != null) {
            // Log it to the Beacon
            beacon.setNetworkError((short)MPInterceptDelegate.getErrorCodeFromException(ex), ex.getMessage());
        }
    }

    // Rethrows a checked Throwable from proceed without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)" to satisfy the compiler.
        throw (T) thrown;
    }

}
