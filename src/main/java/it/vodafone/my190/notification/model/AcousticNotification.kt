/*
 * Gson model of a notification from the Acoustic inbox, adding preview, inbox id, send date, push
 * type and attribution to the base fields.
 */
package it.vodafone.my190.notification.model

import com.google.gson.annotations.SerializedName

class AcousticNotification : Notification() {

    @SerializedName("messagePreview")
    var messagePreview: String? = null

    @SerializedName("inboxMessageId")
    var inboxMessageId: String? = null

    @SerializedName("sendDate")
    var sendDate: String? = null

    @SerializedName("pushType")
    var pushType: String? = null

    @SerializedName("attribution")
    var attribution: String? = null

}
