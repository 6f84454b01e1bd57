package it.vodafone.my190.presentation.notifications;

import android.arch.lifecycle.t;
import android.arch.lifecycle.u;

/**
 * Ignores modelClass and always returns a new NotificationsViewModel, so the unchecked cast holds
 * only for that class.
 */
public class NotificationsViewModelFactory implements u.b_2 {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends t> T a(Class<T> modelClass) {
        return (T) new NotificationsViewModel();
    }
}
