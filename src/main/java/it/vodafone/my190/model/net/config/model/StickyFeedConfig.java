/*
 * Sticky feed section of the configuration: preset feed messages plus nested settings whose only
 * entry, the notifications reminder, carries two switches and two integers read straight from
 * JSON.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.message.dto.MessageResponse;

import java.util.List;

public class StickyFeedConfig {

    @SerializedName("configuration")
    public StickyFeedSettings configuration;

    @SerializedName("preset")
    public List<MessageResponse.MessageResult> preset;

    public class StickyFeedSettings {

        @SerializedName("enable_notifications_reminder")
        public NotificationsReminder enableNotificationsReminder;

        public class NotificationsReminder {

            @SerializedName("enabled")
            public boolean enabled;

            @SerializedName("enabled_on_notifications")
            public boolean enabledOnNotifications;

            /**
             * Interval and delay are 0 when their keys are absent; nothing here converts their
             * units.
             */
            @SerializedName("arise_interval")
            public int ariseInterval;

            @SerializedName("display_delay")
            public int displayDelay;

        }

    }

}
