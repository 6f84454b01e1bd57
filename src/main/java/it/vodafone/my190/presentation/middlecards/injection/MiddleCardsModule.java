/*
 * Creates the middle-cards view-model factory from the three services the component passes in.
 */
package it.vodafone.my190.presentation.middlecards.injection;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.middlecards.MiddleCardsViewModelFactory;

public class MiddleCardsModule {
    /**
     * Package-private and unannotated, so it is reached only from this package, through
     * MiddleCardsPresenterFactory; each call returns a new factory.
     */
    MiddleCardsViewModelFactory provideViewModelFactory(
            MessagingService service,
            AppViewModel viewModel,
            SessionManager sessionManager) {
        return new MiddleCardsViewModelFactory(service, viewModel, sessionManager);
    }
}
