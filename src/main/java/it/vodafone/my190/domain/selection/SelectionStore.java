/*
 * Lazily created singleton holding a list of inbox messages. setItems keeps the caller's list
 * object itself. getFirstItem returns the head of the list, or null when the list is null or
 * empty. clear empties that same list in place.
 */
package it.vodafone.my190.domain.selection;

import com.lorvozo.util.CollectionUtils2;

import it.vodafone.my190.model.net.notifications.model.InboxMessage;

import java.util.List;

public class SelectionStore {


    private List<InboxMessage> items;
    private static SelectionStore instance;

    private SelectionStore() {
    }

    public static SelectionStore getInstance() {
        if (instance == null) {
            instance = new SelectionStore();
        }

        return instance;
    }

    public void setItems(List<InboxMessage> items) {
        this.items = items;
    }

    public InboxMessage getFirstItem() {
        return CollectionUtils2.isNotEmpty(items) ? items.get(0) : null;
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }
}
