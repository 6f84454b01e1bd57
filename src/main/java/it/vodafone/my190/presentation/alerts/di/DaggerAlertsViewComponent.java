/*
 * Injects an AlertsContainerViewModelFactory into AlertsContainerFragment instances. The Builder
 * requires an AppComponent; the AlertsDetailModule is optional and defaults to a new instance. On
 * each inject() the AppComponent supplies the messaging service, the AppViewModel and the session
 * manager (through provideMainService), each null-checked.
 * AlertsDetailModule_ProvidePresenterFactory then combines them into a new factory.
 */
package it.vodafone.my190.presentation.alerts.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.alerts.AlertsContainerFragment;
import it.vodafone.my190.presentation.alerts.AlertsContainerInjector;
import it.vodafone.my190.presentation.alerts.AlertsContainerViewModelFactory;

public final class DaggerAlertsViewComponent implements AlertsViewInjector {
    private AppComponent appComponent;
    private AlertsDetailModule detailModule;

    private DaggerAlertsViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private AlertsContainerViewModelFactory providePresenter() {
        // The three app-component calls run left to right; the first that returns null throws a
        // NullPointerException before the module is reached.
        return AlertsDetailModule_ProvidePresenterFactory.provideDetailPresenter(detailModule,
                        Preconditions.checkNotNull(appComponent.provideMessagingService(), "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.detailModule = builder.detailModule;
    }

    @Override
    public void inject(AlertsContainerFragment fragment) {
        injectMembers(fragment);
    }

    private AlertsContainerFragment injectMembers(AlertsContainerFragment instance) {
        AlertsContainerInjector.injectViewModelFactory(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private AlertsDetailModule detailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public AlertsViewInjector build() {
            // AlertsDetailModule has no state or constructor arguments, so build() can create one
            // itself when the caller sets none.
            if (detailModule == null) {
                this.detailModule = new AlertsDetailModule();
            }
            if (appComponent == null) {
                // The AppComponent has no default, so leaving it unset fails with an
                // IllegalStateException naming the class.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAlertsViewComponent(this);
        }

        public Builder detailModule(AlertsDetailModule detailModule) {
            this.detailModule = Preconditions.checkNotNull(detailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
