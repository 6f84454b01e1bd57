/*
 * Holds the category list of the "notifications" configuration section.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsConfig {

    @SerializedName("categories")
    public List<NotificationCategory> categories;

}
