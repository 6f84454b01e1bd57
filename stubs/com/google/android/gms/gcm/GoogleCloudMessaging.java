/*
 * Stand-in for Google Cloud Messaging (GCM, com.google.android.gms.gcm/iid: discontinued, not served by any registry): the scope constant of messaging tokens.
 */
package com.google.android.gms.gcm;

public final class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
