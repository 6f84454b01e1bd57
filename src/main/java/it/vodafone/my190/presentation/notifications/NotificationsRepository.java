/*
 * Reads inbox messages from the session of a freshly created SessionManagerImpl and derives views
 * of them. One method counts read and unread push notifications, and another converts every
 * message into a PushMessage tagged with its source, date and kind. It also flags single messages
 * as read and sends an in-process broadcast announcing that a push was read.
 */
package it.vodafone.my190.presentation.notifications;

import android.content.Intent;
import android.text.TextUtils;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.alerts.PushMessage;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.net.notifications.model.PushNotification;

import java.util.LinkedList;
import java.util.List;

public class NotificationsRepository {
    private final ApiClient api;

    private final SessionManager dataSource;

    public NotificationsRepository(ApiClient api, SessionManager dataSource) {
        this.api = api;
        this.dataSource = dataSource;
    }

    public List<InboxMessage> getNotifications() {
        // Each call creates a new SessionManagerImpl and returns the session's list as is; callers
        // such as getReadCounts handle a null result.
        return new SessionManagerImpl().getSession().getInboxMessages();
    }

    /**
     * Only sets the flag on the given object; a null message is ignored.
     */
    public void markAsRead(InboxMessage msg){
        if (msg != null) {
            msg.setRead(true);
        }
    }

    public void logNotification(String itemId, String id) {
        TextUtils.isEmpty(id);
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process for that
     * action receive it.
     */
    public static void sendPushReadBroadcast() {
        Intent intent = new Intent();
        intent.setAction("it.assist.push.PUSH_READ");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MyVodafoneApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Only PushNotification messages are counted, and the last two slots are always 0; three push
     * messages with one read, plus one other message, give {1, 2, 0, 0}.
     */
    public int[] getReadCounts() {
        List<InboxMessage> notifications = getNotifications();
        int readFromPush = 0;
        int unreadFromPush = 0;
        if (notifications != null && !notifications.isEmpty()) {
            for (InboxMessage msg : notifications) {
                if (msg instanceof PushNotification) {
                    if (msg.isRead()) readFromPush++;
                    else unreadFromPush++;
                }
            }
        }
       return new int[] {readFromPush, unreadFromPush, 0, 0};
    }

    public List<PushMessage> getNotificationItems() {
        return toItems(new SessionManagerImpl().getSession().getInboxMessages());
    }

    /**
     * Always returns a new LinkedList, empty for null or empty input. Push notifications take
     * source "ibm", their send date and their attribution as kind. Other messages get a null date,
     * their type as kind, and a source chosen from the session.
     */
    public List<PushMessage> toItems(List<InboxMessage> inboxMessages){
        List<PushMessage> items = new LinkedList<>();
        if (inboxMessages != null && !inboxMessages.isEmpty()){
            for (InboxMessage m: inboxMessages){
                String id = m.getId();
                boolean isRead = m.isRead();
                String dataSource;
                String date = null;
                String kind;
                if (m instanceof PushNotification) {
                    PushNotification notification = (PushNotification)m;
                    date = notification.getSendDate();
                    dataSource = "ibm";
                    kind = notification.getAttribution();
                } else {
                    // The main service's session is queried once per non-push message, so its
                    // inlife flag is read at conversion time.
                    if (ComponentHolder.getInstance().provideMainService().getSession().isInlife())
                        dataSource = "inlife";
                    else
                        dataSource = "provisioning";
                    kind = m.getType();
                }
                items.add(new PushMessage(id, dataSource, date, isRead, kind));
            }
        }
        return items;
    }
}
