/*
 * Shared holder for message results keyed by id, plus a notifications-reminder value. setMenuItems
 * merges incoming items into the map already held and adds a fixed "redirect" placeholder entry.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.model.net.config.model.StickyFeedConfig.StickyFeedSettings.NotificationsReminder;
import it.vodafone.my190.model.net.message.dto.MessageResponse;
import it.vodafone.my190.model.net.message.dto.MessageResponse.MessageResult;

import java.util.HashMap;
import java.util.List;

public class RedirectStore {
    private static RedirectStore instance = new RedirectStore();
    private MutableLiveData<HashMap<String, MessageResponse.MessageResult>> menuData = new MutableLiveData<>();
    private MutableLiveData<NotificationsReminder> detailData = new MutableLiveData<>();

    private RedirectStore() {
    }

    public static RedirectStore getInstance() {
        if (instance == null) {
            instance = new RedirectStore();
        }
        return instance;
    }

    /**
     * A non-empty current map is mutated in place, not copied. For a non-null list, "redirect" is
     * added and each item is stored by id, so a later duplicate id replaces an earlier one: {a}
     * plus [b, a'] gives {a', b, redirect}. A null list reposts the current map unchanged, and a
     * failure mid-loop posts the partly merged map.
     */
    public void setMenuItems(List<MessageResult> menuItems) {
        HashMap<String, MessageResult> itemsById = new HashMap<>();
        if (this.menuData.getValue() != null && !this.menuData.getValue().isEmpty()) {
            itemsById = this.menuData.getValue();
        }
        try {
            if (menuItems != null) {
                itemsById.put("redirect", createRedirectItem());
                for (MessageResult item : menuItems) {
                    if (item != null) {
                        itemsById.put(item.getId(), item);
                    }
                }
            }
            this.menuData.postValue(itemsById);
        } catch (Throwable e) {
            this.menuData.postValue(itemsById);
            e.printStackTrace();
        }
    }

    private MessageResult createRedirectItem() {
        // MessageResult is an inner class, so a throwaway MessageResponse is needed as its
        // enclosing instance.
        MessageResult result = new MessageResponse().new MessageResult();
        result.setId("redirect");
        result.setTitle("Ti stiamo reindirizzando...");
        result.setType("NEUTRAL");
        return result;
    }

    public MutableLiveData<HashMap<String, MessageResult>> getMenuData() {
        return this.menuData;
    }

    public void setDetailData(NotificationsReminder response) {
        this.detailData.postValue(response);
    }
}
