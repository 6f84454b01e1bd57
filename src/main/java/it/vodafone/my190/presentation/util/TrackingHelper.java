package it.vodafone.my190.presentation.util;

import it.vodafone.my190.MyVodafoneApplication;

public class TrackingHelper {

    public static void initTracking() {
        b.a.a.a.c_2.a(new b.a.a.a.c_2.a_2(MyVodafoneApplication.getInstance()).a(new com.a.a.a_2(), new com.a.a.a.a_2()).a(false).a());
    }

    public static void identify(String customerId, String customerIdType) {
        // Both identifiers are forwarded only when this check passes; otherwise identify does
        // nothing.
        if (b.a.a.a.c_2.j()) {
            com.a.a.a_2.b(customerId);
            com.a.a.a_2.c(customerIdType);
        }
    }

}
