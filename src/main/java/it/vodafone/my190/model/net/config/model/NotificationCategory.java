/*
 * Maps a notification category id to the icon shown for it.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class NotificationCategory {

    @SerializedName("id")
    public String id;

    @SerializedName("icon")
    public String icon;

}
