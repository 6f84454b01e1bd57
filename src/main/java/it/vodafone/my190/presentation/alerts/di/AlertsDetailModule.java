/*
 * Builds the view-model factory for the alerts container screen from a messaging service, an
 * AppViewModel and a SessionManager. DaggerAlertsViewComponent reaches it through
 * AlertsDetailModule_ProvidePresenterFactory, and creates a default instance of this module when
 * none is set.
 */
package it.vodafone.my190.presentation.alerts.di;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.AlertsContainerViewModelFactory;

public class AlertsDetailModule {


    AlertsContainerViewModelFactory createDetailPresenter(MessagingService useCase,
                                                          AppViewModel repository,
                                                          SessionManager settings) {
        return new AlertsContainerViewModelFactory(useCase, repository, settings);
    }

}
