/*
 * Returns a new NotificationsViewModel whatever class is requested, since modelClass is not
 * examined.
 */
package it.vodafone.my190.presentation.notifications;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class NotificationsViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NotificationsViewModel();
    }
}
