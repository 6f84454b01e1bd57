package it.vodafone.my190.datamodels

import androidx.lifecycle.MutableLiveData
import it.vodafone.my190.notification.model.Notification

object NotificationsDataModel : DataModel {
    // Liste osservabili delle notifiche e del conteggio non lette
    @JvmStatic
    val notifications = MutableLiveData<List<Notification>?>()
    @JvmStatic
    val unreadCount = MutableLiveData(0)

    /** Conta solo le notifiche non lette */
    private fun countUnread(notificationList: List<Notification?>): Int =
        notificationList.count { notification -> notification?.isRead == false }

    /** Posta le notifiche e aggiorna conteggio non lette */
    @JvmStatic
    fun postNotifications(notifications: List<Notification>?, usePost: Boolean) {
        this.notifications.postValue(notifications)
        // When usePost is false, the count is set at once while the list is still pending, so
        // count observers can fire before list observers.
        updateUnreadCount(notifications, usePost)
    }

    /** Aggiorna solo il conteggio delle notifiche non lette */
    private fun updateUnreadCount(notifications: List<Notification?>?, usePost: Boolean) {
        // A null list leaves the previous count unchanged instead of resetting it to zero.
        notifications?.let {
            if (usePost) unreadCount.postValue(countUnread(it))
            else unreadCount.value = countUnread(it)
        }
    }

    /** Pulisce la lista delle notifiche e azzera il conteggio */
    fun clear() {
        // Must run on the main thread because it uses setValue.
        this.notifications.value = null
        unreadCount.value = 0
    }
}
