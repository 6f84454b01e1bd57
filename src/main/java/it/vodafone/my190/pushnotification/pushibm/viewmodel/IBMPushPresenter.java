/*
 * View model that marks pushed notifications read and forwards inbox message actions.
 * markNotificationRead updates the user's notification, tells local broadcast listeners and the
 * dismiss event, and lowers the shared unread count. readMessage, deleteMessage and hideMessage
 * each pass the message straight to IBMPushUseCase.
 */
package it.vodafone.my190.pushnotification.pushibm.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.CollectionUtils;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.datamodels.NotificationsDataModel;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;

import java.util.List;

public class IBMPushPresenter extends AndroidViewModel {

    private final IBMPushUseCase pushUseCase;
    private final LiveEventManager eventManager;
    private final UserUseCase userUseCase;

    public IBMPushPresenter(Application application,
                            LiveEventManager eventManager,
                            IBMPushUseCase pushUseCase, UserUseCase userUseCase) {
        super(application);
        this.pushUseCase = pushUseCase;

        this.eventManager = eventManager;
        this.userUseCase = userUseCase;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it inside this app
     * process get the PUSH_READ action.
     */
    private void sendPushReadBroadcast() {
        Intent intent = new Intent();
        intent.setAction("it.assist.push.PUSH_READ");
        LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
    }

    /**
     * Handles every notification whose id equals the given one, so duplicate ids each send a
     * broadcast, post to dismiss and lower the count once. Any error, such as a null user or a
     * null notification id, is only logged.
     */
    public void markNotificationRead(String id) {
        try {
            List<Notification> notifications = userUseCase.getUser().getNotifications();
            if (!CollectionUtils.isEmpty(notifications)) {
                for (Notification notification : notifications) {
                    if (notification.getId().equals(id)) {
                        notification.setRead(true);
                        sendPushReadBroadcast();
                        eventManager.getDismiss().setValue(notification);
                        Integer unReadPushNumber = NotificationsDataModel.getUnreadCount().getValue();
                        // Lowers the count by one for each match, e.g. 3 becomes 2; a missing
                        // value is set to 0.
                        NotificationsDataModel.getUnreadCount().setValue(unReadPushNumber != null ? unReadPushNumber - 1 : 0);
                    }
                }
            }
        } catch (Throwable t) {
            MyVFLog.warn("IBMPushPresenter", t.getMessage(), t);
        }
    }

    public void readMessage(InboxMessage message) {
        pushUseCase.readMessage(message);
    }

    public void deleteMessage(InboxMessage message) {
        pushUseCase.deleteMessage(message);
    }

    public void hideMessage(InboxMessage message) {
        pushUseCase.hideMessage(message);
    }
}
