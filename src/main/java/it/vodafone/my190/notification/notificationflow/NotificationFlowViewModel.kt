/*
 * Holds what the notification list binds to: the injected click handler and the notifications list
 * from NotificationsDataModel, read once at construction.
 */
package it.vodafone.my190.notification.notificationflow

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.my190.datamodels.NotificationsDataModel

import javax.inject.Inject

@HiltViewModel
class NotificationFlowViewModel @Inject constructor(
    notificationFlowClickHandler: NotificationFlowClickHandler
) : ViewModel() {

    val clickHandler = notificationFlowClickHandler

    var notifications = NotificationsDataModel.notifications
}
