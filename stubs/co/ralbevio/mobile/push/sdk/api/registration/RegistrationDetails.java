/*
 * Stand-in for the push SDK's registration details (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api.registration;

public class RegistrationDetails {
    private final String channelId;
    private final String userId;
    private final String pushToken;

    public RegistrationDetails(String channelId, String userId, String pushToken) {
        this.channelId = channelId;
        this.userId = userId;
        this.pushToken = pushToken;
    }

    public String getChannelId() { return channelId; }

    public String getUserId() { return userId; }

    public String getPushToken() { return pushToken; }
}
