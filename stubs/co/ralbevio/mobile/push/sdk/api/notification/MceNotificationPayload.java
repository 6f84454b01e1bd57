/*
 * Stand-in for the push SDK's notification payload (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api.notification;

public class MceNotificationPayload {
    private final String attribution;
    private final String mailingId;

    public MceNotificationPayload(String attribution, String mailingId) {
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getAttribution() { return attribution; }

    public String getMailingId() { return mailingId; }

    @Override
    public String toString() {
        return "MceNotificationPayload{attribution=" + attribution + ", mailingId=" + mailingId + "}";
    }
}
