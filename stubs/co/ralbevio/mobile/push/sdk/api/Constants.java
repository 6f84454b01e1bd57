/*
 * Stand-in for the push SDK's constants (the SDK is not served by any registry): the feedback the SDK broadcasts.
 */
package co.ralbevio.mobile.push.sdk.api;

public final class Constants {
    private Constants() {
    }

    public static final class Feedback {
        private Feedback() {
        }

        public enum BroadcastAction {
            SDK_ERROR("registrationError"),
            DELIVERY_CHANNEL_REGISTERED("messagingServiceRegistered"),
            DELIVERY_CHANNEL_UNREGISTERED("deliveryChannelUnregistered");

            /** The callback type MceBroadcastReceiver gets. */
            public final String type;

            BroadcastAction(String type) {
                this.type = type;
            }
        }
    }
}
