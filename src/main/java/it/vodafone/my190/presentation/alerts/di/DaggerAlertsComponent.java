/*
 * Injects a BannerViewModelFactory into BaseBannerFragment instances. Callers must set both an
 * AlertsModule and an AppComponent on the Builder before build(). Each inject() asks the
 * AppComponent for a MessagingService and passes it with the module to
 * AlertsModule_ProvidePresenterFactory. The result is a new factory on every injection.
 */
package it.vodafone.my190.presentation.alerts.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.alerts.BaseBannerFragment;
import it.vodafone.my190.presentation.alerts.BaseBannerInjector;
import it.vodafone.my190.presentation.alerts.BannerViewModelFactory;

public final class DaggerAlertsComponent implements AlertsInjector {
    private AppComponent appComponent;
    private AlertsModule alertsModule;

    private DaggerAlertsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private BannerViewModelFactory providePresenter() {
        return AlertsModule_ProvidePresenterFactory.provideAlertsPresenter(alertsModule,
                        Preconditions.checkNotNull(appComponent.provideMessagingService(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.alertsModule = builder.alertsModule;
    }

    @Override
    public void inject(BaseBannerFragment fragment) {
        injectMembers(fragment);
    }

    private BaseBannerFragment injectMembers(BaseBannerFragment instance) {
        BaseBannerInjector.injectViewModelFactory(instance, providePresenter());
        return instance;
    }

    public static final class Builder {
        private AlertsModule alertsModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both values are mandatory, unlike the view component's builder, which creates a default
         * module. AlertsModule has only a constructor taking BannerData, so no default can be
         * made.
         */
        public AlertsInjector build() {
            if (alertsModule == null) {
                throw new IllegalStateException(
                                AlertsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAlertsComponent(this);
        }

        public Builder alertsModule(AlertsModule alertsModule) {
            // The setters reject null at once, so a missing value can only come from never calling
            // a setter, and build() reports that as IllegalStateException.
            this.alertsModule = Preconditions.checkNotNull(alertsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
