/*
 * Works with the current user's notifications. It converts them into SimNotificationsInfo records,
 * marks them read, and runs a tapped notification's first action as a deep link. Each method that
 * reads notifications calls UserUseCase.getUser at that moment, so results reflect the user at
 * call time.
 */
package it.vodafone.my190.notification.notifications;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import it.vodafone.my190.banner.data.SimNotificationsInfo;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.deeplinking.DeepLinkingUtils;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.notification.model.AcousticNotification;
import it.vodafone.my190.notification.model.Notification;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SimNotificationsUseCase {

    private final UserUseCase user;
    private final DeepLinkExecutor deepLinkExecutor;

    @Inject
    public SimNotificationsUseCase(UserUseCase user, DeepLinkExecutor deepLinkExecutor) {
        this.user = user;
        this.deepLinkExecutor = deepLinkExecutor;
    }

    public List<SimNotificationsInfo> getNotifications() {
        // Reads the user's items and converts them; a null item list gives an empty result.
        return toNotificationInfos(user.getUser().getUserItems());
    }

    public List<SimNotificationsInfo> toNotificationInfos(List<Notification> notifications) {
        // A null or empty input returns this empty list, never null.
        List<SimNotificationsInfo> infos = new LinkedList<>();
        if (notifications != null && !notifications.isEmpty()) {
            for (Notification notification : notifications) {
                String id = notification.getId();
                boolean isRead = notification.isRead();
                String date = null;
                String attribution = null;
                // Default for non-acoustic items of non-landline users. An acoustic item instead
                // gets its send date, its own attribution and the acoustic type. A landline user's
                // other item gets "inlife", with its type as attribution and a null date.
                String type = "provisioning";
                if (notification instanceof AcousticNotification) {
                    date = ((AcousticNotification) notification).getSendDate();
                    attribution = ((AcousticNotification) notification).getAttribution();
                    type = "ibm";
                } else {
                    // getUser is called again for each non-acoustic item, not once per list.
                    if (user.getUser().isLandline()) {
                        type = "inlife";
                    }
                    attribution = notification.getType();
                }
                infos.add(new SimNotificationsInfo(id, type, date, isRead, attribution));
            }
        }
        return infos;
    }

    public void checkArguments(String msisdn, String icc) {
        TextUtils.isEmpty(icc);
    }

    public void markAsRead(Notification notification) {
        // A null notification is ignored.
        if (notification != null) {
            notification.setRead(true);
        }
    }

    public List<Notification> getUserNotifications() {
        return user.getUser().getUserItems();
    }

    public void handleNotificationAction(Notification notification) {
        if (notification != null) {
            ArrayList<Action> actions = notification.getActions();
            // A notification without actions neither opens anything nor gets marked read here.
            if (!CollectionUtils.isEmpty(actions)) {
                // Only the first action is used; any later ones are ignored.
                Uri uri = DeepLinkingUtils.fromAction(actions.get(0));
                // When the action yields no URI, nothing opens, but the item is still marked read
                // below.
                if (uri != null) {
                    deepLinkExecutor.execute(uri, null, null);
                }
                if (!notification.isRead()) {
                    markAsRead(notification);
                }
            }
        }
    }
}
