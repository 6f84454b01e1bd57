/*
 * Builds BottomCardsViewModel instances from the three injected services for ViewModelProvider.
 */
package it.vodafone.my190.presentation.bottom_cards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.events.AppViewModel;

public class BottomCardsViewModelFactory implements ViewModelProvider.Factory {
    private final MessagingService messagingService;
    private final SessionManager sessionManager;
    private final AppViewModel appViewModel;

    public BottomCardsViewModelFactory(MessagingService messagingService, SessionManager sessionManager, AppViewModel appViewModel) {
        this.messagingService = messagingService;
        this.sessionManager = sessionManager;
        this.appViewModel = appViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        // Ignores the requested class and always builds a new BottomCardsViewModel, so it only
        // suits requests for that class; ViewModelProvider calls it only when no instance is
        // stored for the owner.
        return (T) new BottomCardsViewModel(messagingService, sessionManager, appViewModel);
    }
}
