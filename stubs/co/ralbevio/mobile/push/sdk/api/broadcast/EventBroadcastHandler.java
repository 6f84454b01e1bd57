/*
 * Stand-in for the push SDK's broadcast event kinds (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api.broadcast;

public interface EventBroadcastHandler {
    enum LocationType { GEOFENCE, IBEACON }

    enum LocationEventType { enter, exit, dwell, disabled }
}
