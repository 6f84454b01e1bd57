package it.vodafone.my190.presentation.notifications;

import android.arch.a.c.a_2;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;
import android.arch.lifecycle.s;
import android.arch.lifecycle.t;

import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.net.notifications.model.PushNotification;
import it.vodafone.my190.store.NotificationStore;

import java.util.List;

public class NotificationsViewModel extends t {
  LiveData<List<InboxMessage>> notifications;
  SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
  SingleLiveEvent<InboxMessage> notificationEvent = new SingleLiveEvent<>();
  public n<Boolean> emptyState = new n<>();

  public NotificationsViewModel() {
    loadNotifications();
  }

  /**
   * The mapped list passes through unchanged. The mapping exists so that emptyState follows every
   * change of the store's list: true for null or empty, false otherwise.
   */
  private void loadNotifications() {
    notifications = s.a(
        NotificationStore.getInstance().getNotifications(),
        new a_2<List<InboxMessage>, List<InboxMessage>>() {
          @Override
          public List<InboxMessage> a(List<InboxMessage> input) {
            if (input != null && input.size() > 0) {
              emptyState.b(false);
            } else {
              emptyState.b(true);
            }
            return input;
          }
        });
  }

  /**
   * A push notification fires messageEvent with its inbox message id. Any other message fires
   * notificationEvent with the message itself. In both cases the message is marked read, and null
   * is ignored.
   */
  public void onNotificationClicked(InboxMessage message) {
    if (message != null) {
      if (message instanceof PushNotification) {
        messageEvent.b(((PushNotification) message).getInboxMessageId());
      } else {
        notificationEvent.b(message);
      }
      message.setRead(true);
    }
  }
}
