/*
 * Supplies the bottom cards view model factory from the messaging service, session manager and app
 * view model, building a new factory on every call.
 */
package it.vodafone.my190.presentation.bottom_cards.di;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.bottom_cards.BottomCardsViewModelFactory;

public class BottomCardsModule {
    /**
     * Package-visible and called through BottomCardsModuleProvideFactory.provideFactory, which
     * rejects a null result.
     */
    BottomCardsViewModelFactory provideViewModelFactory(MessagingService messagingService,
                                                                       SessionManager sessionManager,
                                                                       AppViewModel appViewModel
                                                                       ) {

        return new BottomCardsViewModelFactory(messagingService, sessionManager, appViewModel);

    }
}
