/*
 * Stores the messaging service, the AppViewModel and the session manager, and passes them to
 * MiddleCardsViewModel, whose constructor is package-private. The fragment hands this factory to
 * ViewModelProvider, which calls create only when its store has no instance yet. The field named
 * cardRepository becomes the view model's event hub.
 */
package it.vodafone.my190.presentation.middlecards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

public class MiddleCardsViewModelFactory implements ViewModelProvider.Factory {

    private final MessagingService cardUseCase;
    private final AppViewModel cardRepository;
    private final SessionManager userSession;

    public MiddleCardsViewModelFactory(MessagingService cardUseCase, AppViewModel cardRepository, SessionManager userSession) {
        this.cardUseCase = cardUseCase;
        this.cardRepository = cardRepository;
        this.userSession = userSession;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked; every call builds a new MiddleCardsViewModel.
        return (T) new MiddleCardsViewModel(cardUseCase, cardRepository, userSession);
    }
}
