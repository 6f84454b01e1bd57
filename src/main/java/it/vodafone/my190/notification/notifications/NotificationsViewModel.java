/*
 * Holds the notification screen's state. It maps the shared notifications source into a LiveData
 * that also updates an empty flag, exposes the current user, and routes taps. Acoustic
 * notifications send their inbox message id as an event for the fragment to open. Other
 * notifications go to the use case, which runs their first action. In both cases the tapped item
 * ends up marked read.
 */
package it.vodafone.my190.notification.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import it.vodafone.my190.datamodels.NotificationsDataModel;
import it.vodafone.my190.domain.user.IUser;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.SingleLiveEvent;
import it.vodafone.my190.notification.model.AcousticNotification;
import it.vodafone.my190.notification.model.Notification;

import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public class NotificationsViewModel extends ViewModel {

    private final UserUseCase userUseCase;
    /**
     * Assigned in the constructor, so it is non-null once the view model exists.
     */
    LiveData<List<Notification>> notifications;

    private final SimNotificationsUseCase simNotificationsUseCase;

    SingleLiveEvent<String> acousticEvent = new SingleLiveEvent<>();

    /**
     * Has no value until the mapped list is first observed, because Transformations.map runs its
     * function only while something observes it.
     */
    public MutableLiveData isEmpty = new MutableLiveData<>();
    public MutableLiveData overlayEnabled = new MutableLiveData<>(false);

    @Inject
    public NotificationsViewModel( UserUseCase userUseCase, SimNotificationsUseCase simNotificationsUseCase) {
        this.userUseCase = userUseCase;
        this.simNotificationsUseCase = simNotificationsUseCase;
        loadNotifications();
    }

    private void loadNotifications() {
        // The mapping runs on each emission of the shared source and passes the list through
        // unchanged. It sets isEmpty as a side effect, on the main thread where LiveData delivers.
        notifications = Transformations.map(NotificationsDataModel.getNotifications(), notifications -> updateEmptyState(notifications));
    }

    private List<Notification> updateEmptyState(List<Notification> notifications){
        // A null or zero-item list gives true; a list of three items gives false.
        if (notifications != null && notifications.size() > 0) {
            isEmpty.setValue(false);
        }else{
            isEmpty.setValue(true);
        }
        return notifications;
    }

    public IUser getUser() {
        return userUseCase.getUser();
    }

    public void onNotificationClicked(Notification notification) {
        if (notification != null) {
            if (notification instanceof AcousticNotification){
                // Only the inbox message id is sent; the fragment passes it to MainActivity to
                // open the dialog.
                acousticEvent.setValue(((AcousticNotification)notification).getInboxMessageId());
            }else{
                simNotificationsUseCase.handleNotificationAction(notification);
            }
            // Runs after both branches. For an ordinary notification with actions the use case has
            // already set this, so this line adds the acoustic case and notifications without
            // actions.
            notification.setRead(true);
        }
    }
}
