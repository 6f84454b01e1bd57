/*
 * Exposes the store's inbox list through a mapping that also updates emptyState, plus two
 * single-shot events fired by item clicks. Push notifications go out as an id on messageEvent, and
 * other messages as the object on notificationEvent. The mapping runs only while the list has an
 * active observer, so emptyState stays unset until a view observes notifications.
 */
package it.vodafone.my190.presentation.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.net.notifications.model.PushNotification;
import it.vodafone.my190.store.NotificationStore;

import java.util.List;

public class NotificationsViewModel extends ViewModel {
  LiveData<List<InboxMessage>> notifications;
  SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
  SingleLiveEvent<InboxMessage> notificationEvent = new SingleLiveEvent<>();
  public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

  public NotificationsViewModel() {
    loadNotifications();
  }

  private void loadNotifications() {
    // Transformations.map subscribes to the store only while notifications is observed, and runs
    // this function on the main thread for each store emission.
    notifications = Transformations.map(
        NotificationStore.getInstance().getData(),
        new kotlin.jvm.functions.Function1<List<InboxMessage>, List<InboxMessage>>() {
          @Override
          public List<InboxMessage> invoke(List<InboxMessage> input) {
            // Null and empty input both set emptyState to true; the input itself is passed through
            // unchanged.
            if (input != null && input.size() > 0) {
              emptyState.setValue(false);
            } else {
              emptyState.setValue(true);
            }
            return input;
          }
        });
  }

  /**
   * setValue on the events requires the main thread, so this must be called from UI code such as a
   * binding click handler.
   */
  public void onNotificationClicked(InboxMessage message) {
    if (message != null) {
      if (message instanceof PushNotification) {
        messageEvent.setValue(((PushNotification) message).getInboxMessageId());
      } else {
        notificationEvent.setValue(message);
      }
      // Marks the message in place after the event fires; no new list is emitted, so redrawing is
      // left to whoever shows the list.
      message.setRead(true);
    }
  }

  /** True while the notifications are loading; the list is read from the store, so it starts false. */
  public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
}
