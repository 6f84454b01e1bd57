/*
 * Contract for filling in an AlertsContainerFragment's dependencies; DaggerAlertsViewComponent
 * implements it.
 */
package it.vodafone.my190.presentation.alerts.di;

import it.vodafone.my190.presentation.alerts.AlertsContainerFragment;

public interface AlertsViewInjector {
    void inject(AlertsContainerFragment fragment);
}
