/*
 * Gson model shared by all notifications: annotated fields map JSON keys, while transient fields
 * hold app-side data that Gson never reads or writes.
 */
package it.vodafone.my190.notification.model

import com.google.gson.annotations.SerializedName

import it.vodafone.my190.model.net.action.Action

import java.util.ArrayList

open class Notification {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    /** The icon of the notification's category (IBMUtils.addAemIconUrl keeps it in localRef). */
    val iconUrl: String? get() = localRef

    @SerializedName("type")
    var type: String? = null

    @SerializedName("actions")
    var actions: ArrayList<Action>? = null

    @SerializedName("expiration_date")
    var expirationDate: String? = null

    /**
     * Unannotated, so Gson reads it under the field name priority; it stays 0 when that key is
     * absent.
     */
    var priority = 0

    /**
     * Read from JSON but only exposed through toString.
     */
    @SerializedName("blocking")
    private var blocking: String? = null

    /**
     * Defaults to true, so a notification whose JSON lacks read counts as read, since Gson runs
     * the initializers through the no-arg constructor.
     */
    @SerializedName("read")
    var isRead = true

    @SerializedName("msisdn")
    var msisdn: String? = null

    @Transient
    var localTag: String? = null

    @Transient
    var localRef: String? = null

    /** Drawable of the line the notification is for (getIconResForMsisdn), set when the inbox is stored. */
    @Transient
    var iconRes = 0

    override fun toString(): String {
        return "Notification [id=" + id + ", title=" + title + ", message=" + message + ", type=" + type + ", blocking=" + blocking + ", read=" + isRead + ", actions=" + actions + "]"
    }
}
