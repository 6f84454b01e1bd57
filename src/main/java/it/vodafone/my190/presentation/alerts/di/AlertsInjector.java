/*
 * Contract for filling in a BaseBannerFragment's dependencies; DaggerAlertsComponent implements
 * it.
 */
package it.vodafone.my190.presentation.alerts.di;

import it.vodafone.my190.presentation.alerts.BaseBannerFragment;

public interface AlertsInjector {
    void inject(BaseBannerFragment fragment);
}
