/*
 * Starts crash reporting through Fabric with the Crashlytics and Answers kits, and tags reports
 * with the current customer.
 */
package it.vodafone.my190.presentation.util;

import it.vodafone.my190.application.MyVodafoneApplication;

public class TrackingHelper {

    public static void initTracking() {
        io.fabric.sdk.android.Fabric.with(new io.fabric.sdk.android.Fabric.Builder(MyVodafoneApplication.getInstance()).kits(new com.crashlytics.android.Crashlytics(), new com.crashlytics.android.answers.Answers()).debuggable(false).build());
    }

    /**
     * Does nothing until initTracking has run. The identifier takes the customer id and the
     * user-name field takes the id type.
     */
    public static void identify(String customerId, String customerIdType) {
        if (io.fabric.sdk.android.Fabric.isInitialized()) {
            com.crashlytics.android.Crashlytics.setUserIdentifier(customerId);
            com.crashlytics.android.Crashlytics.setUserName(customerIdType);
        }
    }

}
