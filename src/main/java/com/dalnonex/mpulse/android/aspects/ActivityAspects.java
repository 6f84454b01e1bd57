package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.MPContext;
import com.dalnonex.mpulse.android.MPLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

/*
* This aspect class binds to the android.app.Activity.onCreate( Bundle savedInstanceState ) method
 * in order to detect when the host application first launches.  By catching this event, the
 * aspect code can access the context (ie: Activity) instance for this first application activity,
 * which provides access to many services within the host Android application, as well as metadata
 * about it.
 */
public class ActivityAspects {

    /**
     * Tag for this class's log lines.
     */
    static private final String LOG_TAG = "ActivityAspects";

    /**
     * Keeps whatever the static initializer threw, so aspectOf() can pass it on as the cause.
     */
    private static Throwable initFailureCause;

    /*
     * The singleton instance of this aspect. 
     */
    public static ActivityAspects ajc$perSingletonInstance;

    /*
     * This aspect's initialize method. Sets the aspect's singleton instance.
     */
    private static void initialize() {
        ActivityAspects.ajc$perSingletonInstance = new ActivityAspects();
    }

    /*
     * The aspectOf method for this aspect. This is the method that AspectJ calls to get the aspect. 
     * This is NOT your normal Singleton getinstance call. It's a special case for AspectJ.
     */
    public static ActivityAspects aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        } else {
            // Only reached when the static initializer failed. The stored Throwable rides along as
            // the cause.
            throw new NoAspectBoundException("com_dalnonex_mpulse_android_aspects_ActivityAspects", initFailureCause);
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

    void pointcutActivityOnCreate() { }

    public void ajc$after$com_dalnonex_mpulse_android_aspects_ActivityAspects$1$6664750c(JoinPoint thisJoinPointStaticPart) {

        MPLog.trace(LOG_TAG, "[Aspect] after () : Activity_onCreate(): " + thisJoinPointStaticPart.getSignature().toString());

        // Nothing to initialize from a String target.
        if (thisJoinPointStaticPart.getTarget() instanceof String) {
            // A String from a() cannot be cast to Activity below.
            return;
        }

        // Send the first Android 'context' we find to the MPulseContext to initialize it.
        MPLog.debug(LOG_TAG, "MPulseContext: Initializing with Activity Target: " + (android.app.Activity) thisJoinPointStaticPart.getTarget());
        // Any other value from a() is cast to Activity. A non-Activity throws ClassCastException.
        // The application context outlives the Activity.
        MPContext.initializeWithContext(((android.app.Activity)thisJoinPointStaticPart.getTarget()).getApplicationContext());
    }


}
