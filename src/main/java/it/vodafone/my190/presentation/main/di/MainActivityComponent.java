/*
 * Fills a MainActivity with its dependencies. The builder needs both a MainPresenterModule, which
 * carries the MainView, and an AppComponent. inject pulls each service from the AppComponent,
 * checks that it is not null and hands it to a MainActivityMembersInjector setter. The view-model
 * factory is built by passing ten AppComponent services through MainPresenterProvider to the
 * module's newPresenter. Nothing is cached, so each inject call asks the AppComponent again and
 * creates a new factory.
 */
package it.vodafone.my190.presentation.main.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.main.MainActivityMembersInjector;
import it.vodafone.my190.presentation.main.MainViewModelFactory;

public final class MainActivityComponent implements MainActivityInjector {
    private MainPresenterModule module;

    private AppComponent appComponent;

    private MainActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    @Override
    public void inject(MainActivity activity) {
        injectActivity(activity);
    }

    /**
     * The arguments line up by position with MainPresenterProvider.provideInstance:
     * provideMainService fills the SessionManager slot, provideNotificationsService the
     * NotificationsRepository slot and provideWidgetService the ContractsRepository slot. Each
     * service is checked first, so a null from any of them throws NullPointerException before the
     * factory exists.
     */
    private MainViewModelFactory createPresenter() {
        return MainPresenterProvider.provideInstance(
                module,
                Preconditions.checkNotNull(
                        appComponent.provideApiClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideMainService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideNotificationsService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideWidgetService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideImageDownloader(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideRemoteHolder(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideAvatarSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideServiceHolder(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.providePushManager(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideAppViewModel(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets the fields in a fixed order. A null from any provider stops injection part way, and the
     * fields set before it stay in place. The SessionManager, NotificationsRepository and
     * AppViewModel are fetched here separately from those fetched for the factory, so whether the
     * activity and the presenter share one instance depends on AppComponent.
     */
    private MainActivity injectActivity(MainActivity instance) {
        MainActivityMembersInjector.injectStartupManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.provideMainService(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivityMembersInjector.injectNotificationHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.provideNotificationsService(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivityMembersInjector.injectStartupFlowHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.provideAppViewModel(),
                        "Cannot return null from a non-@Nullable component method"));
        // The factory is created between the third and fourth setters. A null from one of its ten
        // services leaves startupManager, notificationsHelper and startupFlowHandler set, and the
        // later fields unset by this call.
        MainActivityMembersInjector.injectViewModelFactory(instance, createPresenter());
        MainActivityMembersInjector.injectNetworkManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.provideDeviceHeaderInterceptor(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivityMembersInjector.injectWidgetUpdater(
                instance,
                Preconditions.checkNotNull(
                        appComponent.provideWidgetConfig(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private MainPresenterModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Unlike in WifiEnrichmentComponent's builder, a missing module is an error here, since
         * MainPresenterModule has no no-argument constructor to fall back on.
         */
        public MainActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        MainPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainActivityComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build only sees a null module when
         * this method was never called.
         */
        public Builder module(MainPresenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
