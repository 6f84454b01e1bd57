/*
 * A singleton holding the inbox message list in LiveData. Each setData also counts unread messages
 * and passes the count, with the cached flag, to AppViewModel.setSelectedTab.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;

import java.util.List;

public class NotificationStore {

    private static NotificationStore instance;
    private MutableLiveData<List<InboxMessage>> data;

    private NotificationStore() {
        data = new MutableLiveData<>();
    }

    public static NotificationStore getInstance() {
        if (instance == null) {
            instance = new NotificationStore();
        }
        return instance;
    }

    public LiveData<List<InboxMessage>> getData() {
        return data;
    }

    public void setData(List<InboxMessage> data, boolean cached) {
        this.data.postValue(data);
        updateUnreadCount(data, cached);
    }

    /**
     * For example, three messages with one read give 2. A null list is still posted by setData,
     * but no count is sent, and clear never sends one.
     */
    private void updateUnreadCount(List<InboxMessage> data, boolean cached) {
        if (data != null) {
            int unread = 0;
            for (InboxMessage item : data) {
                if (!item.isRead())
                    ++unread;
            }
            AppViewModel.getInstance().setSelectedTab(unread, cached);
        }
    }

    public void clear(){
        data.setValue(null);
    }
}
