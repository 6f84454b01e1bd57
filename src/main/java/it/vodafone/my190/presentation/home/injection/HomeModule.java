/*
 * Supplies the HomeViewModelFactory, building a new one from the four services it receives;
 * HomeModuleFactory calls it and rejects a null result.
 */
package it.vodafone.my190.presentation.home.injection;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.home.HomeViewModelFactory;

public class HomeModule {

    /**
     * Package-private, so it is reached from this package, here through HomeModuleFactory.
     */
    HomeViewModelFactory providePresenter(
            SessionManager sessionManager,
            Refreshable refreshable,
            MessagingService messagingService,
            Notifier notifier) {

        return new HomeViewModelFactory(sessionManager, refreshable, messagingService, notifier);
    }

}
