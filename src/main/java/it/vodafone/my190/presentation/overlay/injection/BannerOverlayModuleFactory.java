/*
 * Adapts the module's provider method to a Factory. get resolves the three dependency providers
 * when called and passes the results to the module, rejecting a null result. Each get therefore
 * pulls fresh values from the providers and returns a new view-model factory.
 */
package it.vodafone.my190.presentation.overlay.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

import javax.inject.Provider;

public final class BannerOverlayModuleFactory implements Factory<it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory> {
    private BannerOverlayModule module;
    private Provider<Notifier> domainProvider;
    private Provider<SessionManager> userProvider;
    private Provider<AppViewModel> appProvider;

    public BannerOverlayModuleFactory(
            BannerOverlayModule module,
            Provider<Notifier> domainProvider,
            Provider<SessionManager> userProvider,
            Provider<AppViewModel> appProvider) {
        this.module = module;
        this.domainProvider = domainProvider;
        this.userProvider = userProvider;
        this.appProvider = appProvider;
    }

    @Override
    public it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory get(){
        return createInstance();
    }

    public it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory createInstance() {
        return newInstance(module, domainProvider, userProvider, appProvider);
    }

    public static it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory newInstance(
            BannerOverlayModule module,
            Provider<Notifier> domainProvider,
            Provider<SessionManager> userProvider,
            Provider<AppViewModel> appProvider){
        // Each provider's get runs on every call, in the order notifier, session manager, app view
        // model.
        return provideViewModel(module, domainProvider.get(), userProvider.get(), appProvider.get());
    }

    public static it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory provideViewModel(
            BannerOverlayModule module,
            Notifier domain,
            SessionManager user,
            AppViewModel app){
        // Throws a NullPointerException carrying this message if the module returns null.
        return Preconditions.checkNotNull(module.provideBannerOverlayViewModel(domain, user, app), "Cannot return null from a non-@Nullable @Provides method");
    }

}
