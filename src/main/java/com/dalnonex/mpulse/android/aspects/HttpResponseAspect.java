package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.MPLog;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This aspect uses an around advice on HttpResponse.getEntity() to move the key of the
 * unfinished beacon from the response to its entity.
 */
public class HttpResponseAspect {

    static private String LOG_TAG = "HttpResponseAspect";
    /**
     * Query the current logging tag for this class.
     *
     * @return  The logging tag for this class.
     */
    public static String ajc$inlineAccessFieldGet$com_dalnonex_mpulse_android_aspects_HttpResponseAspect$com_dalnonex_mpulse_android_aspects_HttpResponseAspect$LOG_TAG() { return LOG_TAG; }
    /**
     * Set the current logging tag for this class.
     *
     * @param tag   The new logging tag for this class.
     */
    public static void ajc$inlineAccessFieldSet$com_dalnonex_mpulse_android_aspects_HttpResponseAspect$com_dalnonex_mpulse_android_aspects_HttpResponseAspect$LOG_TAG(String tag) { LOG_TAG = tag; }
    
    /**
     * Keeps whatever the static initializer threw, so aspectOf() can pass it on as the cause.
     */
    private static Throwable initFailureCause;

    /*
     * The singleton instance of this aspect. 
     */
    public static HttpResponseAspect ajc$perSingletonInstance;

    /*
     * This aspect's initialize method. Sets the aspect's singleton instance.
     */
    private static void initialize() {
        HttpResponseAspect.ajc$perSingletonInstance = new HttpResponseAspect();
    }

    /*
     * The aspectOf method for this aspect. This is the method that AspectJ calls to get the aspect. 
     * This is NOT your normal Singleton getinstance call. It's a special case for AspectJ.
     */
    public static HttpResponseAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        } else {
            throw new NoAspectBoundException("com_dalnonex_mpulse_android_aspects_HttpResponseAspect", initFailureCause);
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

    void pointcutGetEntity() { }

    /**
     * Middle link of the key chain: URL, then response (HttpClientAspect), then entity (here). The
     * stream wrapper in HttpEntityAspect is handed that entity.
     */
    public HttpEntity ajc$around$com_dalnonex_mpulse_android_aspects_HttpResponseAspect$1$b8ab9f64(AroundClosure thisJoinPoint,
                                      JoinPoint thisJoinPointStaticPart) {
        try {
            MPLog.trace("HttpResponseAspect", "[Aspect] around() : HttpResponse_getEntity(): " + thisJoinPointStaticPart.getSignature().toString());

            // Proceed first, since the real entity is the new key and must exist before the
            // switch.
            HttpEntity realEntity = proceedGetEntity(thisJoinPoint);
            HttpResponse targetResponse = (HttpResponse) thisJoinPointStaticPart.getTarget();
            MPLog.debug("HttpResponseAspect", "Entity: " + realEntity + " for Response:" +
                    targetResponse.toString());

            // Lookup is for logging only and does not change the beacon map.
            MPLog.debug("HttpResponseAspect", "Found beacon: " +
                    MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(targetResponse) +
                    " for response object: " +
                    targetResponse.toString());

            //Just switch the key for the beacon in MPInterceptDelegate.
            MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon(targetResponse, realEntity);

            // The real entity is returned unwrapped. Only its key role changes.
            return realEntity;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so callers see getEntity()'s own
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes an empty argument array to the closure.
     */
    static HttpEntity proceedGetEntity(AroundClosure thisJoinPoint) throws Throwable {
        return (HttpEntity)thisJoinPoint.run(new Object[] { });
    }

    // Rethrows a checked Throwable from proceed without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
