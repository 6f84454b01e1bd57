package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.intercept.MPInterceptInputStream;
import com.dalnonex.mpulse.android.MPLog;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This class is used to inject an MPInterceptInputStream in place of the InputStream provided by
 * all implementations of the org.apache.http.HttpEntity.getContent() method.  Because this aspect
 * uses an around advice, we don't have to worry as much about the result of pointcutGetContent().
 * To inject, we wrap the real historical InputStream that getContent() returns, and wrap it with
 * our new intercepted InputStream type.
 *
 */
public class HttpEntityAspect {

    static private String LOG_TAG = "HTTPEntityAspect";
    /**
     * Query the current logging tag for this class.
     *
     * @return  The logging tag for this class.
     */
    public static String ajc$inlineAccessFieldGet$com_dalnonex_mpulse_android_aspects_HttpEntityAspect$com_dalnonex_mpulse_android_aspects_HttpEntityAspect$LOG_TAG() { return LOG_TAG; }
    /**
     * Set the current logging tag for this class.
     *
     * @param tag   The new logging tag for this class.
     */
    public static void ajc$inlineAccessFieldSet$com_dalnonex_mpulse_android_aspects_HttpEntityAspect$com_dalnonex_mpulse_android_aspects_HttpEntityAspect$LOG_TAG(String tag) { LOG_TAG = tag; }
    
    /**
     * Keeps whatever the static initializer threw, so aspectOf() can pass it on as the cause.
     */
    private static Throwable initFailureCause;

    /*
     * The singleton instance of this aspect. 
     */
    public static HttpEntityAspect ajc$perSingletonInstance;

    /*
     * This aspect's initialize method. Sets the aspect's singleton instance.
     */
    private static void initialize() {
        HttpEntityAspect.ajc$perSingletonInstance = new HttpEntityAspect();
    }

    /*
     * The aspectOf method for this aspect. This is the method that AspectJ calls to get the aspect. 
     * This is NOT your normal Singleton getinstance call. It's a special case for AspectJ.
     */
    public static HttpEntityAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        } else {
            throw new NoAspectBoundException("com_dalnonex_mpulse_android_aspects_HttpEntityAspect", initFailureCause);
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

    void pointcutGetContent() { }

    /**
     * The entity passed to the wrapper is the key HttpResponseAspect leaves the unfinished beacon
     * under. The wrapper is returned in place of the real stream.
     */
    public InputStream ajc$around$com_dalnonex_mpulse_android_aspects_HttpEntityAspect$1$b91a1998(AroundClosure thisJoinPoint,
                                        JoinPoint thisJoinPointStaticPart) {
        try {
            MPLog.trace("HTTPEntityAspect", "[Aspect] InputStream around() : HttpEntity_getContent(): " + thisJoinPointStaticPart.getSignature().toString());
            MPLog.debug("HTTPEntityAspect", "Creating new MPInterceptInputStream wrapper for getContent() on Entity: " + thisJoinPointStaticPart.getTarget().toString());

            // Cast before proceeding. A non-HttpEntity value from a() throws ClassCastException
            // before the real getContent() runs.
            HttpEntity targetObject = (HttpEntity)thisJoinPointStaticPart.getTarget();
            // Proceeds exactly once. Whatever comes back, even null, is wrapped.
            InputStream realInputStream = proceedGetContent(thisJoinPoint);

            // Create the new (and improved!) InputStream
            return new MPInterceptInputStream(realInputStream, targetObject);
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so callers see getContent()'s own
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes an empty argument array to the closure.
     */
    static InputStream proceedGetContent(AroundClosure thisJoinPoint) throws Throwable {
        return (InputStream)thisJoinPoint.run(new Object[] { });
    }

    // Rethrows a checked Throwable from proceed without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }

}
